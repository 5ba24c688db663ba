/*
 * Shows a themed loading screen while partner availability is fetched, then moves the flow to the
 * next step. onStart passes the current finance data and profile from viewModel.state to the
 * activity-scoped partners view model. The composed content observes that model's availability
 * value and, after a fixed wait, writes a new step into viewModel.state: contact details when
 * partners are available, the no-offers step otherwise.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels

import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.finance.flt_mc_new.FinanceLeadStep
import at.is24.mobile.finance.flt_mc_new.step_offering_partners.Step5OffersLoadingContent
import at.is24.mobile.finance.flt_mc_new.viewmodels.AvailableFinancePartnersViewModel

import kotlinx.coroutines.delay

class Step5LoadOffersFragment : AbstractFinanceFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its loaded result.
     */
    private val availableFinancePartnersViewModel: AvailableFinancePartnersViewModel
        by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CosmaTheme {
                CosmaScaffold(topBar = {
                    CosmaTopBar(
                        titleRes = R.string.finquest_offers_title_get_offer,
                        navigationAction = ::onBackPressed,
                        actions = {
                            IconButton(::onSaveForLaterClicked) { Icon(Icons.Default.Close, null) }
                        },
                    )
                }) {
                    // Passed to the loading content, and also the base for the wait below: 700 ms
                    // × 4 = 2800 ms before navigating.
                    val animationDelay = 700L
                    val areFinancePartnersAvailable by availableFinancePartnersViewModel.areFinancePartnersAvailable.observeAsState()

                    // Keyed on the observed value, so each change cancels the running wait and
                    // starts it again. While the value is still null, the wait ends without any
                    // action.
                    LaunchedEffect(areFinancePartnersAvailable) {
                        // Let the loading animation play before moving to the next step
                        delay(animationDelay * 4)
                        if (areFinancePartnersAvailable != null) {
                            val available = areFinancePartnersAvailable!!
                            val state = viewModel.state.value
                            // With no current state, nothing is posted and the screen stays on the
                            // loading animation.
                            if (state != null) {
                                if (available) {
                                    viewModel.state.postValue(state.copy(step = FinanceLeadStep.Step6_ContactDetails))
                                } else {
                                    viewModel.state.postValue(state.copy(step = FinanceLeadStep.Step5_NoOffers))
                                }
                            }
                        }
                    }

                    Step5OffersLoadingContent(animationDelay)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the load is repeated each time the fragment becomes visible
        // again. Both reads throw if state has no value yet.
        val financeData = viewModel.state.value!!.financeData
        val financeProfile = viewModel.state.value!!.financeProfile
        availableFinancePartnersViewModel.loadAvailableFinancePartners(financeData, financeProfile)
    }
}
