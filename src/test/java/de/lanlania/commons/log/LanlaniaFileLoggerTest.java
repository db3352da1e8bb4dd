/*
 * Tests LanlaniaFileLogger's file rotation with settings read from a properties file. Files are
 * named from the base path, an index and ".log". A line that would push the current file past the
 * maximum size goes to the next file, wrapping from the last file back to 0, which is started
 * empty. clearLog deletes all the files.
 */
package de.lanlania.commons.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LanlaniaFileLoggerTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Joins the lines with "|", so the checks do not depend on the platform's line separator.
   */
  private static String content(File file) throws IOException
  {
    LineNumberReader reader = new LineNumberReader(new FileReader(file));
    try
    {
      StringBuffer lines = new StringBuffer();
      for(String line = reader.readLine(); line != null; line = reader.readLine())
      {
        lines.append(line).append('|');
      }
      return lines.toString();
    }
    finally
    {
      reader.close();
    }
  }

  @Test
  public void logRotatesThroughTheFilesAndClearLogRemovesThem() throws IOException
  {
    String base = new File(tmp.getRoot(), "test_").getPath();
    Properties properties = new Properties();
    properties.setProperty(ILanlaniaFileLogger.FILE_NAME, base);
    // A maximum of 20 bytes per file and two files in rotation.
    properties.setProperty(ILanlaniaFileLogger.MAX_SIZE, "20");
    properties.setProperty(ILanlaniaFileLogger.NR_OF_FILES, "2");
    File config = tmp.newFile("log.conf");
    FileOutputStream out = new FileOutputStream(config);
    properties.store(out, null);
    out.close();

    // The configuration is read from the given path.
    LanlaniaFileLogger logger = LanlaniaFileLogger.getInstance(config.getPath());
    File file0 = new File(base + "0.log");
    File file1 = new File(base + "1.log");

    assertTrue(logger.log("0123456789"));
    assertEquals("0123456789|", content(file0));
    // 11 bytes and 10 more would pass 20: on to file 1
    assertTrue(logger.log("abcdefghij"));
    assertEquals("0123456789|", content(file0));
    // File 1 holds 11 bytes, and "ABCD" with its line break adds 5: 16 stays within 20.
    assertTrue(logger.log("ABCD"));
    assertEquals("abcdefghij|ABCD|", content(file1));
    // file 1 is full: back to file 0, started afresh
    assertTrue(logger.log("klmnopqrst"));
    // File 0 is restarted rather than appended to, so its old line is gone.
    assertEquals("klmnopqrst|", content(file0));

    assertTrue(logger.clearLog());
    assertFalse(file0.exists());
    // clearLog removes every rotation file.
    assertFalse(file1.exists());
  }
}
