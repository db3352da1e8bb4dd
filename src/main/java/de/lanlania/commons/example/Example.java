/*
 * Builds a Swing window in which a row of twenty labels scrolls sideways, all driven by one shared
 * DefaultBoundedRangeModel. The AnimationScrollPane sets the model's maximum from how much wider
 * the row is than the pane, and it moves its view to the model's value. The two arrow buttons'
 * SpeedSimulator listeners and the RangeAnimator behind the "far end" button only write to that
 * same model, so each input moves the same view. main first adds a console appender, then builds
 * and shows the frame on the event dispatch thread.
 */
package de.lanlania.commons.example;

import de.lanlania.commons.gui.AnimationScrollPane;
import de.lanlania.commons.gui.LanlaniaGridLayout;
import de.lanlania.commons.gui.MemoryMonitor;
import de.lanlania.commons.gui.RangeAnimator;
import de.lanlania.commons.gui.SpeedSimulator;
import de.lanlania.commons.log.log4j.EclipseConsoleAppender;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Example program: a row of labels in an AnimationScrollPane, scrolled by holding
 * the "&lt;" and "&gt;" buttons or animated to its far end, with a MemoryMonitor below.
 */
public class Example
{
  public static void main(String[] args)
  {
    // The library's log lines go to the console
    Logger.getRootLogger().addAppender(new EclipseConsoleAppender());

    // Swing components are to be created and shown on the event dispatch thread, so the frame is
    // built in a queued task rather than on the main thread.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        createFrame().setVisible(true);
      }
    });
  }

  /**
   * Returns the frame unshown, so the caller chooses when to display it.
   */
  static JFrame createFrame()
  {
    // The three numbers are the start gap, the inner gap and the end gap: 5 pixels before the
    // first label, 10 between labels and 5 after the last.
    JPanel row = new JPanel(new LanlaniaGridLayout(
      LanlaniaGridLayout.ALIGNMENT_CENTER, LanlaniaGridLayout.DIRECTION_HORIZONTAL, 5, 10, 5));
    for(int i = 1; i <= 20; i++)
    {
      row.add(new JLabel("Label " + i));
    }

    // Final because the anonymous listener below reads it; the pane, both simulators and the
    // animator all share this single model.
    final DefaultBoundedRangeModel model = new DefaultBoundedRangeModel();
    AnimationScrollPane scrollPane = new AnimationScrollPane(row, model);

    JButton leftButton = new JButton("<");
    // false moves the value down while the button is held, true moves it up; the listener acts on
    // press and release rather than on click.
    leftButton.addMouseListener(new SpeedSimulator(model, false));
    JButton rightButton = new JButton(">");
    rightButton.addMouseListener(new SpeedSimulator(model, true));

    final RangeAnimator animator = new RangeAnimator(model);
    JButton animateButton = new JButton("far end");
    animateButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // To the end farther away: the right end from the left half, back to the start otherwise
        if(model.getValue() < model.getMaximum() / 2)
        {
          animator.animate2Value(model.getMaximum(), 1000);
        }
        else
        {
          animator.animate2Value(model.getMinimum(), 1000);
        }
      }
    });

    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(animateButton, BorderLayout.WEST);
    bottom.add(new MemoryMonitor(1000), BorderLayout.CENTER);

    JFrame frame = new JFrame("Lanlania Commons Example");
    // Closing the window ends the program instead of only hiding the frame.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(leftButton, BorderLayout.WEST);
    frame.getContentPane().add(scrollPane, BorderLayout.CENTER);
    frame.getContentPane().add(rightButton, BorderLayout.EAST);
    frame.getContentPane().add(bottom, BorderLayout.SOUTH);
    frame.setSize(600, 120);
    return frame;
  }
}
