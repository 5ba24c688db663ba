/*
 * Holds the default financing runtime, fixed to FinancingRuntime.TWENTYFIVE once when the class
 * loads.
 */
package at.is24.mobile.finance;

import at.is24.mobile.finance.data.FinancingRuntime;

public abstract class FinancingConstants {
  public static final FinancingRuntime DEFAULT_RUNTIME;

  static {
    DEFAULT_RUNTIME = FinancingRuntime.TWENTYFIVE;
  }
}
