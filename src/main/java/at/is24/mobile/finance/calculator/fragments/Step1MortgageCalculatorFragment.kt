/*
 * Hosts step one of the mortgage calculator in a ComposeView. When the view is created, the
 * additional-costs view model recomputes its totals, and two links are set up with viewModel.
 * While the view is resumed, each financeData purchase price is copied into the costs view model.
 * Each totalPercent it publishes is sent back to viewModel as the additional-costs percentage. The
 * Compose content reads finance data, forecast state and request result from viewModel and passes
 * values, setters and activity actions down to MortgageCalcNewContent.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.State
import at.is24.mobile.finance.FinancingConstants
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.viewmodels.AdditionalCostsViewModel
import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.flt_mc_new.fragments.MortgageCalcNewContent
import at.is24.mobile.util.StringUtils
import kotlinx.coroutines.launch

class Step1MortgageCalculatorFragment : AbstractFinanceFragment() {
    /**
     * activityViewModels scopes this instance to the hosting activity, so it outlives this
     * fragment's view and keeps its values across view recreation.
     */
    private val costsViewModel: AdditionalCostsViewModel by activityViewModels { factory }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This cast throws ClassCastException unless the fragment is hosted by
        // MortgageCalculatorComposeActivity; the button and cost actions below rely on it.
        val activity = activity as MortgageCalculatorComposeActivity
        // The formatter is built once per view creation from currentLocale and is reused by every
        // value formatted below.
        val currencyFormatterForLocale = StringUtils.getCurrencyFormatterForLocale(currentLocale)
        // Runs on every view creation, so the sum and total percentage are refreshed before the
        // observers below are attached.
        costsViewModel.calculateSum()
        costsViewModel.saveValuesAndUpdateTotalPercentage()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts on return. Because
            // financeData can be collected with collectAsState() without an initial value, it is a
            // StateFlow, so each restart first gets its current value again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.financeData.collect { financeData ->
                    financeData?.let { costsViewModel.updatePurchasePrice(it.purchasePrice) }
                }
            }
        }
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, which
        // stops duplicate observers piling up across recreations.
        costsViewModel.totalPercent.observe(viewLifecycleOwner) { totalPercent ->
            viewModel.setAdditionalCostsPercentage(totalPercent)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = { MortgageCalculatorTopBar(navigationModel = MortgageCalculatorTopBarNavigationModel(::onBackPressed)) },
                    ) {
                        // Each collectAsState makes composition re-run whenever its flow emits.
                        val financeData by viewModel.financeData.collectAsState()
                        val financingForecastState by viewModel.financingForecastState.collectAsState()
                        val financingRequestSentResult by viewModel.financingRequestSentResult.collectAsState()
                        // Until a forecast has loaded, the monthly rate, interest and loan are null: they show empty.
                        val forecast = (financingForecastState as? State.Success<FinancingForecast>)?.data
                        MortgageCalcNewContent(
                            // Until the finance data has loaded a value is null: it shows empty.
                            valueFormatter = { value -> value?.let(currencyFormatterForLocale::format).orEmpty() },
                            calculatedOffer = forecast?.monthlyMortgage,
                            interest = forecast?.averageInterestRate,
                            purchasePrice = financeData?.purchasePrice,
                            equityCapital = financeData?.equityCapitalOrDefault,
                            additionalCosts = financeData?.additionalCosts,
                            mortgageNetAmount = forecast?.loan,
                            financingRuntime = financeData?.runtimeOrDefault ?: FinancingConstants.DEFAULT_RUNTIME,
                            currentLocale = currentLocale,
                            setPurchasePrice = viewModel::setPurchasePrice,
                            setEquityCapital = viewModel::setEquityCapital,
                            onExternalCostsClicked = { activity.showAdditionalCosts() },
                            setFinancingRuntime = viewModel::setFinancingRuntime,
                            onSubmitClicked = { activity.submitFinancingRequest() },
                            isSubmittable = viewModel::isSubmittable,
                            result = financingRequestSentResult,
                        )
                    }
                }
            }
        }
    }
}
