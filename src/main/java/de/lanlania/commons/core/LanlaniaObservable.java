package de.lanlania.commons.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Konkrete Implementierung der Observable Funktionalität.
 *
 */
public class LanlaniaObservable implements ILanlaniaObservable
{
	private final Map listenerMap;
	
	
    public LanlaniaObservable()
    {
    	// Maps each key to a synchronized list of listeners; a listener registered under several
    	// keys sits in several lists.
    	this.listenerMap = Collections.synchronizedMap( new HashMap() ); 
    }


    /* (non-Javadoc)
     * @see de.lanlania.commons.core.ILanlaniaObservable#addListener(de.lanlania.commons.core.ILanlaniaListener)
     */
    public void addListener(ILanlaniaListener aListener)
    {
    	// Registering without a key files the listener under KEY_ALL, so it hears every change
    	// except one fired with KEY_ALL itself.
    	this.addListener( aListener, KEY_ALL ); 
    }


    /* (non-Javadoc)
     * @see de.lanlania.commons.core.ILanlaniaObservable#removeListener(de.lanlania.commons.core.ILanlaniaListener)
     */
    public void removeListener(ILanlaniaListener aListener)
    {
    	this.removeListener( aListener, KEY_ALL ); 
    }


    /* (non-Javadoc)
     * @see de.lanlania.commons.core.ILanlaniaObservable#addListener(de.lanlania.commons.core.ILanlaniaListener, java.lang.String)
     */
    public void addListener( ILanlaniaListener aListener, String aKey )
    {
    	// Null listeners or keys are ignored silently instead of throwing.
    	if ( aListener != null && aKey != null )
    	{
    	    List listenerList = null;
    	    // The map's lock makes the check and the insert one atomic step.
    	    synchronized ( this.listenerMap )
    	    {
        	    if ( this.listenerMap.containsKey( aKey ) )
        	    {
        	        listenerList = (List)this.listenerMap.get( aKey );    	    	
        	    }
        	    else
        	    {
        	    	listenerList = Collections.synchronizedList( new ArrayList() );
        	    	this.listenerMap.put( aKey, listenerList );
        	    }
    	    
        	    // ArrayList.contains(Object elem) implemented with loop and equals
        	    if ( !listenerList.contains( aListener ) )
        	    {
        	    	listenerList.add( aListener );
        	    }
    	    }
    	}
    }


    /* (non-Javadoc)
     * @see de.lanlania.commons.core.ILanlaniaObservable#removeListener(de.lanlania.commons.core.ILanlaniaListener, java.lang.String)
     */
    public void removeListener( ILanlaniaListener aListener, String aKey )
    {
    	if ( aListener != null && aKey != null )
    	{
    	    List listenerList = null;
    	    if ( this.listenerMap.containsKey( aKey ) )
    	    {
    	        listenerList = (List)this.listenerMap.get( aKey );
    	        // Lists stay in the map even when they become empty, so the map never shrinks.
    	        if ( listenerList.contains( aListener ) )
    	        {
    	            listenerList.remove( aListener );
    	        }
    	    }
    	}    	
    }

    /**
     * Methode die aufgerufen wird, nachdem sich das Observable geändert hat, 
     * um die angemeldeten Listener zu benachrichtigen.
     * @param aPropertyName der Schlüssel der veränderten Daten.
     * @param aData die veränderten Daten.
     */
    protected void fireDataChanged( String aPropertyName, Object aData )
    {
    	/*
    	 * Erst die Observer mit dem bestimmten Key benachrichtigen...
    	 */
        List listeners = null;
        // Listeners under the exact key are notified first, then the KEY_ALL listeners; a listener
        // registered under both keys gets two events.
        if ( this.listenerMap.containsKey( aPropertyName ) )
	    {
	        listeners = (List)this.listenerMap.get( aPropertyName );
            LanlaniaChangedEvent event = new LanlaniaChangedEvent( this, aPropertyName, aData );
            // Iterates a copy, so listeners may add or remove listeners during dataChanged.
            for ( Iterator iter = new ArrayList( listeners ).iterator(); iter.hasNext(); )
            {
            	ILanlaniaListener listener = (ILanlaniaListener)iter.next();
            	listener.dataChanged( event );
            }
	    }
        
        /*
         * ... und dann die Observer benachrichtigen, die mit KEY_ALL registriert sind.
         */
        if ( !KEY_ALL.equals( aPropertyName ) && this.listenerMap.containsKey( KEY_ALL ) )
	    {
	        listeners = (List)this.listenerMap.get( KEY_ALL );            
            // A separate event object per round, with the same key and data as the first round.
            LanlaniaChangedEvent event = new LanlaniaChangedEvent( this, aPropertyName, aData );
            for ( Iterator iter = new ArrayList( listeners ).iterator(); iter.hasNext(); )
            {
            	ILanlaniaListener listener = (ILanlaniaListener)iter.next();
            	listener.dataChanged( event );
            }
	    } 
    }
}
