/*
 * Fills, once at class load, a table from checkbox type ordinal to case number: PRIMARY gives 1,
 * SECONDARY gives 2, and any other slot stays 0.
 */
package at.is24.mobile.android.libcompose.widgets;

/**
 * switch case indices for the checkbox types
 */
public abstract class CosmaCheckboxKt$WhenMappings
{

  public static final int[] $EnumSwitchMapping$0;

  static
  {
    int[] iArr = new int[CosmaCheckboxType.values().length];
    try
    {
      // A constant missing at run time is skipped and its slot stays 0.
      iArr[CosmaCheckboxType.PRIMARY.ordinal()] = 1;
    }
    catch( NoSuchFieldError ignored )
    {
    }
    try
    {
      iArr[CosmaCheckboxType.SECONDARY.ordinal()] = 2;
    }
    catch( NoSuchFieldError ignored )
    {
    }
    $EnumSwitchMapping$0 = iArr;
  }
}
