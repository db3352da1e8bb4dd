package de.lanlania.commons.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.DefaultBoundedRangeModel;

import org.junit.Test;

public class SpeedSimulatorTest
{
  @Test
  public void valueMovesWhilePressedAndComesToRestAfterRelease() throws InterruptedException
  {
    DefaultBoundedRangeModel up = new DefaultBoundedRangeModel(0, 0, 0, 200);
    SpeedSimulator increment = new SpeedSimulator(up, true);
    increment.mousePressed(null);
    long end = System.currentTimeMillis() + 10000;
    while(up.getValue() < 200 && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    increment.mouseReleased(null);
    assertEquals(200, up.getValue());

    DefaultBoundedRangeModel down = new DefaultBoundedRangeModel(200, 0, 0, 200);
    SpeedSimulator decrement = new SpeedSimulator(down, false);
    decrement.mousePressed(null);
    while(down.getValue() >= 180 && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    decrement.mouseReleased(null);
    // at rest once the value holds for 300 ms: well before the lower bound
    int value = -1;
    while(value != down.getValue() && System.currentTimeMillis() < end)
    {
      value = down.getValue();
      Thread.sleep(300);
    }
    assertEquals(value, down.getValue());
    assertTrue("value " + value, value > 0 && value < 180);
  }
}
