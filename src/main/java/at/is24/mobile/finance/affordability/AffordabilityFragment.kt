/*
 * Shows the affordability calculator as a full-screen dialog whose Compose content reads from and
 * writes to an activity-scoped AffordabilityViewModel. Edits flow from the composable into the
 * view model's setters, which recompute the result, and the LiveData the view model posts is
 * observed back into the UI. Each new dialog must call viewModel.init with this fragment so the
 * view model can later dismiss it. Submitting passes the maximum purchase price to the caller's
 * callback, sends analytics through the view model's reporter and then dismisses the dialog. A
 * second button opens the mortgage calculator with the current figures.
 */
package at.is24.mobile.finance.affordability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import at.is24.mobile.inject.ViewModelFactory

import at.is24.android.R
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.finance.affordability.components.AffordabilityContent
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * Implements CloseFragmentCallback so the view model can close this dialog through that interface
 * alone.
 */
class AffordabilityFragment : DaggerDialogFragment(), CloseFragmentCallback {

    /**
     * Set by whoever opens the dialog and receives the rounded maximum purchase price on submit;
     * if it is null, the price is not passed on but the events are still tracked.
     */
    var callback: ((maxBudget: Int) -> Unit)? = null

    @Inject lateinit var factory: ViewModelFactory

    @Inject lateinit var reporter: AffordabilityReporter

    /**
     * activityViewModels scopes the view model to the host activity, so its state and entered
     * values outlive this fragment and its recreation; factory is only read when the view model is
     * first accessed, after injection.
     */
    val viewModel: AffordabilityViewModel by activityViewModels { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState yields null until the LiveData holds a value, so the content
                // receives null data on the first frame, and each later post triggers a
                // recomposition.
                val affordabilityData by viewModel.state.observeAsState()
                val equityCapital by viewModel.equityCapital.observeAsState()
                val monthlyIncome by viewModel.monthlyIncome.observeAsState()
                val monthlyLoanCost by viewModel.monthlyLoanCost.observeAsState()
                val scrollState = rememberScrollState()
                Scaffold { innerPadding ->
                    AffordabilityContent(
                        data = affordabilityData,
                        equityCapital = equityCapital,
                        monthlyIncome = monthlyIncome,
                        monthlyLoanCost = monthlyLoanCost,
                        onGetFinancingClick = this@AffordabilityFragment::startFinancingTool,
                        onSearchNowClick = submit,
                        onEquityCapitalChanged = viewModel::setEquityCapital,
                        onMonthlyIncomeChanged = viewModel::setMonthlyIncome,
                        onMonthlyLoanCostChanged = viewModel::setMonthlyLoanCosts,
                        scrollState = scrollState,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per opened dialog. After recreation with a surviving view model only the
        // stored fragment is replaced, so the entered values stay and the open events are not
        // tracked again.
        if (savedInstanceState == null || viewModel.state.value == null) {
            viewModel.init(this)
        } else {
            viewModel.closeFragmentCallback = this
        }
    }

    // Opens the mortgage calculator with the computed purchase price and the entered equity and
    // income.
    private fun startFinancingTool() {
        // If no result has been posted yet, the purchase price falls back to the default of a
        // freshly constructed UserFinanceData.
        MortgageCalculatorComposeActivity.start(
            requireActivity(),
            MortgageCalculatorReferrer.AFFORDABILITY_CALCULATOR,
            null,
            UserFinanceData(
                purchasePrice = viewModel.state.value?.maxPurchasePrice?.toDouble() ?: UserFinanceData().purchasePrice,
                equityCapital = viewModel.equityCapital.value,
                monthlyIncome = viewModel.monthlyIncome.value,
            ),
        )
    }

    override fun getTheme() = R.style.Brand_Theme_FullScreenDialogFramgent

    /**
     * Used by the search button. With a result, it reports the price to callback and tracks the
     * inputs; without one, it only dismisses. Dismissal goes through the view model's stored
     * callback, which onViewCreated sets.
     */
    private val submit: () -> Unit
        get() = {
            viewModel.state.value?.let { state ->
                val maxPurchasePrice = state.maxPurchasePrice
                callback?.invoke(maxPurchasePrice)
                // These fallbacks match the view model's own defaults, and values are rounded to
                // whole units, so 3000.6 becomes 3001.
                val monthlyIncome = viewModel.monthlyIncome.value?.roundToInt() ?: MONTHLY_INCOME_DEFAULT
                val equityCapital = viewModel.equityCapital.value?.roundToInt() ?: EQUITY_CAPITAL_DEFAULT
                with(viewModel.reporter) {
                    track(
                        ReportingEvent(
                            "Affordability",
                            AnalyticsCategory.AFFORDABILITY_CALCULATOR.id,
                            "cta",
                            "submit",
                            name = "affordability_calculator_cta",
                            product = AnalyticsProduct.FINANCE,
                            parameter1 = "submit",
                        ),
                    )
                    // The four inputs are sent as separate events, after the CTA event and before
                    // the Firebase submit event.
                    trackUserInputValue(maxPurchasePrice, "kaufpreis")
                    trackUserInputValue(state.chosenMonthlyLoanRate, "kreditrate")
                    trackUserInputValue(monthlyIncome, "einkommen")
                    trackUserInputValue(equityCapital, "eigenmittel")
                    track(FirebaseReportingEvent("aff_submitted"))
                }
            }
            viewModel.closeFragmentCallback?.dismiss()
        }

    companion object {
        /**
         * Used only when the view model's LiveData hold null.
         */
        private const val MONTHLY_INCOME_DEFAULT = 3000
        private const val EQUITY_CAPITAL_DEFAULT = 100000
    }
}
