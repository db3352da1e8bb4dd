/*
 * Tests VersionDetector's JDK and servlet checks against the test environment, and isWindows
 * against "os.name" values set for the test and restored afterwards.
 */
package de.lanlania.commons.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionDetectorTest
{
  @Test
  public void detectsJdkServletApiAndWindows()
  {
    assertEquals(VersionDetector.JDK_API_1_5, VersionDetector.getJdkVersion());
    // no servlet API on the test classpath
    assertEquals(VersionDetector.SERVLET_API_1_0, VersionDetector.getServletVersion());

    String osName = System.getProperty("os.name");
    try
    {
      // Each assertion sets the property first, so isWindows must read it on every call for both
      // to pass.
      System.setProperty("os.name", "Windows 10");
      assertTrue(VersionDetector.isWindows());
      System.setProperty("os.name", "Linux");
      assertFalse(VersionDetector.isWindows());
    }
    finally
    {
      // Restored in finally, so later code sees the real OS name.
      System.setProperty("os.name", osName);
    }
  }
}
