/*
 * Holds the affordability calculator's inputs and derives a maximum purchase price and related
 * loan figures from them. Three LiveData inputs start with defaults, and each setter stores a new
 * value and then calls calculateAffordability. That method reads all inputs plus the interest rate
 * and posts a fresh AffordabilityData. init must run for each new screen: it stores the close
 * callback, sends the open events and computes once from the defaults. It then fetches saved
 * finance data in the background and recomputes with the saved equity and the forecast's average
 * interest rate.
 */
package at.is24.mobile.finance.affordability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.is24.mobile.common.extensions.mutableLiveDataOf

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AffordabilityViewModel(
    val reporter: AffordabilityReporter,
    private val mortgageFinancingService: MortgageFinancingService,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Coroutines run on the background dispatcher, and a throwable is passed to this lambda and
     * logged. If the fetch fails, the screen keeps its default rate and equity.
     */
    private val scope: CoroutineScope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) { throwable ->
        Logger.facade.e(throwable)
    }

    /**
     * calculateAffordability reads these with !!, so it relies on the non-null defaults; the shown
     * setters only ever store non-null numbers.
     */
    val equityCapital = mutableLiveDataOf(DEFAULT_EQUITY_CAPITAL)
    val monthlyIncome = mutableLiveDataOf(DEFAULT_MONTHLY_INCOME)
    val monthlyLoanCost = mutableLiveDataOf(DEFAULT_MAX_MONTHLY_LOAN_COSTS)

    /**
     * Stays empty until the first post arrives on the main thread, and the fragment checks this to
     * decide whether init is needed.
     */
    private val _state = MutableLiveData<AffordabilityData>()
    val state: LiveData<AffordabilityData> = _state

    /**
     * The fragment replaces this after recreation, so dismissal targets the current dialog.
     */
    var closeFragmentCallback: CloseFragmentCallback? = null
    val runtime: FinancingRuntime = FinancingRuntime.THIRTY
    /**
     * An annual percentage, so 1.22 means 1.22 %; it is replaced by the forecast average once that
     * has loaded.
     */
    var interestRate: Double = DEFAULT_INTEREST_RATE

    fun init(
        closeFragmentCallback: CloseFragmentCallback,
    ) {
        this.closeFragmentCallback = closeFragmentCallback
        reporter.track(
            ReportingEvent(
                "Affordability",
                AnalyticsCategory.AFFORDABILITY_CALCULATOR.id,
                "open",
                "result_list",
                name = "affordability_calculator_open",
                product = AnalyticsProduct.FINANCE,
                parameter1 = "result_list",
            ),
        )
        reporter.track(FirebaseReportingEvent("aff_opened"))
        // Computes from the defaults at once, so the screen has a result before the fetched data
        // arrives.
        calculateAffordability()

        scope.launch {
            with(mortgageFinancingService.getFinanceDataWithForecast()) {
                // LiveData.value may only be set on the main thread, so the fetched values are
                // applied there; monthly income is not taken from the service.
                withContext(Dispatchers.Main) {
                    // This overwrites any equity entered before the fetch returns, and a null
                    // saved value becomes the default.
                    this@AffordabilityViewModel.equityCapital.value =
                        userFinanceData.equityCapital ?: DEFAULT_EQUITY_CAPITAL
                    interestRate = financingForecast.averageInterestRate
                    calculateAffordability()
                }
            }
        }
    }

    /**
     * The UI supplies whole numbers, which are stored as Double; each setter recomputes
     * immediately.
     */
    fun setEquityCapital(value: Int) {
        equityCapital.value = value.toDouble()
        calculateAffordability()
    }

    fun setMonthlyIncome(value: Int) {
        monthlyIncome.value = value.toDouble()
        calculateAffordability()
    }

    fun setMonthlyLoanCosts(value: Int) {
        monthlyLoanCost.value = value.toDouble()
        calculateAffordability()
    }

    /**
     * Called from init and from every setter. postValue lets it run on any thread, and the result
     * is delivered later on the main thread.
     */
    fun calculateAffordability() {
        val monthlyLoanCostsRaw: Double = monthlyLoanCost.value!!
        // The total of all monthly payments the user could make over the full runtime.
        val fixedAnnuityPayment = monthlyLoanCostsRaw * runtime.inMonths()
        val copyOfEquityCapitalLive: Double = equityCapital.value!!
        // The monthly rate from the annual percentage, so 1.22 / 1200 ≈ 0.0010167.
        val i: Double = interestRate / (PERCENTAGE_DENOMINATOR * MONTHS_PER_YEAR)
        // q is the compounding factor over all months, and i * q / (q - 1) is the annuity factor,
        // the monthly payment per unit of loan. The price divides the total payments by (1.1 ×
        // annuity factor × years + 1), written with the factors 10 and 11, adds equity and divides
        // by 1.114.
        val q: Double = (1 + i).pow(runtime.inMonths())
        // purchase price that, together with 11.4 % incidental costs, is covered by loan and equity
        val maxPurchasePrice = (
            (fixedAnnuityPayment * 10 / (11 * (i * q / (q - 1)) * runtime.years + 10) + copyOfEquityCapitalLive) /
                (1 + 0.114)
            ).roundToInt().toDouble()
        // Fees of 11.4 % rounded to cents, so a price of 300000 gives 34200.00.
        val amountFees = round(0.114 * maxPurchasePrice * 100) / 100.0
        // The amount left to borrow, for example 300000 + 34200 − 100000 = 234200.
        val loanAfterDownPayment: Double = maxPurchasePrice + amountFees - equityCapital.value!!
        val loanInterest: Double = interestRate / (PERCENTAGE_DENOMINATOR * MONTHS_PER_YEAR)
        val loanQ: Double = (1 + loanInterest).pow(runtime.inMonths())
        // The annuity payment for that loan, rounded to cents and then scaled by runtime years and
        // 1.1, as in the denominator of the price formula.
        val monthlyLoanRateFromLoan: Double =
            round(loanInterest * loanQ / (loanQ - 1) * loanAfterDownPayment * 100) / 100.0 * runtime.years * 1.1
        // 40 % of monthly income, so 3000 × 0.4 = 1200.
        val maxPurchasePriceBalanced: Double = monthlyIncome.value!! * 0.4

        // All figures are rounded to whole units before posting except the interest rate, which is
        // passed unchanged.
        _state.postValue(
            AffordabilityData(
                amountFees.roundToInt(),
                loanAfterDownPayment.roundToInt(),
                monthlyLoanRateFromLoan.roundToInt(),
                maxPurchasePrice.roundToInt(),
                monthlyLoanCost.value!!.roundToInt(),
                maxPurchasePriceBalanced.roundToInt(),
                interestRate,
            ),
        )
    }

    companion object {

        /**
         * The starting inputs, shown before the user edits anything or saved data arrives.
         */
        private const val DEFAULT_MAX_MONTHLY_LOAN_COSTS = 1200.0
        private const val DEFAULT_EQUITY_CAPITAL = 100000.0
        private const val DEFAULT_MONTHLY_INCOME = 3000.0
        private const val DEFAULT_INTEREST_RATE = 1.22
        private const val PERCENTAGE_DENOMINATOR = 100.0
        private const val MONTHS_PER_YEAR = 12.0
    }
}
