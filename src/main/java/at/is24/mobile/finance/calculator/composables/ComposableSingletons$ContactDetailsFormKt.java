/*
 * Holds one ComposableLambdaImpl wrapping ContactDetailsForm's INSTANCE$1, created once at class
 * load and then reused.
 */
package at.is24.mobile.finance.calculator.composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ContactDetailsFormKt {
  public static final ComposableLambdaImpl lambda_1;

  static {
    lambda_1 = new ComposableLambdaImpl(414876961, ContactDetailsFormKt$ContactDetailsForm$1.INSTANCE$1, false);
  }
}
