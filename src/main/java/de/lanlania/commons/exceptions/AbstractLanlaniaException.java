package de.lanlania.commons.exceptions;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstrakte Basisklasse für alle Lanlania Exceptions.
 * Sie verwaltet optional einen Fehlercode, eine gekapselte Exception und Argumente für die Fehlermeldung.
 *
 */
public abstract class AbstractLanlaniaException extends Exception
{
    private static final Log log = LogFactory.getLog( AbstractLanlaniaException.class );
    
    private Object[] args;
    private short errorNo;
    private long creationTime;
    private Throwable wrappedException;
    
    /** Kein Fehlercode angegeben */
    private static final short ERROR_UNKNOWN = -1;
    
    
    public AbstractLanlaniaException()
    {
        this( ERROR_UNKNOWN, null, null );
    }
    
    public AbstractLanlaniaException( short anErrorNo )
    {
        this( anErrorNo, null, null );
    }
    
    public AbstractLanlaniaException( short anErrorNo, Throwable aWrappedException )
    {
    	this( anErrorNo, aWrappedException, null );
    }
    
    public AbstractLanlaniaException( short anErrorNo, Object[] args )
    {
    	this( anErrorNo, null, args );
    }
    
    public AbstractLanlaniaException( short anErrorNo, Throwable aWrappedException, Object[] args )
    {
        this.errorNo = anErrorNo;
        // Records when the exception was built, in milliseconds since the epoch, not when it is
        // thrown.
        this.creationTime = System.currentTimeMillis(); 
        this.wrappedException = aWrappedException;
        this.args = args;
    }
    
    /**
     * Methode um den Code für diesen Fehler zu erhalten.
     * Der Fehlercode ist -1, wenn kein Fehlercode angegeben wurde.
     * @return Fehlercode.
     */
    public short getErrorNo()
    {
    	return this.errorNo;
    }
    
    /**
     * Zeitstempel der Erzeugung.
     * @return Zeit wann diese Exception erzeugt wurde.
     * @see System#currentTimeMillis()
     */
    public long getCreationTime()
    {
    	return this.creationTime;
    }
    
    /**
     * Methode um die Nachricht für diesen Fehler zu erhalten.
     * Die Nachricht besteht aus dem Fehlercode und der entsprechenden
     * Nachricht für den Fehlercode. Die Locale ist die Default Einstellung.
     * @return Kombination aus Fehlercode und Fehlermeldung.
     */
    public String getMessage()
    {
    	// Kept in step with getMessage(Locale); the only difference is the locale used for the
    	// bundle lookup.
    	String message = new String();
    	
    	if ( this.errorNo == ERROR_UNKNOWN )
    	{
    	    message = "Unknown Error";
    	}
    	else
    	{
    	    String errorCode = getErrorKey();
            
            String errorMessage = null;            
            Locale locale = Locale.getDefault();        
            // getExceptionBundle returns null when no bundle is found; the message then reads for
            // example "AB_12: null".
            ResourceBundle exceptionBundle = getExceptionBundle( locale );
            if ( exceptionBundle != null )
            {
                try
                {
                    // Nachricht laden...
                    errorMessage = exceptionBundle.getString( errorCode );
                    // und Werte ersetzen     
                    errorMessage = MessageFormat.format(errorMessage, this.args);
                }
                catch (MissingResourceException e )
                {  
                	// A missing key is only logged; the message then reads for example "AB_12:
                	// null".
                	log.info( "MissingResourceException: " + e.getMessage() );
                }
            }
            // Format is the error key, a colon, then the text, for example "AB_12: File not
            // found".
            message = errorCode + ": " + errorMessage;
    	}
    	
        return message;
    }
    
    /**
     * Die Methode ist für die Ausgabe mit einem gewünschtem Locale gedacht.
     * Die Fehlerausgabe wird nach der Locale gesucht.
     * @param aLocale Lokalisierung, für die die Message formatiert wird.
     * @return Kombination aus Fehlercode und Fehlermeldung.
     */
    public String getMessage(Locale aLocale)
    {
    	String message = new String();
    	
    	if ( this.errorNo == ERROR_UNKNOWN )
    	{
    	    message = "Unknown Error";
    	}
    	else
    	{
    	    String errorCode = getErrorKey();
            
            String errorMessage = null;            
            ResourceBundle exceptionBundle = getExceptionBundle( aLocale );
            if ( exceptionBundle != null )
            {
                try
                {
                    // Nachricht laden...
                    errorMessage = exceptionBundle.getString( errorCode );
                    // und Werte ersetzen     
                    errorMessage = MessageFormat.format(errorMessage, this.args);
                }
                catch (MissingResourceException e )
                {  
                	log.info( "MissingResourceException: " + e.getMessage() );
                }
            }
            message = errorCode + ": " + errorMessage;
    	}
    	
        return message;
    }
    
    /**
     * Methode um die Unit zu erfahren, aus der dieser "Fehler"
     * entstanden ist.
     * @return Identifikator für die Unit, die diesen Fehler geworfen hat.
     */
    public abstract String getUnitCode();
    
    /**
     * Methode um die gekapselte Exception zu erhalten. Sie kann <code>null</code>
     * sein.
     * @return gekapselte Exception.
     */
    public Throwable getWrappedException()
    {
        return this.wrappedException;
    }
    
    /**
     * Methode um die Stack-Traces für eine erweiterte Fehlerausgabe
     * zu erhalten. Diese Ausgabe enthält auch den Stack-Trace der
     * gekapselten Exception.
     * @return Stack-Traces des Objekts und der gekapselten Exception.
     */
    public String getStackTraces()
    {
        String stackTrace = "";
        if ( this.wrappedException != null)
        {
            // The wrapped trace follows this exception's own trace after a "-->" marker line.
            stackTrace = StackTraceUtil.getStackTrace(this) + "\n--> " 
                       + StackTraceUtil.getStackTrace(this.wrappedException);
        }
        else
        {
            stackTrace = StackTraceUtil.getStackTrace(this);
        }
        return stackTrace;
    }
    
    
    /**
     * Sucht das Resourcebundle mit den Fehlermeldungen dieser Unit.
     * @param locale Lokalisierung des Bundles.
     * @return das gefundene Resourcebundle oder <code>null</code>, wenn keines gefunden wurde.
     */
    public ResourceBundle getExceptionBundle( Locale locale )
    {
        ResourceBundle exceptionBundle = null;
    	String curUnitCode = this.getUnitCode();
        
        try
        {
            // Standard: Suche Bundle direkt mit einer Standard Bundle Basis für alle Units im classpath 
            if ( curUnitCode != null && curUnitCode.length() != 0 )
            {
                // Bundle kann z.B. aus dieser Unit sein.
                exceptionBundle = ResourceBundle.getBundle( curUnitCode + "messages", locale );
            }
            else
            {
                // Standard: Bundle muss im classpath zu finden sein.
                exceptionBundle = ResourceBundle.getBundle( "messages", locale );
            }
        }
        catch (MissingResourceException mre)
        {
        	try 
        	{
	        	// Spezial: Suche Bundle für diese Unit-Klasse (im classpath)
	        	String packageName = getClass().getName().substring( 0, getClass().getName().lastIndexOf('.') );
	            exceptionBundle = ResourceBundle.getBundle( packageName + "." + getUnitCode() + "ResourceBundle", locale );
        	}
        	catch (MissingResourceException e)
        	{
        		try
        		{
		            // Sonderfall: Resourcebundle ohne Paketnamen
					exceptionBundle = ResourceBundle.getBundle( getUnitCode() + "ResourceBundle", locale );
        		}
				catch (MissingResourceException e1)
				{
					log.error( "Resourcebundle " + getUnitCode() + " ResourceBundle for exception messages" + " not found" );
				}
        	}
        }
        return exceptionBundle;
    }
    
    public Object[] getArgs()
    {
        return this.args;
    }
    
    /**
     * Methode um den internen Nachrichtencode für die Ausgabe aus dem Resourcebundle zusammenzubauen.
     * @return String für die Suche im entsprechenden Resourcebundle.
     */
	private String getErrorKey()
    {
		String curUnitCode = this.getUnitCode();
        String errorCode = new String();
        
        if ( curUnitCode != null && curUnitCode.length() != 0 )
        {
            if ( curUnitCode.endsWith("_") )
            {
		        // A unit code that already ends in "_" is not given a second one; "AB_" and "AB"
		        // both give "AB_12" for error 12.
		        errorCode = curUnitCode + this.errorNo;
            }
            else
            {
		        errorCode = curUnitCode + "_" + this.errorNo;
            }
        }
        else
        {
            // With no unit code the key is just the number, for example "12".
            errorCode = "" + this.errorNo;
        }
        return errorCode;
    }

    /**
     * Klasse um Stack Traces in Strings zu wandeln.
     *
     */
    static class StackTraceUtil
    {
    	private static String getStackTrace( Throwable aThrowable )
        {
            String stackTrace = "";
            try
            {
            	StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                aThrowable.printStackTrace(printWriter);
                stackTrace = stringWriter.toString();            
            }
            catch (Exception ex) 
            {
            	// Fehler ignorieren, es wird ein leerer String geliefert
            }
            return stackTrace;
        }
    }
    
}
