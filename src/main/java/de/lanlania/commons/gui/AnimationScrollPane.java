/*
 * Shows a panel in a scroll pane with no scrollbars. Each change of the model value sets the
 * viewport's horizontal offset. Each resize sets the model maximum to the part of the view that
 * does not fit.
 */
package de.lanlania.commons.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Modifikation der JScrollPane für ScrollBars im Multithreading
 */
public class AnimationScrollPane extends JScrollPane implements ChangeListener
{
    protected DefaultBoundedRangeModel model = null;


    /**
     * The model must not be null, since this pane registers itself as its change listener here.
     */
    public AnimationScrollPane( JPanel panel, DefaultBoundedRangeModel model )
    {
        // No scrollbars; scrolling is driven only by the model.
        super( panel, VERTICAL_SCROLLBAR_NEVER, HORIZONTAL_SCROLLBAR_NEVER );
        this.model = model;
        this.model.addChangeListener( this );
    }


    public void updateUI()
    {
        super.updateUI();
        // Cleared after every look-and-feel update, because installing the UI sets the default
        // border again.
        this.setBorder( null );
    }


    public void stateChanged( ChangeEvent e )
    {
        // Only x follows the model; the vertical view position is kept.
        Point p = this.getViewport().getViewPosition();
        p.x = this.model.getValue();
        this.getViewport().setViewPosition( p );
    }


    public void setBounds( int x, int y, int visibleWidth, int h )
    {
        super.setBounds( x, y, visibleWidth, h );

        // Wert für die ScrollBar neu berechnen
        Component comp = this.getViewport().getView();
        Dimension componentDimension = comp.getPreferredSize();
        if ( componentDimension != null )
        {
            // Example: a preferred width of 500 and a visible width of 200 give a maximum of 300.
            // A view narrower than the pane gives 0.
            int maxScrollX = componentDimension.width - visibleWidth;

            if ( maxScrollX < 0 ) 
            {
                maxScrollX = 0;
            }

            this.model.setMaximum( maxScrollX );
        }
    }
}
