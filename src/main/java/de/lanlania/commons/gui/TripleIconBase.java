package de.lanlania.commons.gui;

import de.lanlania.commons.util.IconCache;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * TripleIconBase consists of 3 parts, a leading icon, a stretched middle part
 * and a last icon. The middle part is an array of Colors, one per line, which
 * is stretched over the available space. Each part is optional.
 * 
 * @see TripleIconVertical
 * @see TripleIconHorizontal
 */
public abstract class TripleIconBase
{
  protected static final Logger log = Logger.getLogger(TripleIconBase.class);

  protected ImageIcon leadingIcon;
  protected ImageIcon lastIcon;
  
  protected Color[] stretchedColors = null;
  protected Icon iconInstance;

  /**
   * Reused on every paintIcon() call to avoid an allocation, so painting through it is not safe
   * from more than one thread at a time.
   */
  private static Rectangle sharedRectDraw = new Rectangle();
  private static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);
  
  public TripleIconBase(
      String fileNameLeadingIcon, 
      String fileNameMiddleIcon, 
      String fileNameLastIcon, 
      String packageName)
  {
    // A null file name leaves that part null. A name that fails to load depends on the caches'
    // behaviour, which is why isValid() exists.
    if(fileNameLeadingIcon != null)
    {
      leadingIcon = IconCache.getIcon(packageName + fileNameLeadingIcon);
    }
    if(fileNameMiddleIcon != null)
    {
      stretchedColors = ColorArrayCache.getColors(packageName + fileNameMiddleIcon);
    }
    if(fileNameLastIcon != null)
    {
      lastIcon = IconCache.getIcon(packageName + fileNameLastIcon);
    }
  }

  /**
   * If you want to know, wether you have a valid object or not which is
   * able to paint something for a component, you have to check with this
   * method. If it returns false a wrong construction took place. The TripleIcon
   * will not have any graphical representation.
   * @return true if the TripleIcon was constructued correctly.
   */
  public boolean isValid()
  {
    // Valid as soon as any one of the three parts is present.
    return stretchedColors != null || leadingIcon != null || lastIcon != null;
  }

  /**
   * Paints this <code>Icon</code> on a given <code>JComponent</code> within
   * its bounds minus its insets.
   * 
   * @param c the <code>Component</code> whose icon is being painted.
   * @param g the graphics with which to paint.
   * @see #paintIconInRectangle(Graphics, Rectangle)
   */
  public void paintIcon(JComponent c, Graphics g) 
  {
    Insets insets = c.getInsets();
    if(insets == null) 
    {
      insets = ZERO_INSETS;
    }

    sharedRectDraw.x = insets.left;
    // Width and height can become negative when the insets exceed the component size.
    sharedRectDraw.width = c.getWidth() - (insets.left + insets.right);
    sharedRectDraw.y = insets.top;
    sharedRectDraw.height = c.getHeight() - (insets.bottom + insets.top);

    paintIconInRectangle(g, sharedRectDraw);
  }

  /**
   * Returns a lazily created {@link javax.swing.Icon} view of this object,
   * which paints itself with {@link #paintIconInRectangle(Graphics, Rectangle)}.
   * @return an Icon object which can be added to components.
   */
  public Icon getIconInstance()
  {
    if(iconInstance == null)
    {
      // Created once and then reused, so every component that gets the Icon shares this object and
      // sees its later state.
      iconInstance = new Icon(){

        public int getIconHeight()
        {
          return TripleIconBase.this.getIconHeight();
        }
  
        public int getIconWidth()
        {
          return TripleIconBase.this.getIconWidth();
        }
  
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
          // Paints into the icon's own preferred size at x, y instead of stretching over the
          // component.
          Rectangle rect = new Rectangle(x, y, getIconWidth(), getIconHeight());
          TripleIconBase.this.paintIconInRectangle(g, rect);
        }
        
      };
    }
    
    return iconInstance;
  }
  
  public abstract int getIconWidth();
  public abstract int getIconHeight();
  
  /**
   * Draw me yourself into the provided rectangle. It is completely up to the
   * subclass how the painting interprets the width, height, correspondence
   * with the center or not etc.
   * @param g the graphics context
   * @param rectDraw the rectangle in which will be drawn.
   */
  public abstract void paintIconInRectangle(Graphics g, Rectangle rectDraw);

}
