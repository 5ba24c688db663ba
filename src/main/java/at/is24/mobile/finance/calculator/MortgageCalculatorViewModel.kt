/*
 * Drives a multi-step mortgage calculator: load builds the starting finance data from service
 * defaults, the expose price and any supplied values, reads the stored profile and picks the first
 * step. Each edit replaces the value in financeData, and financeForecast turns every new value
 * into Loading, Success or error states by asking the forecast service again. Steps are posted to
 * stepState, and later steps save the input through the service and post tracking events. The last
 * step stores the profile in preferences, submits the request and records the outcome. load must
 * run before the setters, because updateFinanceData changes nothing while financeData is null.
 */
package at.is24.mobile.finance.calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.common.State
import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.common.extensions.orZero
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.calculator.fragments.FinancingRequestSentResult
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.finance.reporting.FinanceReportingData
import at.is24.mobile.log.Logger
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Date

// Preference keys under which the finance profile cache stores its data
private const val PROFILE_KEY = "at.is24.mobile.finance.FinanceProfileCache.profile"
/**
 * Written at submit time with the current epoch milliseconds from Date().time.
 */
private const val PROFILE_TIMESTAMP_KEY = "at.is24.mobile.finance.FinanceProfileCache.timestamp"

@OptIn(ExperimentalCoroutinesApi::class)
internal class MortgageCalculatorViewModel(
    private val service: MortgageFinancingService,
    private val financeProfileCache: FinanceProfileCache,
    val financeReporter: FinanceReporter,
    private val chameleon: Chameleon,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    private val backgroundDispatcher = backgroundDispatcherProvider.backgroundDispatcher
    /**
     * Set only by submitFinanceRequestForProfile, to Success or Failure; null until a submission
     * has run.
     */
    var lastRequestResult: FinancingRequestSentResult? = null
        private set

    /**
     * Null until load finishes. While it is null the setters do nothing and the forecast shows
     * only Loading.
     */
    val financeData = MutableStateFlow<UserFinanceData?>(null)
    val financingRequestSentResult = MutableStateFlow<FinancingRequestSentResult?>(null)
    val profileState = MutableLiveData<FinanceProfile?>()
    val stepState = MutableLiveData<FinanceLeadStep>()
    /**
     * Kept from load. Its id goes into the submitted request, and whether it is set decides
     * hasFoundProperty in onSubmitCalculator.
     */
    private var expose: BaseExpose? = null

    fun load(
        expose: BaseExpose?,
        referrer: MortgageCalculatorReferrer,
        suppliedUserFinanceData: UserFinanceData?,
    ) {
        Logger.i("Load for expose with suppliedUserFinanceData=$suppliedUserFinanceData")
        this.expose = expose

        viewModelScope.launch(backgroundDispatcher) {
            val defaultsData = service.getFinanceData()
            // Each of the four fields taken from suppliedUserFinanceData replaces the default only
            // when it is non-null. All other fields come from the supplied data as they are. For
            // example, a supplied runtime with a null equityCapital keeps that runtime and takes
            // equity from the defaults. Without supplied data, the defaults with the expose price
            // are used whole.
            val financeData = defaultsData
                .withExposePrice(expose)
                .let {
                    suppliedUserFinanceData?.copy(
                        equityCapital = suppliedUserFinanceData.equityCapital ?: it.equityCapital,
                        runtime = suppliedUserFinanceData.runtime ?: it.runtime,
                        monthlyIncome = suppliedUserFinanceData.monthlyIncome ?: it.monthlyIncome,
                        monthlyExpenses = suppliedUserFinanceData.monthlyExpenses ?: it.monthlyExpenses,
                    ) ?: it
                }

            // A chart referrer skips to Step2 only when the merged equity is known.
            // EXPOSE_FINANCE_CHART with equityCapital null still starts at Step1.
            val step = when {
                referrer == MortgageCalculatorReferrer.EXPOSE_FINANCE_CHART &&
                        financeData.equityCapital != null -> FinanceLeadStep.Step2_AskProperty

                else -> FinanceLeadStep.Step1_CalculateMortgage
            }

            // A MutableStateFlow value can be set from this background coroutine, while the
            // LiveData fields below need postValue.
            this@MortgageCalculatorViewModel.financeData.value = financeData
            val defaultProfile = financeProfileCache.jsonIo.toJson(FinanceProfile())
            // When nothing is stored, the JSON of a default FinanceProfile is parsed, so
            // profileState gets a default profile.
            val storedProfile = financeProfileCache.preferences.getString(PROFILE_KEY, defaultProfile)!!
            profileState.postValue(
                financeProfileCache.jsonIo.fromJson(FinanceProfile::class.java, storedProfile)
            )
            stepState.postValue(step)

            Logger.i("financeDataState: $financeData")
            Logger.i("profileState: $profileState")
            Logger.i("stepState: $stepState")

            val referrerLabel = referrer.tealiumTrackingLabel
            // One opening report carries the referrer label in two fields. It is followed by a
            // generic event and a referrer-prefixed event.
            financeReporter.track(
                ReportingEvent.createFor(
                    FinanceReportingData.FltOpened(
                        3772,
                        "start",
                        referrerLabel,
                        "finanzierungsrechner_start",
                        referrerLabel
                    )
                )
            )
            financeReporter.track(FirebaseReportingEvent("flt_opened"))
            financeReporter.track(FirebaseReportingEvent("${referrer.firebaseReferrerLabel}_flt_opened"))
        }
    }

    /**
     * transformLatest cancels a forecast still running when new data arrives, so only the latest
     * input's result is emitted. Each value first emits Loading, and a null value stops there. The
     * inner catch turns a failed forecast into an error state and keeps the outer flow alive for
     * later edits.
     */
    val financeForecast = financeData.transformLatest {
        emitAll(
            flow {
                emit(State.Loading)
                if (it == null) return@flow
                emit(State.Success(service.financeForecastService.getForecast(it)))
            }.catch { emit(State.error(it)) }
        )
    }
        .onStart { emit(State.Loading) }
        .catch { emit(State.error(it)) }
    /**
     * Eagerly starts collecting when the view model is built, so the state follows financeData
     * even with no observer.
     */
    val financingForecastState = financeForecast.stateIn(viewModelScope, SharingStarted.Eagerly, State.Loading)

    // A cleared field arrives as null and counts as 0.
    fun setPurchasePrice(price: Double?) = updateFinanceData { it.copy(purchasePrice = price ?: 0.0) }
    fun setEquityCapital(equityCapital: Double?) = updateFinanceData { it.copy(equityCapital = equityCapital) }
    fun setFinancingRuntime(runtime: FinancingRuntime) = updateFinanceData { it.copy(runtime = runtime) }
    fun setAdditionalCostsPercentage(percentage: Percentage) =
        updateFinanceData { it.copy(additionalCostsPercentage = percentage) }

    /**
     * Applies change to a copy of the current value. A null value stays null.
     */
    private fun updateFinanceData(change: (UserFinanceData) -> UserFinanceData) {
        financeData.value = financeData.value?.let(change)
    }

    /**
     * Needs a positive purchase price. A cleared field becomes 0.0, so it gives false.
     */
    fun isSubmittable(): Boolean = (financeData.value?.purchasePrice ?: 0.0) > 0.0

    private suspend fun saveUserInputInFinancingRepo() {
        financeData.value?.let { service.updateUserFinanceData(it) }
    }

    fun isBudgetSubmittable(): Boolean {
        // A missing income or expense counts as 0 and passes. Only negative values, or no data at
        // all, give false.
        val data = financeData.value ?: return false
        val expensesValid = (data.monthlyExpenses ?: 0.0) >= 0.0
        val incomeValid = (data.monthlyIncome ?: 0.0) >= 0.0
        return expensesValid && incomeValid
    }

    fun onHasFoundProperty(found: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            // Without a loaded profile nothing is posted, and the step stays where it is.
            val updated = profileState.value?.copy(hasFoundProperty = found) ?: return@launch
            profileState.postValue(updated)
            stepState.postValue(FinanceLeadStep.Step3_AskBudget)
        }
    }

    /**
     * Saves the input first. hasFoundProperty then becomes true exactly when load received an
     * expose.
     */
    fun onSubmitCalculator(financeLeadStep: FinanceLeadStep) {
        viewModelScope.launch(backgroundDispatcher) {
            saveUserInputInFinancingRepo()
            profileState.postValue(
                profileState.value?.copy(
                    hasFoundProperty = expose != null,
                )
            )
            stepState.postValue(financeLeadStep)
        }
    }

    fun proceedWithBudget() {
        // The tracked amounts come from this snapshot, taken before launch, while
        // isBudgetSubmittable reads financeData at run time.
        financeData.value?.let {
            viewModelScope.launch(backgroundDispatcher) {
                saveUserInputInFinancingRepo()

                if (isBudgetSubmittable()) {
                    val income = it.monthlyIncome.orZero()
                    val expenses = it.monthlyExpenses.orZero()

                    // Amounts are cut to whole numbers by toInt, so 2499.9 is reported as "2499".
                    financeReporter.track(
                        ReportingEvent.createFor(
                            FinanceReportingData.FltOpened(
                                3772,
                                "einnahmen",
                                income.toInt().toString(),
                                "finanzierungsrechner_einnahmen",
                                income.toInt().toString()
                            )
                        )
                    )

                    financeReporter.track(
                        ReportingEvent.createFor(
                            FinanceReportingData.FltOpened(
                                3772,
                                "ausgaben",
                                expenses.toInt().toString(),
                                "finanzierungsrechner_ausgaben",
                                expenses.toInt().toString()
                            )
                        )
                    )

                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.ClickCTABudget))

                    // Step4 is posted only when the budget check passes. Otherwise the step does
                    // not change.
                    stepState.postValue(FinanceLeadStep.Step4_AskLocation)
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun submitFinanceRequestForProfile(financeProfile: FinanceProfile, financeData: UserFinanceData) {
        viewModelScope.launch(backgroundDispatcher) {
            // The profile is stored (apply writes asynchronously) before the request is sent, so
            // it stays saved even when submission fails, and the next load reads it back.
            val editor = financeProfileCache.preferences.edit()
            editor.putString(PROFILE_KEY, financeProfileCache.jsonIo.toJson(financeProfile))
            editor.putLong(PROFILE_TIMESTAMP_KEY, Date().time)
            editor.apply()

            // Any exception from the service yields Failure and FinishFailure. Success carries the
            // service result and the profile's email.
            val nextStep = try {
                val result = service.submitAutoFinanceRequest(financeProfile, financeData, expose?.id)
                lastRequestResult = FinancingRequestSentResult.Success(result, financeProfile.email)
                FinanceLeadStep.Step7_FinishSuccess
            } catch (exception: Exception) {
                Logger.e(exception, "could not submit finance request")
                lastRequestResult = FinancingRequestSentResult.Failure
                FinanceLeadStep.Step7_FinishFailure
            }
            // Set before the profile and step are posted, so an observer of the step can already
            // read the result.
            financingRequestSentResult.value = lastRequestResult

            profileState.postValue(financeProfile)
            stepState.postValue(nextStep)
        }
    }

    fun onBackClicked() {
        // At a step with no previousStep nothing is posted.
        stepState.value?.previousStep?.let { stepState.postValue(it) }
    }

    /**
     * Saves the input without changing the step.
     */
    fun onSaveForLaterClicked() {
        viewModelScope.launch(backgroundDispatcher) {
            saveUserInputInFinancingRepo()
        }
    }
}
