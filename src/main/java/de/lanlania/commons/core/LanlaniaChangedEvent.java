package de.lanlania.commons.core;

import java.util.EventObject;

/**
 * Event für alle einfachen Lanlania Observable Änderungen. 
 *
 */
public class LanlaniaChangedEvent extends EventObject 
{
    private static final  long serialVersionUID = 1L;

    /** Marker für unbekanntes Property. */
    public static final String PROPERTY_UNKNOWN = "unknown"; 
    
    /** Property Name, der geändert wurde. */
    protected final String changedProperty; 
    /** Daten, die geändert wurden oder <code>null</code>. */
    protected final Object changedData; 
    
    
    /**
     * Ereigniszug mit veränderten Daten im Observable 
     * <code>aPropertyName</code>.
     * @param aSource das Observable das veränderte wurde. 
     * @param aPropertyName der Schlüssel für die veränderten Daten, oder <code>PROPERTY_UNKNOWN</code>
     * @param aData die veränderten Daten oder <code>null</code>.
     */
    public LanlaniaChangedEvent( Object aSource, String aPropertyName, Object aData )
    {
        // EventObject rejects a null source with an IllegalArgumentException, so every event needs
        // a non-null observable.
        super( aSource );
        
        // changedProperty may be null: the three-argument constructor stores the key as passed
        // without checking it.
        this.changedProperty = aPropertyName; 
        this.changedData = aData;
    }    

    /**
     * Ereigniszug für veränderte Daten im Observable.
     * @param aSource das Observable das veränderte wurde. 
     */
    public LanlaniaChangedEvent( Object aSource )
    {
        // Events built this way carry PROPERTY_UNKNOWN as key and null as data, so listeners
        // cannot tell which value changed.
        this(aSource, PROPERTY_UNKNOWN, null );
    }
    
    /**
     * Methode um zu erfahren, welche Daten des Observable verändert wurden.
     * @return der Schlüssel der veränderten Daten.
     */
    public String getChangedProperty() 
    {
    	return this.changedProperty;
    }

    /**
     * Entweder die veränderten Daten oder <code>null</code>.
     * @return die veränderten Daten.
     */
    public Object getChangedData() 
    {
    	return this.changedData;
    }
}
