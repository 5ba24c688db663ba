/*
 * Layout values for the calculator composables: three paddings read from CosmaPadding's default,
 * half and quarter gaps at class load, plus fixed brush height 55 and spacer 12.
 */
package at.is24.mobile.finance.calculator.composables;

import at.is24.mobile.android.libcompose.theme.CosmaPadding;

public abstract class MCDesign {
  public static final float PADDING = CosmaPadding.INSTANCE.getDEFAULT_GAP();

  public static final float PADDING_HALF = CosmaPadding.INSTANCE.getHALF_GAP();

  public static final float PADDING_QUARTER = CosmaPadding.INSTANCE.getQUARTER_GAP();

  public static final float BRAND_BRUSH_HEIGHT = ((float) 55);

  public static final float SPACER = ((float) 12);
}
