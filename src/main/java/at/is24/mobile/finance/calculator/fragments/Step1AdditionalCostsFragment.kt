/*
 * Presents a bottom sheet where the user edits five additional purchase costs and sees a
 * percentage preview of their total. Both view models are scoped to the host activity and built by
 * the injected factory, so the sheet shares its AdditionalCostsViewModel with anything else in
 * that activity that requests it. onCreate recomputes the sum first. The composed content then
 * observes each LiveData field and writes edits straight back into the view model. Saving runs the
 * view model's save step before dismissing, while closing rolls the fields back first.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.finance.calculator.viewmodels.AdditionalCostsViewModel
import at.is24.mobile.finance.flt_mc_new.fragments.Step1AdditionalCostsContent
import at.is24.mobile.ui.dialog.InjectingAutoExpandingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold

internal class Step1AdditionalCostsFragment : InjectingAutoExpandingBottomSheetDialogFragment() {

    private val mainViewModel: MortgageCalculatorViewModel by activityViewModels { factory }
    internal val viewModel: AdditionalCostsViewModel by activityViewModels { factory }
    /**
     * Must be assigned before either view model is first read, which happens in onCreate. The
     * delegates resolve the factory lazily, and reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var factory: ViewModelProvider.Factory

    override fun configureBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        // Lets the sheet size itself to the composed content instead of stopping at a
        // half-expanded height.
        behavior.isFitToContents = true
    }

    /**
     * Lazy so that resources is only read on first composition, when the fragment is attached.
     */
    private val numberTextHelpers by lazy { CommonNumberTextHelpers(resources) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any content is composed, so the percentage preview matches the current field
        // values. Because the view model outlives this sheet, values from an earlier opening are
        // still present here.
        viewModel.calculateSum()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold {
                        // Each setter writes straight into the view model's mutable fields and
                        // recomputes the total. Close restores the *Saved copies, so only the save
                        // path keeps an edit. Until the first emission, each collected field is null.
                        Step1AdditionalCostsContent(
                            numberTextHelpers = numberTextHelpers,
                            totalBuyingPrice = viewModel.purchasePrice,
                            totalPercentPreview = viewModel.totalPercentPreview.observeAsState(0.0).value,
                            landTransferTax = viewModel.landTransferTax.observeAsState("").value,
                            setLandTransferTax = { viewModel._landTransferTax.value = it; viewModel.calculateSum() },
                            contactCreationCosts = viewModel.contactCreationCosts.observeAsState("").value,
                            setContactCreationCosts = { viewModel._contactCreationCosts.value = it; viewModel.calculateSum() },
                            registrationFee = viewModel.registrationFee.observeAsState("").value,
                            setRegistrationFee = { viewModel._registrationFee.value = it; viewModel.calculateSum() },
                            agentCommission = viewModel.agentCommission.observeAsState("").value,
                            setAgentCommission = { viewModel._agentCommission.value = it; viewModel.calculateSum() },
                            mortgageRegistration = viewModel.mortgageRegistration.observeAsState("").value,
                            setMortgageRegistration = { viewModel._mortgageRegistration.value = it; viewModel.calculateSum() },
                            onSaveClicked = {
                                viewModel.saveValuesAndUpdateTotalPercentage()
                                dismiss()
                            },
                            onCloseClicked = {
                                // Discard edits by restoring the last saved values
                                viewModel.apply {
                                    _landTransferTax.value = landTransferSaved
                                    _contactCreationCosts.value = contactCreationCostsSaved
                                    _registrationFee.value = registrationFeeSaved
                                    _agentCommission.value = agentCommissionSaved
                                    _mortgageRegistration.value = mortgageRegistrationSaved
                                    // Recalculated once after all five fields are restored, so the
                                    // preview reflects the saved values rather than a mix of saved
                                    // and edited ones.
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
