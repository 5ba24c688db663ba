/*
 * Drives the keyfacts section of an expose. bind starts a background coroutine that computes a
 * mortgage offer from the user's stored finance data, or from defaults, and then returns to the
 * main thread to show it. ViewListener handles the section's clicks. It toggles the favorite for
 * this presenter's exposeId through the expose service and opens the finance calculator for the
 * expose it was built with.
 */
package at.is24.mobile.expose.section.keyfacts

import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.rx.SchedulingStrategy
import com.valmelix.chameleon.Chameleon
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyfactsSectionPresenter(
    val exposeId: ExposeId,
    val criteriaMapper: ExposeCriteriaMapper,
    val exposeService: ExposeService,
    val schedulingStrategy: SchedulingStrategy,
    val chameleon: Chameleon,
    private val mortgageFinancingService: MortgageFinancingService,
    private val exposeNavigator: ExposeNavigator,
    reporter: FinanceReporter,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    val disposables = CompositeDisposable()
    /**
     * Coroutines run on the injected background dispatcher; the string labels any error this scope
     * logs.
     */
    val scope = CoroutineScope(backgroundDispatcherProvider.backgroundDispatcher).withErrorLogger("Error in KeyfactsSectionPresenter")

    // Loads the user's finance data in the background and shows the resulting mortgage offer on the main thread.
    fun bind(expose: BaseExpose, sectionViewHolder: KeyfactsSectionView) {
        scope.launch {
            val averageInterestAllPartners = mortgageFinancingService.getAllPartnersAverageInterest()
            // With no stored finance data, a fresh UserFinanceData is used so an offer is still
            // computed.
            val financeData = mortgageFinancingService.getFinanceData() ?: UserFinanceData()
            // Applies the expose's buy price first, then the average interest across all partners.
            val financeData1 = financeData.withExposeBuyPrice(expose).withInterest(averageInterestAllPartners)
            // True only when the finance data carries equity capital; the view gets this flag
            // together with the offer.
            val isDataProvided = financeData1.equityCapital != null
            // The view is updated on the main thread, not on the background dispatcher the
            // computation ran on.
            withContext(Dispatchers.Main) {
                sectionViewHolder.displayMortgage(financeData1.getCalculatedOffer(), isDataProvided)
            }
        }
    }

    /**
     * Inner so it can reach the presenter's exposeId, exposeService and exposeNavigator; the
     * expose passed in is used only for calculator navigation.
     */
    inner class ViewListener(private val expose: BaseExpose) : KeyfactsSectionView.Listener {

        override fun onFavoriteIconClicked() {
            // Reads the current favorite state and does the opposite, reporting EXPOSE as the
            // source either way.
            if (exposeService.isFavorite(exposeId.value)) {
                exposeService.deleteFavorite(exposeId.value, ReportingPageSourceType.EXPOSE)
            } else {
                exposeService.makeFavorite(exposeId.value, ReportingPageSourceType.EXPOSE)
            }
        }

        override fun onFinanceLeadClicked() {
            exposeNavigator.navigateToFinanceCalculator(expose, MortgageCalculatorReferrer.EXPOSE_KEYFACTS_INLINE)
        }
    }

}
