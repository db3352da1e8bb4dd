/*
 * Keeps one color array per image file name in a cache shared by the whole process. The static
 * getColors asks the shared instance. On a miss, the icon is loaded through IconCache,
 * CreateColorsFilter turns it into colors, and only non-null results are stored.
 */
package de.lanlania.commons.gui;

import de.lanlania.commons.util.IconCache;

import java.awt.Color;
import java.util.Hashtable;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Klasse, die Farb-Arrays zwischenspeichert, damit nicht jedes mal neu geladen werden muss
 */
public class ColorArrayCache
{
    private static final Logger log = Logger.getLogger(ColorArrayCache.class);
    
    protected Hashtable m_HashTableColorArrays = null;

    /**
     * Created when the class loads; the static getColors always goes through this instance.
     */
    protected static ColorArrayCache sm_DefaultCache = new ColorArrayCache();

    protected ColorArrayCache()
    {
        this.m_HashTableColorArrays = new Hashtable();
    }


    public final static Color[] getColors( String strFileName )
    {
        return sm_DefaultCache.getColorsFromCache( strFileName );
    }


    protected Color[] getColorsFromCache( String strFileName )
    {
        Color[] colorArray = (Color[])this.m_HashTableColorArrays.get( strFileName );
        if ( colorArray == null )
        {
            colorArray = this.createColorArray( strFileName );
            if ( log.isDebugEnabled() )
            {
                // Logged before the put, so the count leaves out the array just built.
                log.debug( "Number of colorArrays in the hashmap = " + this.m_HashTableColorArrays.size() );
            }
            // A null file name or a missing icon yields null, which is not cached, so the load is
            // tried again on every later call.
            if ( colorArray != null )
            {
                this.m_HashTableColorArrays.put( strFileName, colorArray );
            }

        }
        return colorArray;
    }


    protected Color[] createColorArray( String strFileName )
    {
        Color[] colorArray = null;
        if ( strFileName != null )
        {
            ImageIcon icon = IconCache.getIcon( strFileName );
            if ( icon != null )
            {
                colorArray = CreateColorsFilter.createColors( icon.getImage() );
            }
        }
        return colorArray;
    }

}
