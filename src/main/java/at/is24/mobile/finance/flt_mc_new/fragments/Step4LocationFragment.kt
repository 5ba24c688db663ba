/*
 * Builds the location step of a finance lead flow as a Compose screen where the user enters a zip
 * code. On creation, the activity-scoped location view model is seeded from the finance profile's
 * zip, but only when it does not already hold a valid one. The screen observes that zip: typing
 * updates it, and its validity enables submission. A valid submit records two reporting events and
 * posts calculator state moved to Step5_LoadOffers with the zip as the location.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Save
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.finance.flt_mc_new.FinanceLeadStep
import at.is24.mobile.finance.flt_mc_new.viewmodels.LocationSearchViewModel
import at.is24.mobile.finance.reporting.FinanceReportingData

class Step4LocationFragment : AbstractFinanceFragment() {

    /**
     * Scoped to the activity through the inherited factory, so a zip entered earlier outlives this
     * fragment's recreation.
     */
    private val locationViewModel by activityViewModels<LocationSearchViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = viewModel.state.value
        val profile = state?.financeProfile
        // The `!= true` check treats a null value the same as an invalid zip. A valid zip already
        // in the view model is kept rather than overwritten by the profile.
        if (locationViewModel.zipCode.value?.isValid != true) {
            if (profile != null && profile.plz.isNotEmpty()) {
                // The false flag matches what keystrokes pass below, so a seeded zip is handled
                // like typed input.
                locationViewModel.onZipCodeChanged(profile.plz, false)
            } else {
                locationViewModel.init()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                title = R.string.finquest_location_page_title,
                                onBackPressed = this@Step4LocationFragment::onBackPressed,
                                actions = {
                                    IconButton(onClick = this@Step4LocationFragment::onSaveForLaterClicked) {
                                        Icon(
                                            imageVector = Icons.Rounded.Save,
                                            contentDescription = null,
                                        )
                                    }
                                },
                            )
                        }
                    ) {
                        // EMPTY is shown until the LiveData first emits, so zipCode is never null
                        // during composition.
                        val zipCode by locationViewModel.zipCode.observeAsState(LocationSearchViewModel.ZipCode.EMPTY)
                        val isContinueEnabled = zipCode.isValid
                        // Recreated on each recomposition and reads the zipCode of that pass.
                        // Keyboard done and the continue button share it, so both paths behave the
                        // same.
                        fun submitCurrentZipIfValid() {
                            if (zipCode.isValid) {
                                val model = viewModel
                                val location = zipCode.value
                                val calculatorState = model.state.value
                                // With no calculator state, nothing is tracked or posted, and the
                                // submit does nothing.
                                if (calculatorState != null) {
                                    val financeReporter = model.financeReporter
                                    // The location entry is tracked before the CTA click, and both
                                    // are tracked before the state change.
                                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.EnterLocation(location)))
                                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.ClickCTALocation))
                                    // postValue hands the new state to observers asynchronously
                                    // rather than setting it immediately. The same zip fills both
                                    // location arguments.
                                    model.state.postValue(
                                        calculatorState.withUpdatedProfile(
                                            FinanceLeadStep.Step5_LoadOffers,
                                            location,
                                            location,
                                        )
                                    )
                                }
                            }
                        }
                        // Each keystroke goes to the view model. The updated zip and its validity
                        // flow back through zipCode.
                        Step4LocationContent(
                            zipCode = zipCode.value,
                            submitEnabled = isContinueEnabled,
                            onZipCodeChange = { locationViewModel.onZipCodeChanged(it, false) },
                            onKeyboardDoneClick = ::submitCurrentZipIfValid,
                            onContinueClick = ::submitCurrentZipIfValid,
                        )
                    }
                }
            }
        }
    }
}
