package de.lanlania.commons.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;

/**
 * Mouse listener that repeatedly changes the value of a range model in a
 * background thread while the mouse button is held down. The step width grows
 * up to MAX_INCREMENT while the button is pressed and shrinks again after the
 * button has been released.
 */
public class SpeedSimulator implements MouseListener, Runnable 
{
  BoundedRangeModel model;
  boolean incrementValues;
  int increment = 0;
  /**
   * run counts the remaining steps of the background loop; mousePressed resets it to START_RUN and
   * mouseReleased lowers it to END_RUN.
   */
  int run = START_RUN;
  /**
   * The background thread of the latest press; a thread from an earlier press ends once it is
   * replaced here.
   */
  volatile Thread thread;

  /**
   * At DURATION ms per step, START_RUN keeps the thread going for about 300 s while the button is
   * held.
   */
  public static final int START_RUN = 10000;
  /**
   * After release the thread runs about END_RUN more steps, which lets the increment fall back
   * towards 0.
   */
  public static final int END_RUN = 10;
  public static final int DURATION = 30;
  public static final int START_INCREMENT = 1;
  public static final int DELTA_INCREMENT = 1;
  public static final int MAX_INCREMENT = 10;

  /**
   * Creates a simulator that changes the value of the model in fixed time intervals
   * while the mouse button is held down.
   * @param model the range model.
   * @param incrementValues if this value is true the SpeedSimulator will increment the values
   * up to the MAX, otherwise it will decrement the values down to the MIN boundary.
   */
  public SpeedSimulator(BoundedRangeModel model, boolean incrementValues)
  {
    this.model = model;
    this.incrementValues = incrementValues;
  }

  public void mouseClicked(MouseEvent e){}

  public void mousePressed(MouseEvent e)
  {
    // Each press starts a new thread; a thread from an earlier press that is still running ends
    // after its current step.
    startThread();
  }

  public void mouseReleased(MouseEvent e)
  {
    stopThread();
  }

  public void mouseEntered(MouseEvent e){}

  public void mouseExited(MouseEvent e){}
  
  private void startThread() 
  {
    this.increment = START_INCREMENT;
    // run is read and written by the background thread and the event thread without locking.
    this.run = START_RUN;
    thread = new Thread(this);
    thread.start();
  }
  
  private void stopThread()
  {
    run = END_RUN;
  }
  

  public void run()
  {
    long start;
    long end;
    long duration;
    long wait;
    do
    {
      try
      {
        start = System.currentTimeMillis();
        doThreadTask();
        end = System.currentTimeMillis();
        duration = end - start;
        wait = DURATION - duration;
        if(wait > 0)
        {
          Thread.sleep(wait);
        }
      }
      catch(InterruptedException ex)
      {
      }
    } while(thread == Thread.currentThread() && run-- > 0);
  }

  synchronized void doThreadTask()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        int value = model.getValue();
        if(incrementValues)
        {
          // Checks against the maximum before adding, so one step may pass the boundary; the model
          // is left to clamp it.
          if(value < model.getMaximum())
          {
            value = value + increment;
            model.setValue(value);
          }
        }
        else
        {
          if(value > model.getMinimum())
          {
            value = value - increment;
            model.setValue(value);
          }
        }
        updateIncrement();
      }
    });
  }

  /**
   * Calculates the step length of the slider. The step length function has
   * the following shape:<br/>
   *<pre>
   *          MAX -------------------
   *         /                       \
   *        /                         \
   *       /                           \
   * START                              \  0
   *</pre>
   */
  private void updateIncrement()
  {
    // While run is at least END_RUN the button is treated as held and the step grows by 1 up to
    // MAX_INCREMENT, so full speed is reached after about 9 steps.
    if(run >= END_RUN)
    {
      // start phase
      if(increment < MAX_INCREMENT)
      {
        increment = increment + DELTA_INCREMENT;
      }
    }
    else
    {
      // end phase
      if(increment > 0)
      {
        increment = increment - DELTA_INCREMENT;
      }
    }
  }
}
