/*
 * Tests LanlaniaObservable's listener registry through a subclass that fires its own changes. A
 * listener added under a key hears only that key, and a listener added without a key hears every
 * key. Removing a listener stops its events. A listener added twice without a key gets one event
 * for a change fired under KEY_ALL. A listener that removes itself while being notified must not
 * keep the later listeners from hearing the same change.
 */
package de.lanlania.commons.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LanlaniaObservableTest
{
  /** The caller's part: an observable that fires its own changes. */
  static class SampleObservable extends LanlaniaObservable
  {
    /**
     * Gives the tests a way to fire a change with its key and data.
     */
    void change(String key, Object data)
    {
      fireDataChanged(key, data);
    }
  }

  /** Records the events it hears. */
  static class Recorder implements ILanlaniaListener
  {
    /**
     * Raw list in arrival order, so a test can count the events and read the first one.
     */
    final List events = new ArrayList();

    public void dataChanged(LanlaniaChangedEvent aEvent)
    {
      events.add(aEvent);
    }
  }

  @Test
  public void listenersHearTheirKeyOrEveryKeyUntilRemoved()
  {
    SampleObservable observable = new SampleObservable();
    Recorder keyed = new Recorder();
    Recorder all = new Recorder();
    observable.addListener(keyed, "name");
    observable.addListener(all);

    // "name" reaches both recorders and "size" only the keyless one, hence the counts of 1 and 2.
    observable.change("name", "a.txt");
    observable.change("size", new Integer(3));
    assertEquals(1, keyed.events.size());
    assertEquals(2, all.events.size());
    LanlaniaChangedEvent event = (LanlaniaChangedEvent)keyed.events.get(0);
    assertSame(observable, event.getSource());
    assertEquals("name", event.getChangedProperty());
    assertEquals("a.txt", event.getChangedData());

    // Removal names the key the listener was added under; after it, the "b.txt" change reaches
    // neither recorder, so the counts stay at 1 and 2.
    observable.removeListener(keyed, "name");
    observable.removeListener(all);
    observable.change("name", "b.txt");
    assertEquals(1, keyed.events.size());
    assertEquals(2, all.events.size());
  }

  @Test
  public void changeFiredUnderKeyAllReachesListenersWithoutKeyOnce()
  {
    SampleObservable observable = new SampleObservable();
    Recorder all = new Recorder();
    observable.addListener(all);
    // The same recorder is added twice without a key; the assertion below expects one event, not
    // two.
    observable.addListener(all);

    observable.change(ILanlaniaObservable.KEY_ALL, null);
    assertEquals(1, all.events.size());
  }

  @Test
  public void listenerRemovingItselfDuringNotificationLeavesTheOthersInformed()
  {
    final SampleObservable observable = new SampleObservable();
    Recorder second = new Recorder();
    observable.addListener(new ILanlaniaListener()
    {
      public void dataChanged(LanlaniaChangedEvent aEvent)
      {
        // The listener removes itself from inside the notification; the check on second proves
        // that delivery carries on to the next listener.
        observable.removeListener(this, "name");
      }
    }, "name");
    observable.addListener(second, "name");

    observable.change("name", "a.txt");
    assertEquals(1, second.events.size());
  }
}
