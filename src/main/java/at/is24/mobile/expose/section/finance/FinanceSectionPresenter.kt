/*
 * Shows the financing section of an expose. Finance data and financing partners come from the
 * mortgage service. The presenter turns them into an offer text and an equity rating and pushes
 * these to a FinanceSectionView. prepare() can fetch both ahead of time. render() uses cached
 * partners at once, or fetches them in the background and renders on Main. The two cached fields
 * are shared between background coroutines and the main thread, and renderViews stores its
 * computed data for later renders and for the offer click.
 */
package at.is24.mobile.expose.section.finance

import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.FinanceCalculatorCommand
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.Equity
import at.is24.mobile.finance.data.EquityValuationRating
import at.is24.mobile.finance.data.FinancingPartner
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.log.Logger
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FinanceSectionPresenter(
    private val criteriaMapper: ExposeCriteriaMapper,
    private val exposeNavigator: ExposeNavigator,
    private val chameleon: Chameleon,
    private val resources: StringResourceLoader,
    private val reporting: FinanceReporter,
    private val mortgageService: MortgageFinancingService,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    /**
     * Service calls run on the background dispatcher under this scope's own Job.
     */
    private val scope = CoroutineScope(backgroundDispatcherProvider.backgroundDispatcher + Job())
        .withErrorLogger("Error in FinanceSectionPresenter")

    /**
     * Volatile because background coroutines read these fields while the main thread writes them.
     */
    @Volatile
    private var financeData: UserFinanceData? = null
    @Volatile
    private var financingPartners: List<FinancingPartner>? = null

    /**
     * Ensure that necessary finance-related data is available before rendering the view.
     *
     * If [financeData] is not set yet, try to get it from the [mortgageService].
     *
     * If [financingPartners] is not set yet or empty, try to get it from the [mortgageService].
     */
    fun prepare() {
        scope.launch {
            // Only missing values are fetched; a null result here means the field was already set
            // and is kept.
            val fetchedData = if (financeData == null) mortgageService.getFinanceData() else null
            val fetchedPartners =
                if (financingPartners.isNullOrEmpty()) mortgageService.getAllFinancingPartners() else null
            // Fields are written on Main only, where render() reads and writes them.
            withContext(Dispatchers.Main) {
                if (financeData == null) {
                    financeData = fetchedData
                }
                // Checked again on Main because render() may have filled the fields while the
                // fetch ran; a null fetch result never clears an existing list.
                if (financingPartners.isNullOrEmpty() && fetchedPartners != null) {
                    financingPartners = fetchedPartners
                }
            }
        }
    }

    fun render(view: FinanceSectionView, expose: BaseExpose, titleTextRes: Int?, subtitleTextRes: Int?) {
        view.setListener(ViewListener(expose))
        val helpers = FinanceTextHelpers(resources, titleTextRes, subtitleTextRes)

        val partners = financingPartners
        // With no cached partners, partners (and finance data if missing) are fetched off the main
        // thread and the view is rendered on Main; otherwise rendering happens synchronously from
        // the cache.
        if (partners == null) {
            scope.launch {
                val fetchedPartners = mortgageService.getAllFinancingPartners()
                val fetchedData = if (financeData == null) mortgageService.getFinanceData() else null
                val result = mortgageService.getPartnersAverageInterest(fetchedPartners.orEmpty())
                withContext(Dispatchers.Main) {
                    // Partners are replaced even when the fetch returned null, so the next render
                    // fetches again.
                    financingPartners = fetchedPartners
                    if (financeData == null) {
                        financeData = fetchedData
                    }
                    renderViews(view, expose, result, financeData, helpers)
                }
            }
        } else {
            val result = mortgageService.getPartnersAverageInterest(partners)
            renderViews(view, expose, result, financeData, helpers)
        }
    }

    private fun renderViews(
        view: FinanceSectionView,
        expose: BaseExpose,
        partnersAverageInterest: Double,
        existingFinanceData: UserFinanceData?,
        helpers: FinanceTextHelpers,
    ) {
        // For price on request no offer is computed and the stored finance data is not changed;
        // only its interest, if any, is shown.
        if (expose.isPriceOnRequest) {
            val priceOnRequestText = helpers.textPriceOnRequest()
            // leading part up to and including the first non-breaking space after index 2
            val firstLine = priceOnRequestText.substring(0..priceOnRequestText.indexOf('\u00a0', startIndex = 2))
            view.displayUntouchedMode(priceOnRequestText, firstLine)
            view.displayInterest(existingFinanceData?.interest)
        } else {
            val price = criteriaMapper.getPrice(expose)
            // Starts from the stored data, or defaults if none, and overrides price and interest
            // with this expose's price and the partners' average, so the offer is recomputed on
            // every render.
            val financeData = (existingFinanceData ?: UserFinanceData()).copy(
                price = price,
                interest = partnersAverageInterest
            )
            // Stored data chooses the mode: calculated mode with an equity rating, or untouched
            // mode.
            val useExistingFinanceData = existingFinanceData != null
            val (boldTextPart, firstFloatingText) = helpers.textFinancingOffer(financeData.calculatedOffer, useExistingFinanceData)
            if (useExistingFinanceData) {
                val equityCapitalQuotePercent = financeData.equityCapitalQuote * 100
                // Branches are tried top-down, so shared bounds go to the higher rating: 40.0
                // gives FIVE and 30.0 gives FOUR. A quote of 0.25 becomes 25.0, which gives THREE;
                // negative or NaN values give ZERO.
                val rating = when (equityCapitalQuotePercent) {
                    in 40.0..Double.POSITIVE_INFINITY -> EquityValuationRating.FIVE
                    in 30.0..40.0 -> EquityValuationRating.FOUR
                    in 22.5..30.0 -> EquityValuationRating.THREE
                    in 17.5..22.5 -> EquityValuationRating.TWO
                    in 10.5..17.5 -> EquityValuationRating.ONE
                    else -> EquityValuationRating.ZERO
                }

                val equity = Equity(financeData.equityCapitalOrDefault, equityCapitalQuotePercent, rating)
                view.displayCalculatedMode(boldTextPart, firstFloatingText, equity)
            } else {
                view.displayUntouchedMode(boldTextPart, firstFloatingText)
            }
            view.displayInterest(financeData.interest)
            // Storing the result makes later renders of a priced expose use calculated mode and
            // lets onGetOfferClicked navigate.
            this.financeData = financeData
        }
    }

    /**
     * Inner so clicks can reach the presenter's scope, services and current financeData.
     */
    private inner class ViewListener(private val expose: BaseExpose) : FinanceSectionView.Listener {
        override fun onRecalculateFinancingButtonClicked(referrer: MortgageCalculatorReferrer) {
            // Stored finance data is cleared in the background while tracking and navigation
            // happen at once, without waiting for it.
            scope.launch { mortgageService.updateUserFinanceData(null) }
            reporting.eventuallyTrackContactRequestClick(referrer)
            (exposeNavigator as ExposeCoordinator).navigateToFinanceCalculator(expose, referrer)
        }

        override fun onFinancingButtonClicked(referrer: MortgageCalculatorReferrer) {
            reporting.eventuallyTrackContactRequestClick(referrer)
            (exposeNavigator as ExposeCoordinator).navigateToFinanceCalculator(expose, referrer)
        }

        override fun onGetOfferClicked() {
            // Navigation is allowed only after prepare or render has set finance data; otherwise
            // an error is logged and nothing else happens.
            val financeData = financeData
            if (financeData != null) {
                val coordinator = exposeNavigator as ExposeCoordinator
                coordinator.navigator.navigate(
                    FinanceCalculatorCommand(MortgageCalculatorReferrer.EXPOSE_FINANCE_SECTION, expose)
                )
            } else {
                Logger.e("financeData should not be null at this point!")
            }
        }
    }
}
