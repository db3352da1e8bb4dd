/*
 * Tests that EclipseConsoleAppender writes an INFO event without a throwable to System.out, and a
 * WARN event or an event with a throwable to System.err, formatted by its layout and followed by
 * the stack trace. Without a layout, nothing is written. The console streams are replaced before
 * each test and put back afterwards.
 */
package de.lanlania.commons.log.log4j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EclipseConsoleAppenderTest
{
  private PrintStream oldOut;
  private PrintStream oldErr;
  private ByteArrayOutputStream out = new ByteArrayOutputStream();
  private ByteArrayOutputStream err = new ByteArrayOutputStream();

  @Before
  public void catchConsole()
  {
    // the appender takes System.out and System.err when it is built
    oldOut = System.out;
    oldErr = System.err;
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
  }

  @After
  public void restoreConsole()
  {
    System.setOut(oldOut);
    System.setErr(oldErr);
  }

  private static LoggingEvent event(Level level, String message, Throwable throwable)
  {
    // The first argument is the class name of the logging facade; the second is the category the
    // event belongs to.
    return new LoggingEvent(Logger.class.getName(), Logger.getLogger("test"), level, message, throwable);
  }

  @Test
  public void infoToOutWarnAndThrowableToErr()
  {
    // The pattern prints the level, the message and a line separator.
    EclipseConsoleAppender appender = new EclipseConsoleAppender(new PatternLayout("%p %m%n"));
    appender.doAppend(event(Level.INFO, "plain", null));
    appender.doAppend(event(Level.WARN, "warned", null));
    appender.doAppend(event(Level.INFO, "failed", new IllegalStateException("broken")));

    // Only the plain INFO event reaches System.out.
    assertEquals("INFO plain" + Layout.LINE_SEP, out.toString());
    String errText = err.toString();
    // A throwable sends even an INFO event to System.err, with the exception line directly after
    // the message.
    assertTrue(errText.startsWith("WARN warned" + Layout.LINE_SEP + "INFO failed" + Layout.LINE_SEP
                                  + "java.lang.IllegalStateException: broken" + Layout.LINE_SEP));
    // The trace lines begin with a tab and "at", and include this test's own frames.
    assertTrue(errText.indexOf("\tat " + EclipseConsoleAppenderTest.class.getName()) > 0);
  }

  @Test
  public void withoutLayoutNothingIsWritten()
  {
    EclipseConsoleAppender appender = new EclipseConsoleAppender(null);
    appender.doAppend(event(Level.WARN, "lost", null));
    appender.doAppend(event(Level.INFO, "lost", null));

    assertEquals("", out.toString());
    // System.err is only checked for the absence of the message, not for being empty.
    assertEquals(-1, err.toString().indexOf("lost"));
  }
}
