/*
 * Converts a Double to an Integer, or to null for any other input.
 */
package de.lanlania.commons.util.converter;

public class DoubleToIntegerConverter extends AbstractConverter
{
  public DoubleToIntegerConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof Double)
    {
      // The fraction is dropped toward zero, so -2.9 becomes -2; values outside the int range
      // clamp to the int limits.
      return (new Integer(((Double)sourceObj).intValue()));
    }
    else
      return null;
  }
}
