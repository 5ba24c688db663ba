/*
 * Shares one MortgageCalculatorViewModel across the hosting activity's fragments, built by the
 * injected factory, and resolves the display locale once. Back and save-for-later actions notify
 * the view model first, then hand control to the activity.
 */
package at.is24.mobile.finance.calculator.fragments

import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.log.Logger
import dagger.android.support.DaggerFragment
import java.util.Locale
import javax.inject.Inject

open class AbstractFinanceFragment : DaggerFragment() {

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  internal val viewModel: MortgageCalculatorViewModel by activityViewModels(
    factoryProducer = { factory }
  )

  internal val currentLocale: Locale by lazy {
    // This reads resources, so the fragment must be attached, and it throws if the configuration
    // lists no locale.
    ConfigurationCompat.getLocales(resources.configuration).get(0)!!
  }

  fun onBackPressed() {
    // We do not call finish() here; the hosting activity decides how to handle back navigation.
    try {
        viewModel.onBackClicked()
    } catch (e: Exception) {
      // Failures are logged and swallowed so that the dispatcher call below still runs.
      Logger.e(e, "Cannot return to old Activity")
    }
    activity?.onBackPressedDispatcher?.onBackPressed()
  }

  fun onSaveForLaterClicked() {
    viewModel.onSaveForLaterClicked()
    requireActivity().finish()
  }
}
