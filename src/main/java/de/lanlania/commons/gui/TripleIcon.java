package de.lanlania.commons.gui;

/**
 * This class can be used to model a horizontal combination of 3 Icons:
 * a left icon, a stretched middle part and a right icon.
 * 
 * @see #isValid()
 */
public class TripleIcon extends TripleIconHorizontal
{
  /**
   * A private constructor with all nulls gives an object for which isValid() is false.
   */
  private TripleIcon()
  {
    this(null, null, null, null);
  }

  /**
   * This constructor creates an Icon that uses one icon in the middle.
   * @see TripleIconHorizontal
   * @param strFileNameMiddleICon the middle icon
   * @param strPackageName the package name 
   */
  public TripleIcon(String strFileNameMiddleICon, String strPackageName)
  {
    // Only the stretched middle part is set; both edge icons stay null.
    this(null, strFileNameMiddleICon, null, strPackageName);
  }
  
  /**
   * This constructor creates an Icon that uses all 3 icons. Check with {@link #isValid()}
   * if they were really set. 
   * @see TripleIconHorizontal
   * @param strFileNameLeftIcon left side icon
   * @param strFileNameMiddleIcon middle icon
   * @param strFileNameRightIcon right side icon
   * @param strPackageName package name
   */
  public TripleIcon(
      String strFileNameLeftIcon, 
      String strFileNameMiddleIcon, 
      String strFileNameRightIcon, 
      String strPackageName)
  {
    // Each file name is prefixed directly with strPackageName, so the package name has to end with
    // the separator the caches expect.
    super(strFileNameLeftIcon, strFileNameMiddleIcon, strFileNameRightIcon, strPackageName);
  }

}
