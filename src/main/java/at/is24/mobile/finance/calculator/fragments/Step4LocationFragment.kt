/*
 * Shows the location step of the finance lead flow as a Compose screen: a themed scaffold with a
 * back action and a save action in the top bar, and zip code entry below it. The zip code lives in
 * an activity-scoped LocationSearchViewModel that onCreate seeds from the shared profile, and the
 * content redraws whenever that LiveData changes. The keyboard done action and the continue button
 * both go through one submit method. If the zip is valid and a profile exists, that method sends
 * two tracking events and then posts the next step and an updated profile to the shared view
 * model.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels

import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.finance.calculator.FinanceLeadStep
import at.is24.mobile.finance.calculator.viewmodels.LocationSearchViewModel
import at.is24.mobile.finance.flt_mc_new.fragments.Step4LocationContent
import at.is24.mobile.finance.reporting.FinanceReportingData

class Step4LocationFragment : AbstractFinanceFragment() {
    /**
     * Scoped to the activity, so any fragment of the same activity that requests it gets this same
     * instance, and the typed zip survives recreation of this fragment; it is built with the base
     * fragment's factory.
     */
    private val locationViewModel by activityViewModels<LocationSearchViewModel>(
        factoryProducer = { factory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, and the profile value passed in may
        // be null.
        locationViewModel.init(viewModel.profileState.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A ComposeView is returned in place of an inflated layout, so setContent describes the
        // whole screen.
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // Until the zip LiveData emits, the content renders with ZipCode.EMPTY, so
                    // submitEnabled at first follows EMPTY.isValid.
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                title = R.string.finquest_location_page_title,
                                onBackPressed = ::onBackPressed,
                                actions = {
                                    IconButton(onClick = ::onSaveForLaterClicked) {
                                        SaveIcon()
                                    }
                                },
                            )
                        },
                        content = { padding ->
                            val zipCodeState =
                                locationViewModel.zipCode.observeAsState(initial = LocationSearchViewModel.ZipCode.EMPTY)

                            Step4LocationContent(
                                zipCode = zipCodeState.value.value,
                                submitEnabled = zipCodeState.value.isValid,
                                onZipCodeChange = locationViewModel::onZipCodeChanged,
                                onKeyboardDoneClick = { submitCurrentZipIfValid(zipCodeState) },
                                onContinueClick = { submitCurrentZipIfValid(zipCodeState) },
                                modifier = Modifier.padding(padding),
                            )
                        },
                    )
                }
            }
        }
    }

    // Stores the entered zip code in the profile and moves on to loading offers.
    private fun submitCurrentZipIfValid(zipState: State<LocationSearchViewModel.ZipCode>) {
        // The keyboard done callback also leads here, so validity is checked again instead of
        // relying on the button's enabled state.
        if (zipState.value.isValid) {
            val model = viewModel
            val location = zipState.value.value
            val profileState = model.profileState
            val profile = profileState.value
            // With no profile, nothing happens: no tracking, no step change, and the user stays on
            // this screen.
            if (profile != null) {
                val financeReporter = model.financeReporter
                // The entered zip is passed into two fields of the event.
                financeReporter.track(
                    ReportingEvent.createFor(
                        FinanceReportingData.FltOpened(3772, "plz", location, "finanzierungsrechner_plz", location),
                    ),
                )
                financeReporter.track(ReportingEvent.createFor(FinanceReportingData.ClickCTALocation))
                // Both updates use postValue, so observers receive them on a later main-thread
                // pass rather than during this click. The step is posted before the profile.
                model.stepState.postValue(FinanceLeadStep.Step5_LoadOffers)
                // copy keeps every other profile field, and the zip goes into both plz and
                // locationLabel; for example, entering 1010 stores 1010 in each.
                profileState.postValue(profile.copy(plz = location, locationLabel = location))
            }
        }
    }
}
