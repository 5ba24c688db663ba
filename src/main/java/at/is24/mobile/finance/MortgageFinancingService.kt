/*
 * Manages a user's mortgage financing data: it loads and saves finance data through a repository,
 * pairs that data with a forecast, fetches financing partners from the API under a timeout, and
 * submits automatic finance requests. Loading and API work run on the background dispatcher taken
 * from the provider at construction. Loading falls back to empty data on any exception, and the
 * partner fetch returns an empty list on timeout. Submission is gated by a Chameleon flag, and
 * each successful submission is followed by reporting events.
 */
package at.is24.mobile.finance

import at.is24.mobile.android.data.persistence.CountFinanceRequestsSentDaoImpl
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.api.FinancingApiClient
import at.is24.mobile.finance.calculator.FinancingForecastService
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.FinancingPartner
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.data.UserFinanceDataWithForecast
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.finance.reporting.FinanceReportingData
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

public class MortgageFinancingService(
    private val mortgageRepository: MortgageFinancingDataRepository,
    val countFinanceRequestsSentDao: CountFinanceRequestsSentDaoImpl,
    val financingApiClient: FinancingApiClient,
    val financeForecastService: FinancingForecastService,
    private val chameleon: Chameleon,
    private val financeReporter: FinanceReporter,
    private val cooCooClock: CuckooClock,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,

    ) {

    val backgroundDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    suspend fun getFinanceDataWithForecast(baseExpose: BaseExpose? = null): UserFinanceDataWithForecast =
        withContext(backgroundDispatcher) {
            // The forecast is computed from the data after withExposePrice, so it reflects
            // whatever that step changes; baseExpose may be null.
            val userFinanceData = getFinanceData().withExposePrice(baseExpose)
            val forecast = financeForecastService.getForecast(userFinanceData)
            Logger.d("userFinanceData: $userFinanceData")
            Logger.d("forecast: $forecast")
            UserFinanceDataWithForecast(userFinanceData, forecast)
        }

    // Falls back to empty finance data when the repository cannot be read
    suspend fun getFinanceData(): UserFinanceData = withContext(backgroundDispatcher) {
        try {
            mortgageRepository.loadUserFinanceData()
        } catch (e: Exception) {
            Logger.e(e, "Could not fetch FinanceData from repository")
            UserFinanceData()
        }
    }

    suspend fun updateUserFinanceData(financeData: UserFinanceData) {
        mortgageRepository.updateUserFinanceData(financeData)
    }

    suspend fun getAllFinancingPartners(): List<FinancingPartner> = withContext(backgroundDispatcher) {
        // If the client call takes longer than 7000 ms, it is cancelled and yields null, which
        // becomes an empty list; exceptions thrown by the client still propagate.
        withTimeoutOrNull(IN_DETAIL_FINANCING_PARTNERS_TIMEOUT) {
            financingApiClient.getAllFinancingPartners()
        }
            ?: run {
                Logger.e("Could not load FinancingPartners fast enough")
                emptyList()
            }
    }

    suspend fun submitAutoFinanceRequest(
        financeProfile: FinanceProfile,
        userFinanceData: UserFinanceData,
        exposeId: String?,
    ): List<FinancingPartner> {
        val sendToApi = chameleon.get(SEND_FINANCE_LEADS_TO_API)
        Logger.i(
            "submitting this finance lead request " +
                "(api=$sendToApi):\n$financeProfile\n$userFinanceData\nexposeId=$exposeId"
        )

        // With the flag off, nothing is sent or tracked and the caller gets an empty list, though
        // the request is still logged above.
        if (!sendToApi) {
            return listOf()
        }
        val partner = withContext(backgroundDispatcher) {
            // The forecast is recomputed here from the given data, not supplied by the caller.
            val forecast = financeForecastService.getForecast(userFinanceData)
            financingApiClient.submitAutoFinanceRequest(
                financeProfile,
                userFinanceData,
                forecast,
                exposeId
            )
        }

        // Tracks one FltOpened event per returned partner, duplicates included.
        partner.forEach {
            financeReporter.track(ReportingEvent.createFor(FinanceReportingData.FltOpened(it.id)))
        }

        // toSet keeps first-seen order, so ids a, b, a become "a; b" in the bank-selected
        // parameter.
        val partnerIds = partner
            .map { it.id }
            .toSet()
            .toList()

        // These three events are tracked once per submission, even when the API returned no
        // partners.
        financeReporter.track(ReportingEvent.createFor(FinanceReportingData.OfferLeadCTA))
        financeReporter.track(FirebaseReportingEvent("flt_contacted"))
        financeReporter.track(
            FirebaseReportingEvent("mcalculator_bank_selected")
                .addParam("param", partnerIds.joinToString("; "))
        )
        return partner
    }

    companion object {
        /**
         * In milliseconds, as withTimeoutOrNull takes a Long in milliseconds.
         */
        private const val IN_DETAIL_FINANCING_PARTNERS_TIMEOUT = 7000L
    }
}
