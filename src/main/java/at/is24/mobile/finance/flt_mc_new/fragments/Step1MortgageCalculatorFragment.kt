/*
 * Renders the first mortgage-calculator step as a Compose screen inside a fragment and links two
 * view models. The screen reads the calculator state from the inherited viewModel through
 * observeAsState and sends each edit back through that view model's setters. An activity-scoped
 * AdditionalCostsViewModel feeds its total percentage into the calculator state. In turn, any
 * calculator state with a positive purchase price makes it call calculateSum again. onCreateView
 * registers both observers before it starts an initial sum and save.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.finance.MortgageFinancingCalculations
import at.is24.mobile.finance.flt_mc_new.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.flt_mc_new.viewmodels.AdditionalCostsViewModel
import at.is24.mobile.log.Logger
import at.is24.mobile.util.StringUtils
import kotlin.math.rint

/**
 * viewModel, factory and currentLocale come from AbstractFinanceFragment, and every method here
 * relies on them.
 */
internal class Step1MortgageCalculatorFragment : AbstractFinanceFragment() {

    /**
     * Because it is activity-scoped, any fragment of the same activity that asks for it through
     * activityViewModels gets this same instance rather than a fresh one.
     */
    val costsViewModel by activityViewModels<AdditionalCostsViewModel> { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A plain cast that throws ClassCastException if the host is another activity; the cast is
        // needed because the costs dialog is shown through this host's supportFragmentManager.
        val hostActivity = activity as MortgageCalculatorComposeActivity
        // The formatter is built once for each created view and passed down as a format function
        // reference.
        val currencyFormatter = StringUtils.getCurrencyFormatterForLocale(currentLocale)
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // The content lambda recomposes on every state change. A null state yields
                    // null fields, and the financing period then falls back to DEFAULT_RUNTIME.
                    // rint rounds additional costs to the nearest whole number with ties to even,
                    // so 2.5 becomes 2.0 and 2.7 becomes 3.0.
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                title = R.string.mortgage_calculator_title,
                                onBackPress = { onBackPressed() },
                                actions = {
                                    IconButton(
                                        onClick = { onSaveForLaterClicked() },
                                        content = {
                                            Icon(
                                                imageVector = Icons.Filled.Favorite,
                                                contentDescription = null,
                                            )
                                        }
                                    )
                                },
                            )
                        },
                        content = {
                            val financeData by viewModel.state.observeAsState()
                            val totalInterest = financeData?.financeData?.interest
                            val totalInstallment = financeData?.financeData?.calculatedOffer
                            val equityCapitalAmount = financeData?.financeData?.equityCapitalOrDefault

                            val additionalCosts = financeData?.financeData?.additionalCosts?.let { rint(it) }
                            val mortgage = financeData?.financeData?.mortgageNetAmount
                            val purchasePrice = financeData?.financeData?.purchasePrice
                            val financingPeriod = financeData?.financeData?.runtimeOrDefault
                                ?: MortgageFinancingCalculations.DEFAULT_RUNTIME
                            val request = viewModel.lastRequestResult
                            Logger.d("new state: ${financeData?.financeData}")
                            MortgageCalcNewContent(
                                currencyFormatter = currencyFormatter::format,
                                totalInstallment = totalInstallment,
                                totalInterest = totalInterest,
                                purchasePrice = purchasePrice,
                                equityCapitalAmount = equityCapitalAmount,
                                additionalCosts = additionalCosts,
                                mortgage = mortgage,
                                financingPeriod = financingPeriod,
                                locale = currentLocale,
                                onPurchasePriceChange = viewModel::setPurchasePrice,
                                onEquityCapitalChange = viewModel::setEquityCapital,
                                onAdditionalCostsButtonClick = {
                                    Step1AdditionalCostsFragment().show(
                                        hostActivity.supportFragmentManager.beginTransaction(),
                                        Step1AdditionalCostsFragment::class.simpleName
                                    )
                                },
                                onFinancingPeriodChange = viewModel::setFinancingRuntime,
                                onSubmitButtonClick = { viewModel.onSubmitCalculator() },
                                isSubmittable = viewModel::isCalculatorSubmittable,
                                lastRequestState = request,
                            )
                        },
                    )
                }
            }
        }

        // Push the additional-costs percentage into the calculator state
        costsViewModel.totalPercent.observe(viewLifecycleOwner) {
            // Reads the latest state instead of keeping a captured one, and drops the percentage
            // while no calculator state exists yet.
            val lastState = viewModel.state.value
            if (lastState != null) {
                // postValue delivers asynchronously, and the new state then reaches the state
                // observer registered below.
                viewModel.state.postValue(lastState.withUpdatedFinanceData(newAdditionalCosts = Percentage(it.percent)))
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // A null state or a null price counts as 0.0, so only a positive price such as
            // 250000.0 triggers recalculation.
            if ((it?.financeData?.purchasePrice ?: 0.0) > 0.0) {
                costsViewModel.calculateSum()
            }
        }

        // These run directly when the view is created. Their results reach the observers above
        // only once viewLifecycleOwner is at least STARTED.
        costsViewModel.calculateSum()
        costsViewModel.saveValuesAndUpdateTotalPercentage()

        return composeView
    }
}
