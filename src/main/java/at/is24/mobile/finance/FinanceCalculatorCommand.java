/*
 * Navigation command that opens the mortgage calculator screen. It stores a referrer, an optional
 * expose and optional user finance data. When the navigator runs it against an activity, it hands
 * all three to MortgageCalculatorComposeActivity.start.
 */
package at.is24.mobile.finance;

import androidx.fragment.app.FragmentActivity;

import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity;
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer;
import at.is24.mobile.finance.data.UserFinanceData;
import at.is24.mobile.nav.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class FinanceCalculatorCommand implements Navigator.Command {

  public final BaseExpose expose;
  public final UserFinanceData financeData;
  public final MortgageCalculatorReferrer referrer;

  /**
   * Only referrer is checked for null; expose and finance data may be null and are forwarded as
   * given.
   */
  public FinanceCalculatorCommand(BaseExpose expose,
      MortgageCalculatorReferrer referrer,
      UserFinanceData userFinanceData) {
    Intrinsics.checkNotNullParameter(referrer, "referrer");

    this.referrer = referrer;
    this.expose = expose;
    this.financeData = userFinanceData;
  }

  /** The expose section's form: the calculator opens on the expose without supplied finance data. */
  public FinanceCalculatorCommand(MortgageCalculatorReferrer referrer, BaseExpose expose) {
    this(expose, referrer, null);
  }

  @Override
  public final void navigateFrom(FragmentActivity activity) {
    // The calculator screen is launched from this activity, so a null activity is rejected before
    // start is called.
    Intrinsics.checkNotNullParameter(activity, "activity");

    MortgageCalculatorReferrer referrer = this.referrer;
    Intrinsics.checkNotNullParameter(referrer, "referrer");


    MortgageCalculatorComposeActivity.start(activity,
            referrer,
            this.expose,
            this.financeData);
  }
}
