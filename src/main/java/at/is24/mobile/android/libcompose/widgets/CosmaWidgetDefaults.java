/*
 * Holds Cosma widget defaults built once at class load; every reader shares the single
 * ButtonCornerShape instance, which is made from the value 8.
 */
package at.is24.mobile.android.libcompose.widgets;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * Default values for Cosma widgets
 */
public abstract class CosmaWidgetDefaults
{

  public static final RoundedCornerShape ButtonCornerShape;

  static
  {
    float padding = 16;
    new PaddingValuesImpl( padding, padding, padding, padding );
    ButtonCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4( 8 );
  }
}
