/*
 * Tests LanlaniaGridLayout's sizes and component bounds for rows and columns under each alignment,
 * with gaps given as start, inner and end. The preferred length along the direction is the sum of
 * the preferred lengths plus all gaps, and across it is the largest component; the minimum size is
 * worked out the same way from minimum sizes. Free space goes entirely after the content for LEFT,
 * half before it for CENTER, and entirely before it for RIGHT. Hidden components take neither
 * space nor a gap.
 */
package de.lanlania.commons.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class LanlaniaGridLayoutTest
{
  /** A panel with start gap 2, inner gap 3, end gap 2 and labels of 20x10 (minimum 5x4). */
  private static JPanel panel(int alignment, int direction, int labels)
  {
    JPanel panel = new JPanel(new LanlaniaGridLayout(alignment, direction, 2, 3, 2));
    for(int i = 0; i < labels; i++)
    {
      JLabel label = new JLabel();
      label.setPreferredSize(new Dimension(20, 10));
      label.setMinimumSize(new Dimension(5, 4));
      panel.add(label);
    }
    return panel;
  }

  @Test
  public void rowAndColumnSizesAndBoundsForEachAlignment()
  {
    int[] alignments = {LanlaniaGridLayout.ALIGNMENT_LEFT, LanlaniaGridLayout.ALIGNMENT_CENTER,
                        LanlaniaGridLayout.ALIGNMENT_RIGHT};
    // 100 pixels, less 2 + 2 gaps and the content: 66 in a row, 36 in a column
    int[] rowX = {2, 17, 32};
    // Columns are 100 high against a content height of 40, leaving 60 free: LEFT starts at 2,
    // CENTER at 2 + 30 and RIGHT at 2 + 60.
    int[] columnY = {2, 32, 62};
    for(int a = 0; a < alignments.length; a++)
    {
      JPanel row = panel(alignments[a], LanlaniaGridLayout.DIRECTION_HORIZONTAL, 3);
      // 3 × 20 + 2 inner gaps × 3 + start 2 + end 2 = 70; the height is that of the tallest label,
      // 10.
      assertEquals(new Dimension(70, 10), row.getPreferredSize());
      // Minimum: 3 × 5 + 6 + 4 = 25 long, and 4 high.
      assertEquals(new Dimension(25, 4), row.getMinimumSize());
      row.setSize(100, 30);
      row.doLayout();

      JPanel column = panel(alignments[a], LanlaniaGridLayout.DIRECTION_VERTICAL, 3);
      // Column: 3 × 10 + 6 + 4 = 40 high, 20 wide; its minimum is 3 × 4 + 10 = 22 high and 5 wide.
      assertEquals(new Dimension(20, 40), column.getPreferredSize());
      assertEquals(new Dimension(5, 22), column.getMinimumSize());
      column.setSize(30, 100);
      column.doLayout();

      for(int i = 0; i < 3; i++)
      {
        // The stride is 23, a width of 20 plus the gap of 3 (13 in a column); labels keep their
        // preferred cross size at 0, although the panel is 30 across.
        assertEquals(new Rectangle(rowX[a] + 23 * i, 0, 20, 10), row.getComponent(i).getBounds());
        assertEquals(new Rectangle(0, columnY[a] + 13 * i, 20, 10), column.getComponent(i).getBounds());
      }
    }
  }

  @Test
  public void rightAlignedRowStaysInsideTheInsets()
  {
    JPanel panel = panel(LanlaniaGridLayout.ALIGNMENT_RIGHT, LanlaniaGridLayout.DIRECTION_HORIZONTAL, 3);
    panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // The preferred size includes the border insets: 70 + 10 by 10 + 10.
    panel.setSize(panel.getPreferredSize());
    panel.doLayout();

    assertEquals(new Dimension(80, 20), panel.getSize());
    // no free space at the preferred size: as LEFT, the last label ends at the end gap
    assertEquals(new Rectangle(7, 5, 20, 10), panel.getComponent(0).getBounds());
    // 7 + 2 × 23 = 53, so the label ends at 73, which is 80 minus the right inset of 5 minus the
    // end gap of 2.
    assertEquals(new Rectangle(53, 5, 20, 10), panel.getComponent(2).getBounds());
  }

  @Test
  public void hiddenFirstComponentAddsNoGap()
  {
    JPanel panel = panel(LanlaniaGridLayout.ALIGNMENT_CENTER, LanlaniaGridLayout.DIRECTION_HORIZONTAL, 4);
    panel.getComponent(0).setVisible(false);
    // The hidden first label adds neither its width nor a gap, so the size is 70, the same as for
    // three labels.
    assertEquals(new Dimension(70, 10), panel.getPreferredSize());
    panel.setSize(100, 20);
    panel.doLayout();

    // 30 pixels are free and CENTER puts half of them first: 2 + 15 = 17, then 23 more for each
    // label.
    assertEquals(17, panel.getComponent(1).getX());
    assertEquals(40, panel.getComponent(2).getX());
    assertEquals(63, panel.getComponent(3).getX());
  }
}
