/*
 * Paints a vertical strip of a leading icon on top, a middle part and a last icon at the bottom,
 * all centered horizontally in the drawing rectangle. The middle part is one vertical line per
 * entry of stretchedColors, stretched over the height the two icons leave free. The preferred
 * width comes from the color count, or else from an edge icon. The color lines are drawn first and
 * the icons after them.
 */
package de.lanlania.commons.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Vertical composition of 3 Icons: the leading icon on top, the stretched
 * middle part and the last icon at the bottom, centered horizontally in the
 * drawing rectangle.
 */
public class TripleIconVertical extends TripleIconBase
{

  public TripleIconVertical(
      String fileNameLeadingIcon,
      String fileNameMiddleIcon, 
      String fileNameLastIcon, 
      String packageName)
  {
    super(fileNameLeadingIcon, fileNameMiddleIcon, fileNameLastIcon, packageName);
  }

  /**
   * The color count wins over the icon widths; with no part set the width is 0.
   */
  public int getIconWidth()
  {
    int width = 0;
    if(stretchedColors != null)
    {
      width = stretchedColors.length;
    }
    else if(leadingIcon != null)
    {
      width = leadingIcon.getIconWidth();
    }
    else if(lastIcon != null)
    {
      width = lastIcon.getIconWidth();
    }
    return width;
  }
  
  public int getIconHeight()
  {
    int iconHeight = 0;
    if(leadingIcon != null)
    {
      iconHeight = iconHeight + leadingIcon.getIconHeight();
    }
    if(stretchedColors != null)
    {
      // The middle part needs no height of its own, so it adds one pixel.
      iconHeight++;
    }
    if(lastIcon != null)
    {
      iconHeight = iconHeight + lastIcon.getIconHeight();
    }
    return iconHeight;
  }
  

  public void paintIconInRectangle(Graphics g, Rectangle rectDraw)
  {
    // Centers the strip: x 0, width 30 and icon width 10 give 0 + 15 - 5 = 10.
    int lStartX = rectDraw.x + (rectDraw.width / 2) - (getIconWidth() / 2);
    int lStartY = rectDraw.y;

    int topImageHeight;
    if(leadingIcon != null) 
    {
      topImageHeight = leadingIcon.getIconHeight();
    } 
    else 
    {
      topImageHeight = 0;
    }

    int bottomImageHeight;
    if (lastIcon != null) 
    {
      bottomImageHeight = lastIcon.getIconHeight();
    } 
    else 
    {
      bottomImageHeight = 0;
    }
    // A height of 60 with icons of 10 and 10 leaves 40, so the bottom icon starts at y + 50.
    int middleHeight = rectDraw.height - topImageHeight - bottomImageHeight;

    int topImageY = lStartY;
    int topImageX = lStartX;

    int middlePartY = topImageY + topImageHeight;
    int middlePartX = topImageX;
    int bottomImageY = middlePartY + middleHeight;
    int bottomImageX = topImageX;

    if(stretchedColors != null) 
    {
      // One vertical line per color of the middle part
      int lmiddlePartY2 = middlePartY + middleHeight - 1;
      // Starting from the current color skips setColor when the first line already matches.
      int oldColorRGB = g.getColor().getRGB();
      for(int i = 0; i < getIconWidth(); i++) 
      {
        Color c = stretchedColors[i];
        // A null color leaves its column unpainted.
        if(c != null)
        {
          int rgba = c.getRGB(); 
          if(rgba != oldColorRGB)
          {
            g.setColor(c);
            oldColorRGB = rgba;
          }
          int x = middlePartX + i;
          // The end point is included by drawLine, hence the -1 in the end Y.
          g.drawLine(x, middlePartY, x, lmiddlePartY2);
        }
      }
    }

    // Paint the edge icons
    if(leadingIcon != null)
    {
      // Drawn after the lines so the icons cover the line ends.
      g.drawImage(leadingIcon.getImage(), topImageX, topImageY, null);
    }
    
    if(lastIcon != null)
    {
      g.drawImage(lastIcon.getImage(), bottomImageX, bottomImageY, null);
    }
  }
}
