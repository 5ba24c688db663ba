/*
 * Holds one ComposableLambdaImpl created at class load, wrapping INSTANCE$2 taken from the
 * ContactDetailsForm lambda class.
 */
package at.is24.mobile.finance.calculator.composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$CountrySelectionKt {
  public static final ComposableLambdaImpl lambda_1;

  static {
    lambda_1 = new ComposableLambdaImpl(435297004, ContactDetailsFormKt$ContactDetailsForm$1.INSTANCE$2, false);
  }
}
