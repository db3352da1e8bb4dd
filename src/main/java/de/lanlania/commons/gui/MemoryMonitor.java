package de.lanlania.commons.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * This simple widget monitors the memory consumption of the VM.
 * <p>The used, the total and the free heap memory are shown in [kB] and refreshed
 * periodically by a low priority background thread.</p>
 * <p>The <b>free</b> button runs the finalization and the garbage collector until
 * the amount of free memory no longer changes.</p>
 */
public final class MemoryMonitor extends JPanel
{
  private static final long serialVersionUID = 1L;
  
  private static final Logger log = Logger.getLogger(MemoryMonitor.class);
  private volatile Thread m_Watcher;
  private JLabel m_LabelJavaHeap;
  
  public MemoryMonitor(int updateMillis)
  {
    initComponents(updateMillis);
  }

  protected void initComponents(int updateMillis)
  {
    setBackground(Color.white);
    setOpaque(true);

    FormLayout thisLayout = new FormLayout(
      "p, p",
      "p");

    setLayout(thisLayout);

    m_LabelJavaHeap = new JLabel("0000000[kB] / 0000000[kB] / 0000000[kB]");
    m_LabelJavaHeap.setToolTipText("used / totalAmountJVM / free");
    add(m_LabelJavaHeap, new CellConstraints("1,1"));

    JButton freeButton = new JButton("free");
    freeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(log.isDebugEnabled())
        {
          log.debug("Running garbage collector:");
        }
        Runtime rt = Runtime.getRuntime();
        // Starts at -1 so the loop always runs at least once, since freeMemory() never returns a
        // negative value.
        long freeMem = -1;
        // Repeats finalization and collection until two successive readings of free memory match;
        // this runs on the event thread, so the UI is blocked until memory settles.
        while(freeMem != rt.freeMemory())
        {
          rt.runFinalization();
          rt.gc();
          rt.gc();
          rt.gc();
          rt.gc();
          rt.gc();
          freeMem = rt.freeMemory();
        }
        if(log.isDebugEnabled())
        {
          log.debug("GC finished.");
        }
      }
    });
    add(freeButton, new CellConstraints("2,1"));

    // The watcher runs until deleteComponent() drops it; it ignores interrupts. As a daemon it
    // does not keep the VM from ending.
    m_Watcher = new Thread(new MemoryWatcher(updateMillis));
    m_Watcher.setDaemon(true);
    m_Watcher.setPriority(Thread.MIN_PRIORITY);
    m_Watcher.start();
  }

  
	public void deleteComponent()
	{
    // The watcher ends within one update interval once it is no longer held here.
    m_Watcher = null;
  }


	protected void updateWidget()
	{        
    Runtime rt = Runtime.getRuntime();
	  // Values are truncated to whole kB, e.g. 1500 bytes become 1 kB.
	  long totalAmountJVM = rt.totalMemory() / 1024;
	  long freeMem = rt.freeMemory() / 1024;
	  long usedMem = totalAmountJVM - freeMem;
	  m_LabelJavaHeap.setText("Memory: " + usedMem + " [kB] / " + totalAmountJVM + " [kB] / " + freeMem + " [kB]");
	}


  /**
   * Posts updateWidget() to the event thread every updateMillis ms, so the label is only touched
   * on the event thread.
   */
  class MemoryWatcher implements Runnable
  {
    private int updateMillis;
    public MemoryWatcher(final int updateMillis)
    {
      super();
      this.updateMillis = updateMillis;
    }

    public void run()
    {
      Runnable doIdleObject = new Runnable()
      {
        public void run()
        {
          updateWidget();
        }
      };

      while(m_Watcher == Thread.currentThread())
      {
        try
        {
          SwingUtilities.invokeLater(doIdleObject);      
          // Any exception, including an interrupt, is swallowed and the loop continues.
          Thread.sleep(updateMillis);
        } 
        catch (Exception x) 
        { 
        }
      }
    }
  }

}
