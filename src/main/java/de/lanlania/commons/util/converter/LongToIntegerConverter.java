/*
 * Narrows a Long to an Integer, or to null for any other input.
 */
package de.lanlania.commons.util.converter;

public class LongToIntegerConverter extends AbstractConverter
{
  public LongToIntegerConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof Long)
    {
      // intValue keeps only the low 32 bits, so 2147483648 becomes -2147483648.
      return(new Integer(((Long)sourceObj).intValue()));
    }
    else
      return null;
  }
}
