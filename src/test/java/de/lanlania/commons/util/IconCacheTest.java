/*
 * Tests that IconCache loads an icon from a file path, returns the same instance on a later call,
 * and gives null for a path with no file.
 */
package de.lanlania.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IconCacheTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void loadsFileIconsOnceAndGivesNullForMissingPaths() throws IOException
  {
    File file = tmp.newFile("cached.png");
    ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", file);

    ImageIcon icon = IconCache.getIcon(file.getPath());
    assertEquals(7, icon.getIconWidth());
    assertEquals(5, icon.getIconHeight());
    // The same instance proves that the second call is served from the cache.
    assertSame(icon, IconCache.getIcon(file.getPath()));
    // A path with no file gives null rather than an exception.
    assertNull(IconCache.getIcon(new File(tmp.getRoot(), "none.png").getPath()));
  }
}
