/*
 * Turns an image strip into one Color per pixel position, using an RGBImageFilter that records
 * pixels and returns them unchanged. createColors wraps the filtered image in an ImageIcon, which
 * loads it fully, so filterRGB has already run when getColors is read.
 */
package de.lanlania.commons.gui;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;

import javax.swing.ImageIcon;

/*
 * ImageFilter for creating color arrays
 */
public class CreateColorsFilter extends RGBImageFilter
{
    private Color[] m_colors = null;

    private int orientation;


    /** Create a color array out of a image */
    public static Color[] createColors( Image image )
    {

        CreateColorsFilter filter = new CreateColorsFilter( image );
        ImageProducer prod = new FilteredImageSource( image.getSource(), filter );
        Image filteredImage = Toolkit.getDefaultToolkit().createImage( prod );
        new ImageIcon( filteredImage );
        Color[] colorArray = filter.getColors();
        filter = null;
        prod = null;
        filteredImage = null;

        return colorArray;
    }


    protected CreateColorsFilter( Image image )
    {
        super();

        // Makes the filter call filterRGB for each pixel with real coordinates, instead of once
        // per palette entry.
        this.canFilterIndexColorModel = false;

        // 1: colors indexed by y, 0: colors indexed by x
        this.orientation = 1;
        int height = image.getHeight( null );
        int width = image.getWidth( null );
        // Example: a 1 by 20 image is read along y into 20 colors. A 20 by 5 image is read along x
        // into 20 colors, and the last row delivered overwrites the earlier ones.
        int size = height;
        if ( width != 1 )
        {
            size = width;
            this.orientation = 0;
        }

        this.m_colors = new Color[ size ];
    }


    public int filterRGB( int x, int y, int lRGBa )
    {
        int i = y;
        if ( this.orientation == 0 )
        {
            i = x;
        }

        if ( i >= 0 )
        {
            // Pixels with zero alpha leave a null entry.
            if ( (lRGBa & 0xFF000000) != 0 )
                this.m_colors[ i ] = new Color( lRGBa, true );
            else
                this.m_colors[ i ] = null;
        }

        return lRGBa;
    }


    protected Color[] getColors()
    {
        return this.m_colors;
    }

}
