package de.lanlania.commons.util.converter;

/**
 * <p>
 * Abstract base class for all converter classes.
 * </p>
 *
 */
public abstract class AbstractConverter
{
  /**
   * Subclasses return null, or a fixed value, when the source has an unexpected type.
   */
  public abstract Object convert(Object sourceObj);
}
