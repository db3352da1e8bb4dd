/*
 * Parses a String as a decimal Long, and gives null for non-String input.
 */
package de.lanlania.commons.util.converter;

public class StringToLongConverter extends AbstractConverter
{
  public StringToLongConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof String)
    {
      try
      {
        // Text with spaces or decimals, or a value beyond the long range, throws
        // NumberFormatException and yields null.
        return Long.valueOf((String)sourceObj);
      }
      catch (NumberFormatException nfe)
      {
        return null;
      }
    }
    else
      return null;

  }
}
