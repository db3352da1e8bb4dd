package de.lanlania.commons.gui;

import javax.swing.BoundedRangeModel;
import javax.swing.SwingUtilities;

/**
 * Animates a BoundedRangeModel smoothly towards a target value.
 */
public class RangeAnimator implements Runnable 
{
  /**
   * Shared by every animation thread started by this animator; a second call to animate2Value()
   * while one is running replaces the running thread, which ends after its current step.
   */
  BoundedRangeModel rangeModel;
  volatile Thread thread;

  // Animation constants
  static final int ANIMATIONS_TIME_MILLIS = 40;
  protected int countSteps;
  protected int finalValue;
  protected int stepTimeMillis;

  /**
   * This animator runs the animation of a range model. You can use the animate2Value()
   * method to animate the range model to the given value.
   * @param model the BoundedRangeModel which will be animated.
   */
  public RangeAnimator(BoundedRangeModel model)
  {
    rangeModel = model;
  }

  /**
   * This method initiates the animation for this range model. The parameter toValue is taken as the final
   * value of the range model.
   * @param toValue final value of the animation.
   * @param timeMillis the time for the animation in ms.
   */
  public void animate2Value(int toValue, int timeMillis)
  {
    int max = rangeModel.getMaximum();
    int min = rangeModel.getMinimum();
    // Clamps the target into [min, max] so the final setValue() stays in the model's range.
    if(toValue < min)
    {
      toValue = min;
    }
    if(toValue > max)
    {
      toValue = max;
    }

    finalValue = toValue;
    // Integer division: 1000 ms gives 25 steps of 40 ms, and anything below 40 ms gives 0 steps.
    countSteps = timeMillis / ANIMATIONS_TIME_MILLIS;
    stepTimeMillis = ANIMATIONS_TIME_MILLIS;
    // Each call starts a new thread; a running animation stops after its current step.
    startThread();
  }
  
  private void startThread() 
  {
    thread = new Thread(this);
    thread.start();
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
        wait = stepTimeMillis - duration;
        if(wait > 0)
        {
          Thread.sleep(wait);
        }
      }
      catch(InterruptedException ex)
      {
      }
    } while(thread == Thread.currentThread() && --countSteps > 0);
    // Sets the exact target at the end, because integer division in the steps can leave a
    // remainder.
    if(thread == Thread.currentThread())
    {
      doFinalTask();
    }
  }

  synchronized void doThreadTask()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        int currentValue = rangeModel.getValue();
        int newDistance = finalValue - currentValue;
        int delta = 0;
        if(countSteps > 0)
        {
          // The remaining distance is spread over the remaining steps, e.g. 100 left over 4 steps
          // moves by 25.
          delta = newDistance / countSteps;
          // From 7 steps left onwards each step is 5 ms longer than the last, which slows the end
          // of the animation.
          if(countSteps < 8)
          {
            // Linear increase of the step times for the last steps
            stepTimeMillis = stepTimeMillis + 5;
          }
        }
        rangeModel.setValue(currentValue + delta);
      }
    });
  }


  synchronized void doFinalTask()
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        rangeModel.setValue(finalValue);
      }
    });
  }
}
