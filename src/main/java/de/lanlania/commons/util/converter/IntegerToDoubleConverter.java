/*
 * Widens an Integer to a Double; any other input, including null, yields null.
 */
package de.lanlania.commons.util.converter;

/**
 * <p>
 * Converting <code>Integer</code> to <code>Double</code>.
 * </p>
 *
 */
public class IntegerToDoubleConverter extends AbstractConverter
{
  public IntegerToDoubleConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof Integer)
    {
      // Every int fits exactly in a double, so no precision is lost; for example, 7 becomes 7.0.
      return(new Double(((Integer)sourceObj).doubleValue()));
    }
    else
      return null;
  }
}
