/*
 * Converts a Long to a Double, returning null for any other input.
 */
package de.lanlania.commons.util.converter;

/**
 * <p>
 * Converting <code>Long</code> to <code>Double</code>.
 * </p>
 */
public class LongToDoubleConverter extends AbstractConverter
{

  /**
   * Standard contructor.
   */
  public LongToDoubleConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof Long)
    {
      // Above 2^53 a double cannot hold every long, so 9007199254740993 becomes
      // 9007199254740992.0.
      return new Double(((Long)sourceObj).doubleValue());
    }
    else
      return null;
  }

}
