package at.is24.mobile.finance

import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.InitializerViewModelFactory

import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.nav.NavigatingActivity

import javax.inject.Inject

abstract class FinanceBaseActivity() : NavigatingActivity() {

  @Inject
  internal lateinit var factory: InitializerViewModelFactory

  /**
   * The factory is read only on first access, so viewModel must not be used before injection sets
   * it.
   */
  protected val viewModel: MortgageCalculatorViewModel by viewModels { factory }
}
