/*
 * Turns a Double into a Boolean by truncating it to an int.
 */
package de.lanlania.commons.util.converter;

public class DoubleToBooleanConverter extends AbstractConverter
{
  public DoubleToBooleanConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    if (sourceObj instanceof Double)
    {
      // intValue truncates toward zero, so 0.7 gives FALSE and 1.2 gives TRUE; non-Double input
      // also gives FALSE.
      if (((Double)sourceObj).intValue() == 0)
        return Boolean.FALSE;
      else
        return Boolean.TRUE;
    }
    else
      return Boolean.FALSE;
  }
}
