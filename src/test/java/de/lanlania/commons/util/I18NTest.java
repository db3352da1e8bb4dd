/*
 * Tests the I18N singleton: plain strings per locale, strings from another bundle, formatted
 * strings with arguments, and "!key!" for keys with no entry. Setting the current locale also sets
 * the VM's default locale. getIcon loads an image through a bundle entry that holds a file path
 * written by the test. The old locale is restored at the end.
 */
package de.lanlania.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.Icon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class I18NTest
{
  /** Read by the bundle Icons_messages. */
  static String iconPath;

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void stringsFormattedStringsLanguagesAndIcons() throws IOException
  {
    File iconFile = tmp.newFile("icon.png");
    ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", iconFile);
    iconPath = iconFile.getPath();

    I18N i18n = I18N.getInstance();
    Locale oldLocale = Locale.getDefault();
    try
    {
      i18n.setCurrentLocale(Locale.ENGLISH);
      assertEquals("Title", i18n.getString("title"));
      // The second argument selects another bundle, giving different text for the same key.
      assertEquals("Prefixed title", i18n.getString("title", "test"));
      assertEquals("Hello Ann, you have 3 files",
                   i18n.getFormattedString("greeting", new Object[] {"Ann", new Integer(3)}));
      // A key with no entry comes back wrapped in "!", whether or not arguments are given.
      assertEquals("!missing!", i18n.getString("missing"));
      assertEquals("!missing!", i18n.getFormattedString("missing", null));

      i18n.setCurrentLocale(Locale.GERMAN);
      assertEquals("Titel", i18n.getString("title"));
      // setCurrentLocale changes the VM default too, which is why finally restores it through the
      // same call.
      assertEquals(Locale.GERMAN, Locale.getDefault());

      Icon icon = i18n.getIcon("icon", "de.lanlania.commons.util.Icons");
      assertEquals(4, icon.getIconWidth());
      assertEquals(3, icon.getIconHeight());
      // A key with no entry gives null here, not the "!" text.
      assertNull(i18n.getIcon("missing", "de.lanlania.commons.util.Icons"));
    }
    finally
    {
      i18n.setCurrentLocale(oldLocale);
    }
  }
}
