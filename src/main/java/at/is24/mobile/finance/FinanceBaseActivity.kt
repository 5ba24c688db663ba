/*
 * Base activity that gives its subclasses a MortgageCalculatorViewModel, built lazily through an
 * injected ViewModelFactory.
 */
package at.is24.mobile.finance

import androidx.activity.viewModels
import at.is24.mobile.inject.ViewModelFactory

import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.nav.NavigatingActivity

import javax.inject.Inject

abstract class FinanceBaseActivity() : NavigatingActivity() {

  @Inject
  internal lateinit var factory: ViewModelFactory

  /**
   * The factory must be injected before viewModel is first read, because viewModels only calls the
   * lambda then.
   */
  internal val viewModel: MortgageCalculatorViewModel by viewModels { factory }
}
