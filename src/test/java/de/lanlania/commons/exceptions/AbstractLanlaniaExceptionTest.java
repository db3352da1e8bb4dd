/*
 * Tests how AbstractLanlaniaException builds its messages, using a subclass that supplies a unit
 * code. A message is the unit code, "_" and the error number, then ": " and the bundle text for
 * the locale with the arguments filled in. When no bundle or key is found, the text is null but
 * the prefix stays. The default locale is pinned to English for each test and restored afterwards,
 * because getMessage() without a locale depends on it. getStackTraces puts the wrapped throwable's
 * trace after a "\n--> " marker.
 */
package de.lanlania.commons.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AbstractLanlaniaExceptionTest
{
  /** The caller's part: an exception of one unit. */
  static class UnitException extends AbstractLanlaniaException
  {
    /**
     * Returned by getUnitCode; the assertions below show that it forms the message prefix and
     * selects the bundle.
     */
    private final String unitCode;

    UnitException(String unitCode, int errorNo, Throwable wrapped, Object[] args)
    {
      // The superclass takes a short error number; the values used here, 12, 13 and -1, all fit.
      super((short)errorNo, wrapped, args);
      this.unitCode = unitCode;
    }

    public String getUnitCode()
    {
      return unitCode;
    }
  }

  private Locale oldDefault;

  @Before
  public void setUp()
  {
    // Saved so that tearDown can restore it, which keeps the English default from leaking into
    // other tests in the same VM.
    oldDefault = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
  }

  @After
  public void tearDown()
  {
    Locale.setDefault(oldDefault);
  }

  @Test
  public void messageFromUnitBundleInBothLanguagesWithWrappedTrace()
  {
    UnitException e = new UnitException("UNIT", 12, new IOException("disk"), new Object[] {"a.txt"});
    assertEquals("UNIT_12: File a.txt not found", e.getMessage());
    // The German text is requested explicitly, while the line above uses the English default set
    // in setUp.
    assertEquals("UNIT_12: Datei a.txt nicht gefunden", e.getMessage(Locale.GERMAN));
    // Error number -1 without arguments gives "Unknown Error" with no unit prefix at all.
    assertEquals("Unknown Error", new UnitException("UNIT", -1, null, null).getMessage());

    String traces = e.getStackTraces();
    // The marker divides the exception's own trace from the wrapped one: its own header must come
    // first and the IOException text after the marker.
    int arrow = traces.indexOf("\n--> ");
    assertTrue(traces.startsWith(UnitException.class.getName() + ": UNIT_12: File a.txt not found"));
    assertTrue(arrow > 0);
    assertTrue(traces.indexOf("java.io.IOException: disk") > arrow);
  }

  @Test
  public void unitWithoutBundleStillGivesItsKey()
  {
    UnitException e = new UnitException("ZZ", 12, null, null);
    // "ZZ" has no bundle, so the text is null in every locale, yet the "ZZ_12" prefix is still
    // built, and toString ends with it.
    assertEquals("ZZ_12: null", e.getMessage());
    assertEquals("ZZ_12: null", e.getMessage(Locale.GERMAN));
    assertTrue(e.toString().endsWith("ZZ_12: null"));
  }

  @Test
  public void bundleLookupAndKeyRules()
  {
    // "PK_messages" is missing, so the bundle of the exception's package is used; no second "_"
    assertEquals("PK_12: Package bundle x", new UnitException("PK_", 12, null, new Object[] {"x"}).getMessage());
    // a key missing from an existing bundle
    assertEquals("UNIT_13: null", new UnitException("UNIT", 13, null, null).getMessage());
  }
}
