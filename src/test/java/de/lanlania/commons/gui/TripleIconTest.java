/*
 * Tests TripleIcon and TripleIconVertical on small PNGs written into a temporary folder before
 * each test. The edge images are solid colours, and each middle strip has a different colour per
 * pixel along its longer side. The horizontal icon's width is the sum of its three widths;
 * paintIconInRectangle keeps the edges at their own size and stretches the strip over the rest,
 * while the Icon from getIconInstance paints at natural size. An image that cannot be loaded makes
 * isValid false, and a null third image is accepted by the vertical icon.
 */
package de.lanlania.commons.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TripleIconTest
{
  /**
   * Opaque ARGB values, in the form getRGB returns for TYPE_INT_ARGB images.
   */
  private static final int RED = 0xFFFF0000;
  private static final int GREEN = 0xFF00FF00;
  private static final int BLUE = 0xFF0000FF;
  /** The colours of a middle strip, along its longer side. */
  private static final int[] STRIP = {0xFF102030, 0xFF405060, 0xFF708090, 0xFFA0B0C0, 0xFFD0E0F0};

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private String folder;

  @Before
  public void writeImages() throws IOException
  {
    // The folder is passed to the icons separately from the file names, ending in a separator.
    folder = tmp.getRoot().getPath() + File.separator;
    write("left.png", 3, 5, RED);
    write("right.png", 2, 5, BLUE);
    // rgb 0 selects the strip colours: hmid is 1 × 5 and varies with y, and vmid is 5 × 1 and
    // varies with x.
    write("hmid.png", 1, 5, 0);
    write("top.png", 5, 3, GREEN);
    write("vmid.png", 5, 1, 0);
  }

  /** Writes a one-coloured image, or the strip's colours for rgb 0. */
  private void write(String name, int width, int height, int rgb) throws IOException
  {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    for(int x = 0; x < width; x++)
    {
      for(int y = 0; y < height; y++)
      {
        // In a one-pixel strip one coordinate is always 0, so Math.max picks the coordinate that
        // varies.
        image.setRGB(x, y, rgb != 0 ? rgb : STRIP[Math.max(x, y)]);
      }
    }
    ImageIO.write(image, "png", new File(folder + name));
  }

  @Test
  public void horizontalIconStretchesStripBetweenEdgeIcons()
  {
    TripleIcon icon = new TripleIcon("left.png", "hmid.png", "right.png", folder);
    // 3 + 1 + 2 = 6 wide; the height is 5.
    assertEquals(6, icon.getIconWidth());
    assertEquals(5, icon.getIconHeight());

    BufferedImage image = new BufferedImage(20, 5, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    // In a 20-pixel rectangle: left on columns 0–2, the strip stretched over 3–17, and right on
    // 18–19.
    icon.paintIconInRectangle(g, new Rectangle(0, 0, 20, 5));
    for(int y = 0; y < 5; y++)
    {
      assertEquals(RED, image.getRGB(0, y));
      assertEquals(RED, image.getRGB(2, y));
      // Stretching sideways keeps each row's colour, so columns 3 and 17 both show STRIP[y].
      assertEquals(STRIP[y], image.getRGB(3, y));
      assertEquals(STRIP[y], image.getRGB(17, y));
      assertEquals(BLUE, image.getRGB(18, y));
      assertEquals(BLUE, image.getRGB(19, y));
    }

    // the Icon paints at its own size: left 4-6, one strip column at 7, right 8-9
    image = new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB);
    // Painted at (4, 6), the icon covers columns 4–9 and rows 6–10, so row 10 holds the strip's
    // last colour and (10, 6) and (4, 11) stay transparent.
    icon.getIconInstance().paintIcon(null, image.getGraphics(), 4, 6);
    assertEquals(0, image.getRGB(3, 6));
    assertEquals(RED, image.getRGB(4, 6));
    assertEquals(STRIP[4], image.getRGB(7, 10));
    assertEquals(BLUE, image.getRGB(9, 10));
    assertEquals(0, image.getRGB(10, 6));
    assertEquals(0, image.getRGB(4, 11));

    // The single-name constructor with an image that is not in the folder.
    assertFalse(new TripleIcon("missing.png", folder).isValid());
  }

  @Test
  public void verticalStripEndsInsideItsRectangle()
  {
    TripleIconVertical icon = new TripleIconVertical("top.png", "vmid.png", null, folder);
    assertEquals(5, icon.getIconWidth());
    // The bottom image is null, so the height is top 3 + strip 1 = 4.
    assertEquals(4, icon.getIconHeight());

    BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    // A rectangle 10 high: rows 0–2 are green, the strip fills 3–9, and row 10, outside the
    // rectangle, stays transparent.
    icon.paintIconInRectangle(image.getGraphics(), new Rectangle(0, 0, 5, 10));
    for(int x = 0; x < 5; x++)
    {
      assertEquals(GREEN, image.getRGB(x, 2));
      assertEquals(STRIP[x], image.getRGB(x, 3));
      assertEquals(STRIP[x], image.getRGB(x, 9));
      assertEquals(0, image.getRGB(x, 10));
    }
  }
}
