/*
 * Computes sizes and positions for a container's visible children along one axis; hidden children
 * get neither space nor a gap. minimumLayoutSize and preferredLayoutSize add up the same terms,
 * from minimum or from preferred child sizes. layoutContainer places children from their preferred
 * sizes and the container's actual size. All three read the children straight from the container
 * under its tree lock, so the layout keeps no per-component state, and its five settings are fixed
 * in the constructor.
 */
package de.lanlania.commons.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * Layout that arranges the visible components in a single row or column,
 * each at its preferred size, separated by an inner gap and framed by a start
 * and an end gap. In a row all components get the height of the highest one,
 * in a column all components get the width of the widest one. The alignment
 * (CENTER, LEFT, RIGHT) determines where the remaining space is placed.
 */
public class LanlaniaGridLayout implements LayoutManager, Serializable
{
    /** Alignment CENTER */
    public static final int ALIGNMENT_CENTER = 0;

    /** Alignment LEFT */
    public static final int ALIGNMENT_LEFT = 1;

    /** Alignment RIGHT */
    public static final int ALIGNMENT_RIGHT = 2;

    /** Direction HORIZONTAL */
    public static final int DIRECTION_HORIZONTAL = 0;

    /** Direction VERTICAL */
    public static final int DIRECTION_VERTICAL = 1;

    /**
     * One of the ALIGNMENT_ constants. Any other value matches no case in layoutContainer, so the
     * first child lands at the inset corner without the start gap.
     */
    protected int m_lAlignment;

    /**
     * DIRECTION_HORIZONTAL lays out a row; every other value is handled as a column, since each
     * method only tests for horizontal.
     */
    protected int m_lDirection;

    /**
     * Gaps are pixel counts along the layout axis: the start gap comes before the first visible
     * child and the end gap after the last.
     */
    protected int m_lStartGap;

    protected int m_lInnerGap;

    protected int m_lEndGap;


    /**
     * Values are stored without checks; negative gaps are accepted and simply shrink the computed
     * sizes.
     */
    public LanlaniaGridLayout( int lAlignment, int lDirection, int lStartGap, int lInnerGap, int lEndGap )
    {
        this.m_lAlignment = lAlignment;
        this.m_lDirection = lDirection;
        this.m_lStartGap = lStartGap;
        this.m_lInnerGap = lInnerGap;
        this.m_lEndGap = lEndGap;
    }


    /**
     * Empty, because the layout reads its children from the container on every call and needs no
     * registration; names are ignored.
     */
    public void addLayoutComponent( String name, Component comp )
    {
    }


    public void removeLayoutComponent( Component comp )
    {
    }


    /**
     * Sums the minimum sizes along the axis and takes their maximum across it. Example,
     * horizontal: minimum widths 10, 20 and 30, inner gap 5, start 2, end 3 and insets of 1 give
     * 10+5+20+5+30 = 70, plus 5 is 75, plus 2 is 77.
     */
    public Dimension minimumLayoutSize( Container target )
    {

        Dimension dim = new Dimension( 0, 0 );
        int lVisibleCount = 0;

        synchronized ( target.getTreeLock() )
        {
            for ( int i = 0; i < target.getComponentCount(); i++ )
            {

                Component mComp = target.getComponent( i );
                if ( mComp.isVisible() )
                {
                    Dimension d = mComp.getMinimumSize();

                    if ( this.m_lDirection == DIRECTION_HORIZONTAL )
                    {
                        // The inner gap stands only between two visible components.
                        if ( lVisibleCount++ > 0 )
                        {
                            dim.width += this.m_lInnerGap;
                        }

                        dim.width += d.width;
                        dim.height = Math.max( dim.height, d.height );
                    }
                    else
                    {
                        if ( lVisibleCount++ > 0 )
                        {
                            dim.height += this.m_lInnerGap;
                        }

                        dim.height += d.height;
                        dim.width = Math.max( dim.width, d.width );
                    }
                }
            }

            // The start and end gaps count even when no child is visible, so an empty container
            // reports just these gaps plus its insets.
            if ( this.m_lDirection == DIRECTION_HORIZONTAL )
            {
                dim.width += this.m_lStartGap + this.m_lEndGap;
            }
            else
            {
                dim.height += this.m_lStartGap + this.m_lEndGap;
            }

            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;

            return dim;
        }
    }


    /**
     * Same sum as minimumLayoutSize but with preferred sizes. layoutContainer subtracts exactly
     * these terms from the actual size, so at this size its free space is 0 and every alignment
     * puts the first child at the start gap.
     */
    public Dimension preferredLayoutSize( Container target )
    {

        Dimension dim = new Dimension( 0, 0 );
        int lVisibleCount = 0;
        synchronized ( target.getTreeLock() )
        {
            for ( int i = 0; i < target.getComponentCount(); i++ )
            {

                Component mComp = target.getComponent( i );
                if ( mComp.isVisible() )
                {
                    Dimension d = mComp.getPreferredSize();

                    if ( this.m_lDirection == DIRECTION_HORIZONTAL )
                    {
                        if ( lVisibleCount++ > 0 )
                        {
                            dim.width += this.m_lInnerGap;
                        }

                        dim.width += d.width;
                        dim.height = Math.max( dim.height, d.height );
                    }
                    else
                    {
                        if ( lVisibleCount++ > 0 )
                        {
                            dim.height += this.m_lInnerGap;
                        }

                        dim.height += d.height;
                        dim.width = Math.max( dim.width, d.width );
                    }
                }
            }

            if ( this.m_lDirection == DIRECTION_HORIZONTAL )
            {
                dim.width += this.m_lStartGap + this.m_lEndGap;
            }
            else
            {
                dim.height += this.m_lStartGap + this.m_lEndGap;
            }

            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;

            return dim;

        }
    }


    /**
     * Every visible child keeps its preferred extent along the axis; the container's extent only
     * decides where the row or column starts.
     */
    public void layoutContainer( Container target )
    {
        synchronized ( target.getTreeLock() )
        {
            int x = 0;
            int y = 0;
            int lSpace = 0;
            int lVisibleCount = 0;
            Insets insets = target.getInsets();
            if ( this.m_lDirection == DIRECTION_HORIZONTAL )
            {
                // The free space is measured inside the insets; they are added again when placing
                // the components.
                lSpace = target.getSize().width - insets.left - insets.right;
            }
            else
            {
                lSpace = target.getSize().height - insets.top - insets.bottom;
            }

            int componentCount = target.getComponentCount();
            for ( int i = 0; i < componentCount; i++ )
            {
                Component comp = target.getComponent( i );
                if ( comp.isVisible() )
                {
                    if ( lVisibleCount++ > 0 )
                    {
                        lSpace -= this.m_lInnerGap;
                    }

                    if ( this.m_lDirection == DIRECTION_HORIZONTAL )
                    {
                        lSpace -= comp.getPreferredSize().width;
                    }
                    else
                    {
                        lSpace -= comp.getPreferredSize().height;
                    }
                }
            }

            // lSpace is now the leftover space. Example: width 200, no insets, preferred widths 50
            // and 60, inner gap 10, start and end gaps 5: 200 - 50 - 10 - 60 - 5 - 5 = 70. It
            // turns negative when the container is smaller than its preferred size.
            lSpace -= (this.m_lStartGap + this.m_lEndGap);

            if ( this.m_lDirection == DIRECTION_HORIZONTAL )
            {
                switch ( this.m_lAlignment )
                {
                    case ALIGNMENT_LEFT:
                        x = this.m_lStartGap;
                        y = 0;
                        break;
                    case ALIGNMENT_CENTER:
                        // With the example's 70, LEFT gives x = 5 and CENTER gives 5 + 35 = 40. A
                        // leftover of 71 still gives 35, so the odd pixel lands at the end side. A
                        // negative leftover moves the first child before the start gap.
                        x = this.m_lStartGap + lSpace / 2;
                        y = 0;
                        break;
                    case ALIGNMENT_RIGHT:
                        // In the example, RIGHT gives x = 75 and the last child ends at 75 + 50 +
                        // 10 + 60 = 195, which leaves exactly the 5 pixel end gap.
                        x = this.m_lStartGap + lSpace;
                        y = 0;
                        break;
                }
            }
            else
            {
                // In a column, LEFT and RIGHT act as top and bottom alignment.
                switch ( this.m_lAlignment )
                {
                    case ALIGNMENT_LEFT:
                        x = 0;
                        y = this.m_lStartGap;
                        break;
                    case ALIGNMENT_CENTER:
                        x = 0;
                        y = this.m_lStartGap + lSpace / 2;
                        break;
                    case ALIGNMENT_RIGHT:
                        x = 0;
                        y = this.m_lStartGap + lSpace;
                        break;
                }
            }

            // The cross-axis size shared by all visible children is the largest preferred height
            // in a row, or width in a column, not the container's extent, so children do not
            // stretch to fill it.
            int maxWidth = 0;
            int maxHeigth = 0;
            if ( this.m_lDirection == DIRECTION_HORIZONTAL )
            {
                for ( int i = 0; i < componentCount; i++ )
                {
                    Component comp = target.getComponent( i );

                    if ( comp.isVisible() )
                    {
                        maxHeigth = Math.max( maxHeigth, comp.getPreferredSize().height );
                    }
                }
            }
            else // vertical
            {
                for ( int i = 0; i < componentCount; i++ )
                {
                    Component comp = target.getComponent( i );

                    if ( comp.isVisible() )
                    {
                        maxWidth = Math.max( maxWidth, comp.getPreferredSize().width );
                    }
                }
            }

            for ( int i = 0; i < componentCount; i++ )
            {
                Component comp = target.getComponent( i );

                if ( comp.isVisible() )
                {
                    Dimension dim = comp.getPreferredSize();
                    int width = dim.width;
                    int height = dim.height;

                    if ( this.m_lDirection == DIRECTION_HORIZONTAL )
                    {
                        height = maxHeigth;
                    }
                    else
                    {
                        width = maxWidth;
                    }

                    // Insets are added here because x and y were counted from the inner edge. The
                    // cross coordinate stays 0, so children line up at the top or left inset.
                    comp.setBounds( x + insets.left, y + insets.top, width, height );

                    if ( this.m_lDirection == DIRECTION_HORIZONTAL )
                    {
                        // The gap after every visible component places the next visible one;
                        // hidden components take no space.
                        x += this.m_lInnerGap;
                        x += width;
                    }
                    else
                    {
                        y += this.m_lInnerGap;
                        y += height;
                    }
                }
            }
        }
    }
}
