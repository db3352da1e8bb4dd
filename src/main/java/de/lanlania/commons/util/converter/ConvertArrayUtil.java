package de.lanlania.commons.util.converter;

/**
 * <p>
 * Some helper methods for working with arrays.
 * </p>
 */
public final class ConvertArrayUtil
{
  public ConvertArrayUtil()
  {
  }

  /**
   * Creates an object array from <code>Object</code> and returns it when possible.
   * Handles primitiv arrays.
   * @param data The object array.
   * @return Array of objects or <b>null</b>.
   */
  public final static Object[] createObjectArray(Object data)
  {
    Object[] returnData;

    // Object arrays are returned as is without copying, so changes to the result show in the
    // input.
    if (data instanceof Object[] )
    {
      returnData = (Object[])data;
    }
    else if (data instanceof double[] )
    {
      double[] tempData = (double[])data;
      returnData = new Double[tempData.length];
      for (int i = 0; i < returnData.length; i++)
      {
        returnData[i] = new Double(tempData[i]);
      }
    }
    else if (data instanceof float[])
    {
      float[] tempData = (float[])data;
      returnData = new Float[tempData.length];
      for (int i = 0; i < returnData.length; i++)
      {
        returnData[i] = new Float(tempData[i]);
      }
    }
    else if (data instanceof int[])
    {
      int[] tempData = (int[])data;
      returnData = new Integer[tempData.length];
      for (int i = 0; i < returnData.length; i++)
      {
        returnData[i] = new Integer(tempData[i]);
      }
    }
    else if (data instanceof long[])
    {
      long[] tempData = (long[])data;
      returnData = new Long[tempData.length];
      for (int i = 0; i < returnData.length; i++)
      {
        returnData[i] = new Long(tempData[i]);
      }
    }
    else
    {
      returnData = null;
    }
    return returnData;
  }
}
