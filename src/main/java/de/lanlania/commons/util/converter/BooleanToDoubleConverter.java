/*
 * Maps a Boolean to a Double: 1.0 for true and 0.0 for false.
 */
package de.lanlania.commons.util.converter;

public class BooleanToDoubleConverter extends AbstractConverter
{
  public BooleanToDoubleConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    // Any non-Boolean input, including null, fails instanceof and yields null.
    if (sourceObj instanceof Boolean)
    {
      if (Boolean.TRUE.equals(sourceObj))
        return new Double(1.0);
      else
        return new Double(0.0);
    }
    else
      return null;
  }
}
