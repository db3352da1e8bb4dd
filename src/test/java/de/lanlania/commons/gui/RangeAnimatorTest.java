/*
 * Tests that RangeAnimator moves a model's value to a target over time, and that the value ends at
 * the maximum when the target lies beyond it.
 */
package de.lanlania.commons.gui;

import static org.junit.Assert.assertEquals;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

import org.junit.Test;

public class RangeAnimatorTest
{
  private static void waitForValue(BoundedRangeModel model, int value) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 10000;
    // The animator changes the value asynchronously, so the test polls for up to 10 seconds.
    while(model.getValue() != value && System.currentTimeMillis() < end)
    {
      Thread.sleep(10);
    }
    assertEquals(value, model.getValue());
  }

  @Test
  public void animatesToTheTargetOrToTheBound() throws InterruptedException
  {
    // Value 0, extent 0, minimum 0, maximum 100.
    DefaultBoundedRangeModel model = new DefaultBoundedRangeModel(0, 0, 0, 100);
    RangeAnimator animator = new RangeAnimator(model);

    animator.animate2Value(60, 200);
    waitForValue(model, 60);
    animator.animate2Value(500, 200);
    // The target 500 is past the maximum; the value settles at 100, which is also where
    // DefaultBoundedRangeModel limits any value with extent 0.
    waitForValue(model, 100);
  }
}
