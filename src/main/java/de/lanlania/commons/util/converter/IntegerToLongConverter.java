/*
 * Widens an Integer to a Long exactly; non-Integer input, including null, yields null.
 */
package de.lanlania.commons.util.converter;

public class IntegerToLongConverter extends AbstractConverter
{
  public IntegerToLongConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof Integer)
    {
      return(new Long(((Integer)sourceObj).longValue()));
    }
    else
      return null;
  }
}
