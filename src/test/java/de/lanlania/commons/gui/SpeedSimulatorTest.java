/*
 * Tests SpeedSimulator as a mouse listener called directly with null events. Pressing starts a
 * thread that moves the model value up or down, and after release the value comes to rest short of
 * the bound. A press during the phase that follows a release still leaves one running thread.
 * Threads are counted by scanning every live stack for SpeedSimulator.run.
 */
package de.lanlania.commons.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import javax.swing.DefaultBoundedRangeModel;

import org.junit.Test;

public class SpeedSimulatorTest
{
  @Test
  public void valueMovesWhilePressedAndComesToRestAfterRelease() throws InterruptedException
  {
    DefaultBoundedRangeModel up = new DefaultBoundedRangeModel(0, 0, 0, 200);
    SpeedSimulator increment = new SpeedSimulator(up, true);
    // A null event is passed, so press and release must work without reading the event.
    increment.mousePressed(null);
    long end = System.currentTimeMillis() + 10000;
    while(up.getValue() < 200 && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    increment.mouseReleased(null);
    // Reaching 200 and holding there shows that the upward motion stops at the maximum.
    assertEquals(200, up.getValue());

    DefaultBoundedRangeModel down = new DefaultBoundedRangeModel(200, 0, 0, 200);
    SpeedSimulator decrement = new SpeedSimulator(down, false);
    decrement.mousePressed(null);
    // Waiting until the value drops below 180 makes the release come while the value is in motion.
    while(down.getValue() >= 180 && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    decrement.mouseReleased(null);
    // at rest once the value holds for 300 ms: well before the lower bound
    int value = -1;
    // Two reads 300 ms apart that agree count as rest; the first pass always loops, because value
    // starts at -1.
    while(value != down.getValue() && System.currentTimeMillis() < end)
    {
      value = down.getValue();
      Thread.sleep(300);
    }
    assertEquals(value, down.getValue());
    // Rest comes above the lower bound of 0, below 180, where the release happened.
    assertTrue("value " + value, value > 0 && value < 180);
  }

  @Test
  public void pressDuringTheEndPhaseKeepsOneThreadRunning() throws InterruptedException
  {
    long end = System.currentTimeMillis() + 10000;
    // Waits for threads left by earlier presses to end, so the count below starts from zero.
    while(simulatorThreads() > 0 && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    // A maximum of 100000 keeps the value from reaching a bound during the check.
    SpeedSimulator simulator = new SpeedSimulator(new DefaultBoundedRangeModel(0, 0, 0, 100000), true);
    simulator.mousePressed(null);
    simulator.mouseReleased(null);
    // The second press comes right after the release; a count of 1 shows that the threads did not
    // double.
    simulator.mousePressed(null);
    Thread.sleep(200);
    try
    {
      assertEquals(1, simulatorThreads());
    }
    finally
    {
      // Released in finally, so the thread ends even when the assertion fails.
      simulator.mouseReleased(null);
    }
  }

  /** Counts the live threads that run a SpeedSimulator. */
  private static int simulatorThreads()
  {
    int count = 0;
    for(Iterator iter = Thread.getAllStackTraces().values().iterator(); iter.hasNext();)
    {
      StackTraceElement[] stack = (StackTraceElement[])iter.next();
      for(int i = 0; i < stack.length; i++)
      {
        if(SpeedSimulator.class.getName().equals(stack[i].getClassName())
          && "run".equals(stack[i].getMethodName()))
        {
          count++;
          // A thread is counted once, even when run appears several times in its stack.
          break;
        }
      }
    }
    return count;
  }
}
