package de.lanlania.commons.util.converter;

/**
 * <p>
 * Returns the source unchanged and doesn't perform any conversion.
 * </p>
 *
 */
public class EmptyConverter extends AbstractConverter
{
  /**
   * Default Constructor
   */
  public EmptyConverter()
  {
  }

  public Object convert(Object sourceObj)
  {
    // The same reference is returned, null included.
    return sourceObj;
  }
}
