/*
 * Shows a bottom sheet where the user edits five additional purchase costs in Compose, each held
 * as a string in an activity-scoped AdditionalCostsViewModel. The purchase price comes from the
 * shared MortgageCalculatorViewModel. Each edit goes straight to a view model setter. Save stores
 * the values and dismisses the sheet. Cancel restores the saved snapshot, recomputes the sum, then
 * dismisses.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.finance.flt_mc_new.viewmodels.AdditionalCostsViewModel
import at.is24.mobile.ui.dialog.InjectingAutoExpandingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class Step1AdditionalCostsFragment : InjectingAutoExpandingBottomSheetDialogFragment(4) {

    /**
     * Must be assigned before either view model is first read, which happens in onCreate; reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    private val mainViewModel: MortgageCalculatorViewModel by activityViewModels { factory }

    /**
     * Scoped to the activity rather than this fragment, so edited and saved values outlive each
     * dismissal and are shared with other users of the same activity.
     */
    internal val viewModel: AdditionalCostsViewModel by activityViewModels { factory }


    private val numberTextHelpers by lazy {
        CommonNumberTextHelpers(resources)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recomputes the sum on creation so the total preview matches the current field values
        // before the first frame is drawn.
        viewModel.calculateSum()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold {
                        // Reads the state once per composition instead of observing it, so a price
                        // change while the sheet is open only shows after something else
                        // recomposes.
                        val financeData = mainViewModel.state.value
                        val price = financeData?.financeData?.purchasePrice

                        // The "0.0" initial value is shown only until the LiveData emits its first
                        // value.
                        val landTransferTax by viewModel.landTransferTax.observeAsState("0.0")
                        val contactCreationCosts by viewModel.contactCreationCosts.observeAsState("0.0")
                        val registrationFee by viewModel.registrationFee.observeAsState("0.0")
                        val agentCommission by viewModel.agentCommission.observeAsState("0.0")
                        val mortgageRegistration by viewModel.mortgageRegistration.observeAsState("0.0")
                        val totalPercentPreview by viewModel.totalPercentPreview.observeAsState(0.0)

                        Step1AdditionalCostsContent(
                            numberTextHelpers = numberTextHelpers,
                            price = price ?: 250.0,
                            totalPercentPreview = totalPercentPreview,
                            landTransferTax = landTransferTax,
                            onTaxChanged = viewModel::setLandTransferTax,
                            contactCreationCosts = contactCreationCosts,
                            onContactChanged = viewModel::setContactCreationCosts,
                            registrationFee = registrationFee,
                            onRegFeeChanged = viewModel::setRegistrationFee,
                            agentCommission = agentCommission,
                            onAgentComChanged = viewModel::setAgentCommission,
                            mortgageRegistration = mortgageRegistration,
                            onMortRegChanged = viewModel::setMortgageRegistration,
                            onSave = {
                                viewModel.saveValuesAndUpdateTotalPercentage()
                                dismiss()
                            },
                            onCancel = {
                                viewModel.run {
                                    // Writes the saved snapshot back into the mutable LiveData,
                                    // which discards any unsaved edits.
                                    _landTransferTax.value = landTransferSaved
                                    _contactCreationCosts.value = contactCreationCostsSaved
                                    _registrationFee.value = registrationFeeSaved
                                    _agentCommission.value = agentCommissionSaved
                                    _mortgageRegistration.value = mortgageRegistrationSaved
                                    // Must run after all five restores so the preview reflects the
                                    // restored values rather than the discarded edits.
                                    calculateSum()
                                }
                                dismiss()
                            },
                        )
                    }
                }
            }
        }
    }

    override fun configureBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        // Sizes the sheet to its Compose content rather than to a fixed expanded offset.
        behavior.isFitToContents = true
    }
}
