package de.lanlania.commons.util;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * <p>
 * Cache for (small?) icons but the size doesn't have to be small.
 * </p>
 *
 */
public class IconCache
{
  /**
   * Our logging service.
   */
  private static final Logger log =
     Logger.getLogger(IconCache.class);
  /**
   * The defaul icon cache singleton.
   */
  protected static final IconCache sm_DefaultCache = new IconCache();
  /**
   * Map containing the icon information.
   */
  protected Map iconMap = new HashMap();

  /**
   *  Return the icon for the file name <code>strFileName</code>.
   *  @param strFileName The name of the icon file.
   *  @return The icon for the file name provided.
   */
  public static final ImageIcon getIcon(String strFileName)
  {
    // Paths that fail to load are not cached, so each later request for them retries both lookups.
    ImageIcon icon = sm_DefaultCache.getIconFromCache(strFileName);
    if (icon == null)
    {
	    log.debug("************* The icon with name=" + strFileName + " is not available");
	}
	
    return  icon;
  }

  /**
   * Constructor for singleton. Can't get instantiate outside of class.
   */
  protected IconCache()
  {}

  /**
   * Return the icon associated with the strFileName. If the icon
   * is not available in the icon cache it will be added to the
   * cache just in time.
   * @param strFileName The name of the icon file.
   * @return The icon associated with the file name.
   */
  protected ImageIcon getIconFromCache(String strFileName)
  {
    // The map is unsynchronized, so concurrent first loads may both create and store an icon for
    // the same name.
    ImageIcon imageIcon = (ImageIcon) iconMap.get(strFileName);
    if (imageIcon == null)
    {
      //if icon not available in cache, create new one
      imageIcon = createImageIcon(strFileName);
      // The classpath is tried first and the file system only when no classpath resource exists.
      if (imageIcon == null)
        imageIcon = createImageIconFromFile(strFileName);
      if (log.isDebugEnabled())
         log.debug("Number of icons in the hashmap = " + iconMap.size());
      //add icon to the map if the creation did succeed
      if (imageIcon != null)
        iconMap.put(strFileName, imageIcon);
    }
    return imageIcon;
  }

  /**
   * Return an ImageIcon, or null if the path was invalid.
   * The resource is looked up relative to this class, or
   * absolute if it starts with '/'.
   */
  protected ImageIcon createImageIcon(String resource)
  {
    // A relative name resolves against this class's package, so "img/a.png" is searched under
    // de/lanlania/commons/util.
    URL urlFile = getClass().getResource(resource);
    if (urlFile != null)
        return new ImageIcon(urlFile);
    else if (log.isInfoEnabled())
       log.info("Image " + resource + " could not be found.");
    return null;
  }

  /**
   * Creates an image icon from the file <code>fileName</code>.
   * @param fileName The path of the icon file.
   * @return The icon, or null if the file does not exist.
   */
  protected ImageIcon createImageIconFromFile(String fileName)
  {
    ImageIcon icon = null;

    if ( fileName != null )
    {

      File iconFile = new File(fileName);
      // Directories and missing paths are skipped, giving null instead of an empty icon.
      if (iconFile.isFile())
         icon = new ImageIcon(fileName);
    }

    return icon;
  }
}
