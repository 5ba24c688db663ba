/*
 * Base fragment that shares one activity-scoped MortgageCalculatorViewModel among its subclasses
 * and reports back and save-for-later actions to it before leaving the screen.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import dagger.android.support.DaggerFragment
import java.util.Locale
import javax.inject.Inject

open class AbstractFinanceFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Activity-scoped, so sibling fragments share one instance; the factory must be injected
     * before first access.
     */
    internal val viewModel: MortgageCalculatorViewModel by activityViewModels { factory }

    val currentLocale: Locale by lazy {
        // The !! throws if the configuration lists no locale.
        ConfigurationCompat.getLocales(resources.configuration).get(0)!!
    }

    fun onBackPressed() {
        viewModel.onBackClicked()
        requireActivity().onBackPressed()
    }

    fun onSaveForLaterClicked() {
        viewModel.onSaveForLaterClicked()
        // Closes the whole activity, not just this fragment.
        requireActivity().finish()
    }
}
