package de.lanlania.commons.util;

import java.util.ListResourceBundle;

/**
 * Test bundle with the prefix "de.lanlania.commons.util.Icons": its key "icon" names the image
 * that I18NTest writes into a temporary folder.
 */
public class Icons_messages extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    // Read when the bundle loads its contents, so iconPath must be set first.
    return new Object[][] {{"icon", I18NTest.iconPath}};
  }
}
