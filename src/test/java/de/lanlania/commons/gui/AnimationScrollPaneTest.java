/*
 * Tests that AnimationScrollPane sets the model's maximum to the amount the view is wider than the
 * pane, and moves the viewport to the model's value.
 */
package de.lanlania.commons.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JPanel;

import org.junit.Test;

public class AnimationScrollPaneTest
{
  @Test
  public void boundsSetTheMaximumAndTheValueMovesTheView()
  {
    JPanel view = new JPanel();
    view.setPreferredSize(new Dimension(500, 20));
    DefaultBoundedRangeModel model = new DefaultBoundedRangeModel();
    AnimationScrollPane pane = new AnimationScrollPane(view, model);

    pane.setBounds(0, 0, 300, 20);
    // View width 500 minus pane width 300 leaves 200 pixels to scroll.
    assertEquals(200, model.getMaximum());
    model.setValue(120);
    // Setting the model alone moves the viewport; no call on the pane is needed.
    assertEquals(120, pane.getViewport().getViewPosition().x);

    // a view narrower than the pane cannot scroll
    pane.setBounds(0, 0, 600, 20);
    // 500 minus 600 would be negative, so the maximum becomes 0, and the view held at 120 is moved
    // back to 0.
    assertEquals(0, model.getMaximum());
    assertEquals(0, pane.getViewport().getViewPosition().x);
  }
}
