/*
 * Shows a loading screen while the app checks whether finance partners can make an offer, then
 * moves the shared lead flow to the next step. onStart asks the partner view model to load
 * partners, using the finance data and profile held by the shared flow view model. The composed
 * content observes the result. After a fixed wait it posts either the contact-details step or the
 * no-offers step to viewModel.stepState, which drives navigation.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.finance.calculator.FinanceLeadStep
import at.is24.mobile.finance.calculator.viewmodels.AvailableFinancePartnersViewModel
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.flt_mc_new.step_offering_partners.Step5OffersLoadingContent
import kotlinx.coroutines.delay
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

class Step5LoadOffersFragment : AbstractFinanceFragment() {

    /**
     * Scoped to the activity through ownerProducer, so this instance and its loaded result are
     * shared with other fragments of the same activity. It is built with the base class's factory.
     */
    private val availableFinancePartnersViewModel: AvailableFinancePartnersViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { factory },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                R.string.finquest_offers_title_get_offer,
                                onBackPressed = this@Step5LoadOffersFragment::onBackPressed,
                                actions = {
                                    IconButton(onClick = this@Step5LoadOffersFragment::onSaveForLaterClicked) {
                                        saveForLaterIcon()
                                    }
                                },
                            )
                        },
                    ) { innerPadding ->

                        val areFinancePartnersAvailable = availableFinancePartnersViewModel.areFinancePartnersAvailable.observeAsState()
                        // Keyed on the observed value, so the effect is cancelled and restarted
                        // each time the value changes. While the value is still null, the effect
                        // only waits and posts nothing.
                        LaunchedEffect(areFinancePartnersAvailable.value) {
                            // Wait before moving on to the next step
                            delay(700L * 4)
                            if (areFinancePartnersAvailable.value != null) {
                                if (areFinancePartnersAvailable.value!!) {
                                    // postValue queues the step change to the main thread instead
                                    // of setting it directly from the coroutine.
                                    viewModel.stepState.postValue(FinanceLeadStep.Step6_ContactDetails)
                                } else {
                                    viewModel.stepState.postValue(FinanceLeadStep.Step5_NoOffers)
                                }
                            }
                        }

                        // The content draws without innerPadding applied.
                        Step5OffersLoadingContent(animationDelay = 700L)
                    }
                }
            }
        }

    /**
     * onStart runs each time the fragment becomes visible again, so the partner lookup is
     * requested again on every return.
     */
    override fun onStart() {
        super.onStart()

        // A load is requested only when both the finance data and the profile are non-null. If
        // either is missing, nothing is requested here and the screen keeps showing the loading
        // content.
        viewModel.financeData.value?.let {
            viewModel.profileState.value?.let { profile ->
                availableFinancePartnersViewModel.loadAvailableFinancePartners(it, profile)
            }
        }
    }
}
