package de.lanlania.commons.core;

/**
 * Interface für Listener in der einfachsten Observer Implementierung.
 * Eine Benachrichtigung erfolgt nur bei der Änderung der Daten im Observable
 * und nur, wenn der Listener auf die veränderten Daten registriert wurde.
 *  <pre><code> 
 * public class SampleListener implements ILanlaniaListener
 * {
 *        public void dataChanged(LanlaniaChangedEvent aEvent)
 *        {
 *            	MyObservable myObs = (MyObservable) aEvent.getSource(); 
 *              performChange( myObs.getData() );
 *        }
 *        public void performChange( Object data ) { ... }
 * }
 *  
 * SampleListener listener = new SampleListener();
 * MyObservable o = new MyObservable();
 * o.addListener( listener, MyObservable.FILENAME_CHANGED );
 * o.mySample( filename ); // fires changed event and calls performChange() 
 * 
 * o.addListener( listener, MyObservable.IMAGE_EXTENDED_RATIO_CHANGED );
 * o.myOtherSample( ratio );  // fires changed event and calls performChange()
 *  </code></pre>
 */
public interface ILanlaniaListener 
{
    /** 
     * Methode um über die Änderung der Daten dieses Observable informiert zu werden.
     * @param aEvent das Event, das die Änderung beschreibt.
     */
    public void dataChanged(LanlaniaChangedEvent aEvent); 
    
}
