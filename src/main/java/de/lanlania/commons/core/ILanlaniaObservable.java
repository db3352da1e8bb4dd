package de.lanlania.commons.core;

/**
 * Einfache Observable Schnittstelle ohne zusätzliche Funktionalität für alle Implementierungen und Listener.
 */
public interface ILanlaniaObservable
{
    /** Wert für Änderung beliebiger Daten in Listener-Objekt */
    public static final String KEY_ALL = "all";
    
    /**
     * Methode um Änderungen am Observable über diesen Listener zu empfangen.
     * @param aListener der Listener der benachrichtigt werden soll.
     */
    public void addListener(ILanlaniaListener aListener);
    
    /**
     * Methode um das Observable nicht mehr an Änderungen am Observable über diesen Listener zu empfangen.
     * @param aListener der Listener der benachrichtigt werden soll.
     */
    public void removeListener(ILanlaniaListener aListener);

    /**
     * Methode um Änderungen am Observable über diesen Listener zu empfangen. Der Listener
     * wird nur über Änderungen am aChangedData informiert. 
     * <p>
     * Wenn kein Key für diesen Listener registriert wurde, benachrichtigt das Observable
     * standardmäßig immer alle Änderungen an allen Daten über diesen Listener.
     * </p>
     * @param aListener der Listener der benachrichtigt werden soll.
     * @param aChangeData Schlüssel für den Wert, den dieser Listener beobachten möchte.
     */
    public void addListener(ILanlaniaListener aListener, String aChangeData );
    
    /**
     * Methode um diesen Listener nicht mehr über Änderungen der Daten zu benachrichtigen,
     * die mit dem angegebenen Schlüssel registriert wurden.
     * @param aListener der Listener der nicht mehr benachrichtigt werden soll.
     * @param aKey der Schlüssel, mit dem der Listener in
     * {@link #addListener(ILanlaniaListener, String)} registriert wurde.
     */
    public void removeListener(ILanlaniaListener aListener, String aKey);
}
