package de.lanlania.commons.util.converter;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * <p>
 * Parses the string passed with the default <code>NumberFormat</code>.
 * Caution: the resulting will always be a double (e.g. 0 will become 0.0).
 * </p>
 *
 */
public class StringToDoubleConverter extends AbstractConverter
{

  public Object convert(Object sourceObj)
  {
    Double result = null;
    if (sourceObj instanceof String)
    {
      try
      {
        // Parsing uses the default locale, so "1,5" gives 1.5 under a German locale but 15.0 under
        // an English one.
        NumberFormat nf = NumberFormat.getInstance();
        // Parsing stops at the first unparsable character, so "12abc" gives 12.0; an empty string
        // throws ParseException and yields null.
        Number number = nf.parse((String)sourceObj);
        if (number instanceof Long)
        { //NumberFormat returns Long for integral values
          result = new Double(((Long)number).longValue());
        }
        else if (number instanceof Double)
          result = (Double)number;
      }
      catch (ParseException pe)
      {
        result = null;
      }
    }
    return result;
  }
}
