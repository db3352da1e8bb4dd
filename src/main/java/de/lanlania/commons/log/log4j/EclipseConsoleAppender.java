package de.lanlania.commons.log.log4j;

import java.io.OutputStreamWriter;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.QuietWriter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Appends log events to <code>System.out</code> or
 * <code>System.err</code> using a layout specified by the user.
 *
 * <p>Events at or above the error writer level, and events carrying a
 * throwable, are written to <code>System.err</code>; all others to
 * <code>System.out</code>. A <code>QuietWriter</code> is used for each target.
 */

public final class EclipseConsoleAppender extends AppenderSkeleton {

    /**
     * Println warnings and errors to a stderr printer, other events to a stdout printer.
     */
    private final QuietWriter errQw = new QuietWriter(new OutputStreamWriter(System.err), errorHandler);
    /**
     * errorHandler is read when the fields are initialized, before any constructor body runs, so
     * both writers keep the handler present at that moment.
     */
    private final QuietWriter outQw = new QuietWriter(new OutputStreamWriter(System.out), errorHandler);

    /**
     * Level from which events are printed to stderr.
     */
    private Level errorWriterLevel = Level.WARN;

    /**
     * Create a new appender with a default <code>PatternLayout</code> and
     * error writer level <code>WARN</code>.
     */
    public EclipseConsoleAppender() {
        this(new PatternLayout("%r [%t] %p %c %x - %m%n"), Level.WARN);
    }

    /**
     * Create a new appender with specified layout and error writer level
     * <code>WARN</code>.
     *
     * @param layout Layout-Object, that will be used to format the output. Can
     * be null
     */
    public EclipseConsoleAppender(Layout layout) {
        this(layout, Level.WARN);
    }

    /**
     * Create a new appender with specified layout and error writer level.
     *
     * @param layout Layout-Object, that will be used to format the output. Can
     * be null
     * @param errorWriterLevel level from which events are printed to
     * <code>System.err</code>
     */
    public EclipseConsoleAppender(Layout layout, Level errorWriterLevel) {
        setName(getClass().getName());
        setLayout(layout);
        setErrorWriterLevel(errorWriterLevel);
    }

    /**
     * Returns the <code>level</code> that will be used for outputing warnings
     * and errors to <code>System.err</code>.
     *
     * @return level, from which the appender prints events to
     * <code>System.err</code>, otherwise messages are routed to
     * <code>System.out</code>. Defaults is <code>WARN</code>.
     */
    public final Level getErrorWriterLevel() {
        return errorWriterLevel;
    }

    /**
     * Sets the <code>level</code>, that will be used to determine, if log events 
     * are print to
     * <code>System.err</code> or to <code>System.out</code>. Warnings and errors
     * has been written to <code>System.err</code>, lower levels to 
     * <code>System.out</code>.
     *
     * @param level Level
     */
    public final void setErrorWriterLevel(Level level) {
        errorWriterLevel = level;
    }

    /**
     * Checks whether an error writer level and a layout are set; reports
     * an error to the error handler otherwise.
     */
    private final boolean checkEntryConditions() {

	    // A null level would make isGreaterOrEqual fail in append, so the event is dropped here
	    // instead.
	    if ( errorWriterLevel == null) {
	       errorHandler.error("No layout set for the appender named ["+name+"].");
	       return false;
	    }

	    if( layout == null) {
	       errorHandler.error("No layout set for the appender named ["+name+"].");
	       return false;
	    }
	    
        return true;

    }

    /**
     * This method is called by the {@link org.apache.log4j.Category#callAppenders}
     * method. It writes all messages to <code>System.err</code> /
     * <code>System.out</code>. Events at or above the error writer level and
     * events with a throwable are sent to <code>System.err</code>, all other
     * messages to <code>System.out</code>.
     *
     * Usually every log event's message ends with a line separator.
     */
    protected final void append(LoggingEvent event) {

        if (!checkEntryConditions()) {
            return;
        }

        final boolean hasThrowable = event.getThrowableInformation() != null;
        final boolean useErrorWriter = event.getLevel().isGreaterOrEqual(errorWriterLevel);

        // An event with a throwable goes to stderr even below the error writer level.
        QuietWriter qw = hasThrowable || useErrorWriter ? errQw : outQw;

        qw.write(layout.format(event));

        // Layouts that ignore throwables leave the stack trace out of format, so it is written
        // line by line here.
        if (hasThrowable && layout.ignoresThrowable()) {
            String[] s = event.getThrowableStrRep();
            if (s != null) {
                int len = s.length;
                for (int i = 0; i < len; i++) {
                    qw.write(s[i]);
                    qw.write(Layout.LINE_SEP);
                }
            }
        }

        // Flushing after every event keeps stdout and stderr output in event order for the viewer.
        qw.flush();

    }

    /*
     * (non-Javadoc)
     *
     * @see org.apache.log4j.AppenderSkeleton#requiresLayout()
     */
    public boolean requiresLayout() {
        // Without a layout checkEntryConditions drops every event.
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.apache.log4j.Appender#close()
     */
    public void close() {
        // Do nothing
    }

}
