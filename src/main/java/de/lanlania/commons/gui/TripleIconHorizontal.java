/*
 * Paints a horizontal strip of a leading icon on the left, a middle part and a last icon on the
 * right, all centered vertically in the drawing rectangle. The middle part is one horizontal line
 * per entry of stretchedColors, stretched over whatever width the two icons leave free. The
 * preferred height comes from the color count, or else from an edge icon. paintIconInRectangle
 * first draws the color lines and then calls paintEdgeIcons, so the icons lie on top.
 */
package de.lanlania.commons.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Horizontal composition of 3 Icons: the leading icon on the left, the stretched
 * middle part and the last icon on the right, centered vertically in the
 * drawing rectangle.
 * 
 * @see #isValid()
 */
public class TripleIconHorizontal extends TripleIconBase
{
  public TripleIconHorizontal(
      String fileNameLeadingIcon, 
      String fileNameMiddleIcon, 
      String fileNameLastIcon, 
      String packageName)
  {
    super(fileNameLeadingIcon, fileNameMiddleIcon, fileNameLastIcon, packageName);
  }
  
  /**
   * The color count wins over the icon heights; with no part set the height is 0.
   */
  public int getIconHeight()
  {
    int height = 0;
    if(stretchedColors != null)
    {
      height = stretchedColors.length;
    }
    else if(leadingIcon != null)
    {
      height = leadingIcon.getIconHeight();
    }
    else if(lastIcon != null)
    {
      height = lastIcon.getIconHeight();
    }
    return height;
  }
  
  public int getIconWidth()
  {
    int lIconWidth = 0;
    if(leadingIcon != null)
    {
      lIconWidth = lIconWidth + leadingIcon.getIconWidth();
    }
    if(stretchedColors != null)
    {
      // The middle part needs no width of its own, so it adds one pixel; icons of 8 and 8 give 17.
      lIconWidth++;
    }
    if(lastIcon != null)
    {
      lIconWidth = lIconWidth + lastIcon.getIconWidth();
    }
    return lIconWidth;
  }
  
  public void paintIconInRectangle(Graphics g, Rectangle rectDraw)
  {
    // Centers the strip: y 10, height 40 and icon height 20 give 10 + 20 - 10 = 20.
    int lStartY = rectDraw.y + (rectDraw.height / 2) - (getIconHeight() / 2);

    int leftImageWidth;
    if(leadingIcon != null) 
    {
      leftImageWidth = leadingIcon.getIconWidth();
    } 
    else 
    {
      leftImageWidth = 0;
    }

    int rightImageWidth;
    if (lastIcon != null) 
    {
      rightImageWidth = lastIcon.getIconWidth();
    } 
    else 
    {
      rightImageWidth = 0;
    }
    // A rectangle width of 100 with edge icons of 8 and 8 leaves 84 for the middle, which puts the
    // right icon at x + 92.
    int middleWidth = rectDraw.width - leftImageWidth - rightImageWidth;

    int leftImageX = rectDraw.x;
    int leftImageY = lStartY;

    int middlePartX = leftImageX + leftImageWidth;
    int middlePartY = leftImageY;
    int rightImageX = middlePartX + middleWidth;
    int rightImageY = leftImageY;

    if(stretchedColors != null) 
    {
      // One horizontal line per color of the middle part
      int lmiddlePartX2 = middlePartX + middleWidth - 1;
      // Starting from the current color skips setColor when the first line already matches.
      int oldColorRGB = g.getColor().getRGB();
      for(int i = 0; i < getIconHeight(); i++) 
      {
        Color c = stretchedColors[i];
        // A null color leaves its line unpainted.
        if(c != null)
        {
          int rgba = c.getRGB(); 
          if(rgba != oldColorRGB)
          {
            g.setColor(c);
            oldColorRGB = rgba;
          }
          int y = middlePartY + i;
          g.drawLine(middlePartX, y, lmiddlePartX2, y);
        }
      }
    }
    // Drawn last so the edge icons cover the ends of the middle lines.
    paintEdgeIcons(g, leftImageX, leftImageY, rightImageX, rightImageY);
  }

  protected void paintEdgeIcons(
      Graphics g,
      int leftImageX, 
      int leftImageY,
      int rightImageX, 
      int rightImageY)
  {
    // Paint the edge icons
    if(leadingIcon != null)
    {
      g.drawImage(leadingIcon.getImage(), leftImageX, leftImageY, null);
    }
    
    if(lastIcon != null)
    {
      g.drawImage(lastIcon.getImage(), rightImageX, rightImageY, null);
    }
  }
}
