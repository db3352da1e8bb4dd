/*
 * Tests that MemoryMonitor's label shows the memory text once its watcher thread has run, and that
 * deleteComponent ends that thread. Each test calls deleteComponent, so no watcher outlives it.
 */
package de.lanlania.commons.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JLabel;

import org.junit.Test;

public class MemoryMonitorTest
{
  /**
   * Three kilobyte figures separated by " / "; the brackets are escaped, being regex
   * metacharacters.
   */
  private static final String MEMORY_TEXT = "Memory: \\d+ \\[kB\\] / \\d+ \\[kB\\] / \\d+ \\[kB\\]";

  @Test
  public void labelShowsMemoryAfterOneInterval() throws Exception
  {
    MemoryMonitor monitor = new MemoryMonitor(50);
    try
    {
      JLabel label = (JLabel)monitor.getComponent(0);
      long end = System.currentTimeMillis() + 10000;
      // The text is set by another thread, so the test polls it for up to 10 seconds rather than
      // checking once.
      while(!label.getText().matches(MEMORY_TEXT) && System.currentTimeMillis() < end)
      {
        Thread.sleep(10);
      }
      assertTrue(label.getText(), label.getText().matches(MEMORY_TEXT));
    }
    finally
    {
      monitor.deleteComponent();
    }
  }

  @Test
  public void watcherEndsAfterDeleteComponent() throws Exception
  {
    MemoryMonitor monitor = new MemoryMonitor(50);
    // The watcher thread has no accessor and is read through reflection.
    Field field = MemoryMonitor.class.getDeclaredField("m_Watcher");
    field.setAccessible(true);
    Thread watcher = (Thread)field.get(monitor);
    assertTrue(watcher.isAlive());
    // a watcher left running does not keep the VM from ending
    assertTrue(watcher.isDaemon());

    monitor.deleteComponent();
    // The join is bounded, so a watcher that never ends fails the assertion instead of hanging the
    // test.
    watcher.join(10000);
    assertFalse(watcher.isAlive());
  }
}
