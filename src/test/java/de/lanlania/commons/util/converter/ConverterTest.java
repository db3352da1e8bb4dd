/*
 * Tests the converters, each of which takes an Object and returns the converted value. Input of
 * the wrong type gives null, or false from DoubleToBooleanConverter. ConvertArrayUtil boxes
 * double, float, int and long arrays, returns an Object[] as it is, and gives null for other
 * input.
 */
package de.lanlania.commons.util.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Locale;

import org.junit.Test;

public class ConverterTest
{
  /**
   * An instance of no type the converters expect, used to reach their wrong-type path.
   */
  private static final Object WRONG = new Object();

  @Test
  public void numberAndBooleanConverters()
  {
    assertEquals(new Double(1.0), new BooleanToDoubleConverter().convert(Boolean.TRUE));
    assertEquals(new Double(0.0), new BooleanToDoubleConverter().convert(Boolean.FALSE));
    assertNull(new BooleanToDoubleConverter().convert(WRONG));

    assertEquals(Boolean.TRUE, new DoubleToBooleanConverter().convert(new Double(1.0)));
    // Only 1.0 gives true; 0.5 gives false, not a rounded value.
    assertEquals(Boolean.FALSE, new DoubleToBooleanConverter().convert(new Double(0.5)));
    assertEquals(Boolean.FALSE, new DoubleToBooleanConverter().convert(WRONG));

    // -2.7 becomes -2: the fraction is cut toward zero, not rounded.
    assertEquals(new Integer(-2), new DoubleToIntegerConverter().convert(new Double(-2.7)));
    assertNull(new DoubleToIntegerConverter().convert(WRONG));

    assertEquals(new Double(7.0), new IntegerToDoubleConverter().convert(new Integer(7)));
    assertNull(new IntegerToDoubleConverter().convert(WRONG));

    assertEquals(new Long(7), new IntegerToLongConverter().convert(new Integer(7)));
    assertNull(new IntegerToLongConverter().convert(WRONG));

    assertEquals(new Double(9.0), new LongToDoubleConverter().convert(new Long(9)));
    assertNull(new LongToDoubleConverter().convert(WRONG));

    // 4294967297 is 2^32 + 1; only the low 32 bits are kept, giving 1, as with an int cast.
    assertEquals(new Integer(1), new LongToIntegerConverter().convert(new Long(4294967297L)));
    assertNull(new LongToIntegerConverter().convert(WRONG));

    // EmptyConverter returns its input untouched, even an unexpected type.
    assertSame(WRONG, new EmptyConverter().convert(WRONG));
  }

  @Test
  public void stringConverters()
  {
    Locale oldLocale = Locale.getDefault();
    // English is pinned so that "1.5" is parsed with a dot as the decimal separator.
    Locale.setDefault(Locale.ENGLISH);
    try
    {
      StringToDoubleConverter toDouble = new StringToDoubleConverter();
      assertEquals(new Double(12.0), toDouble.convert("12"));
      assertEquals(new Double(1.5), toDouble.convert("1.5"));
      // A leading number is read and the trailing text ignored; an empty string gives null.
      assertEquals(new Double(12.0), toDouble.convert("12abc"));
      assertNull(toDouble.convert(""));
      assertNull(toDouble.convert(WRONG));
    }
    finally
    {
      Locale.setDefault(oldLocale);
    }

    StringToLongConverter toLong = new StringToLongConverter();
    assertEquals(new Long(-42), toLong.convert("-42"));
    // "1.5" is not a whole number, so the long converter gives null instead of truncating.
    assertNull(toLong.convert("1.5"));
    assertNull(toLong.convert(WRONG));
  }

  @Test
  public void arraysOfEachPrimitiveKind()
  {
    Object[] objects = {"a"};
    // An Object[] comes back as the same instance.
    assertSame(objects, ConvertArrayUtil.createObjectArray(objects));
    assertArrayEquals(new Double[] {new Double(1.5)}, ConvertArrayUtil.createObjectArray(new double[] {1.5}));
    assertArrayEquals(new Float[] {new Float(2.5f)}, ConvertArrayUtil.createObjectArray(new float[] {2.5f}));
    assertArrayEquals(new Integer[] {new Integer(3)}, ConvertArrayUtil.createObjectArray(new int[] {3}));
    assertArrayEquals(new Long[] {new Long(4)}, ConvertArrayUtil.createObjectArray(new long[] {4}));
    // Byte arrays and non-array input both give null.
    assertNull(ConvertArrayUtil.createObjectArray(new byte[] {1}));
    assertNull(ConvertArrayUtil.createObjectArray("text"));
  }
}
