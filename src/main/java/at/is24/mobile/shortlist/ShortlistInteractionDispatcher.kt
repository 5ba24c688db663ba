/*
 * Turns each expose-card or shortlist interaction into one of four actions: a navigation call, a
 * reporting event, a one-click contact submission, or an update of the view model's deletion
 * selection. The single invoke entry point branches on the interaction's type, so shortlist-only
 * interactions go through the same listener as the common card ones. The deletion branch changes
 * the view model's marked-items collection and then publishes a copy to its edit-mode value, so
 * those two pieces of view model state change together. Before a one-click contact request is
 * submitted, a listener bound to that request is set on the contact use case.
 */
package at.is24.mobile.shortlist

import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.Configuration
import at.is24.mobile.contact.domain.ContactUseCase
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.saved.navigation.SavedNavigator
import at.is24.mobile.shortlist.reporting.ShortlistReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class ShortlistInteractionDispatcher(
    private val viewModel: ShortlistViewModel,
    private val navigator: SavedNavigator,
    private val reporter: ShortlistReporter,
    private val contactUseCase: ContactUseCase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ExposeCardInteractionListener,
    CoroutineScope {
    /**
     * Coroutines launched in this scope run on the provider's background dispatcher.
     */
    override val coroutineContext: CoroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    override fun invoke(interaction: ExposeCardInteraction) {
        when (interaction) {
            is ExposeCardInteraction.OpenExpose ->
                navigator.navigateToExpose(
                    expose = interaction.expose,
                    referrer = ExposeReferrer.ShortList,
                    galleryItemPosition = interaction.galleryItemPosition,
                    visibleElements = interaction.transitionElements,
                )

            is ExposeCardInteraction.OpenContactForm -> {
                // The event is sent before navigating and tags the mail contact as coming from the
                // shortlist.
                reporter.reporting.trackEvent(
                    FirebaseReportingEvent("listview_contacted_mail")
                        .addParam("ga_cd_cxp_referrer", "shortlist"),
                )
                navigator.showContactForm(
                    interaction.expose,
                    referrer = ExposeReferrer.ShortList,
                    askForAddress = interaction.askAddress,
                )
            }

            is ExposeCardInteraction.OneClickContactRequest -> {
                // The listener has to be set before the submit call, so that a failure during
                // submission calls back into this particular interaction.
                contactUseCase.setListener(ContactUseCaseListener(interaction))
                contactUseCase.submitWithFieldsFromCache(
                    interaction.expose,
                    referrer = ExposeReferrer.ShortListOneClickRequest,
                    trigger = ContactTrigger.QUICKCONTACT,
                )
            }

            is ExposeCardInteraction.ExposeGalleryScrolled -> Unit /* no Op */

            is ExposeCardInteraction.OpenEditorialProperty -> {
                // The click is reported first, then the expose's first link is opened through the
                // navigator.
                reporter.reporting.trackEvent(ReportingEvent("shortlist", "plus", "clickout", "genossenschaft"))
                interaction.openFirstExposeLinkInWebView(navigator)
            }

            is ShortlistInteraction.CheckedExposeForDeletion -> {
                // The raw id is converted to an ExposeId so it matches the entries kept in
                // itemsMarkedForDeletion.
                val exposeId = ExposeId.toExposeId(interaction.expose.id)
                val checked = interaction.checked
                Logger.d("markExposeForDeletion: $exposeId, $checked")
                // A checked box adds the id and an unchecked box removes it. The collection's own
                // add and remove rules decide what happens for repeated toggles.
                if (checked) {
                    viewModel.itemsMarkedForDeletion.add(exposeId)
                } else {
                    viewModel.itemsMarkedForDeletion.remove(exposeId)
                }
                Logger.d("itemsMarkedForDeletion: ${viewModel.itemsMarkedForDeletion}")
                // toHashSet publishes a new copy on every toggle. Later edits to the marked items
                // therefore don't change a value that observers already hold.
                viewModel.inEditMode.value = viewModel.itemsMarkedForDeletion.toHashSet()
            }

            ShortlistInteraction.StartNewSearch -> navigator.navigateToSearchForm(null)
            // The empty lambda means nothing extra runs through this callback.
            ShortlistInteraction.OpenLoginForm -> navigator.navigateToLogin(LoginSource("shortlist")) { }

            is ShortlistInteraction.OpenSimilarProperties -> {
                // Builds a search for listings similar to this expose, starting from its real
                // estate type.
                val query = SearchQuery().withRealEstateType(interaction.expose.realEstateType)
                val marketingType = interaction.expose[ExposeCriteria.MARKETING_TYPE]
                // Each listed marketing type is stored under its criteria key, with that same
                // criteria as the value. Any other type adds no marketing criterion.
                when (marketingType) {
                    MarketingType.BUY -> query.put(SearchCriteria.BUY, SearchCriteria.BUY)
                    MarketingType.BUY_LEASEHOLD -> query.put(SearchCriteria.BUY_LEASEHOLD, SearchCriteria.BUY_LEASEHOLD)
                    MarketingType.RENT -> query.put(SearchCriteria.RENT, SearchCriteria.RENT)
                    MarketingType.RENT_TEMPORARY -> query.put(SearchCriteria.RENT_TEMPORARY, SearchCriteria.RENT_TEMPORARY)
                    MarketingType.RENT_LEASE -> query.put(SearchCriteria.RENT_LEASE, SearchCriteria.RENT_LEASE)
                    else -> Unit
                }
                // Price per square metre takes precedence over total price. For example, 1500 per
                // sqm gives rint(1800.0) = 1800.0, which is stored as the Range's first value with
                // null as its second, and the per-sqm flag is added too.
                if (interaction.expose.has(ExposeCriteria.PRICE_PER_SQM)) {
                    val pricePerSqmMax =
                        Math.rint(interaction.expose.require<Number>(ExposeCriteria.PRICE_PER_SQM).toDouble() * 1.2)
                    query.put(SearchCriteria.PRICE_RANGE, Range(pricePerSqmMax, null))
                    query.put(SearchCriteria.PRICE_SQM_FLAG, SearchCriteria.PRICE_SQM_FLAG)
                } else if (interaction.expose.has(ExposeCriteria.PRICE)) {
                    // Without a per-sqm price, the total price gets the same factor, so 249,900 ×
                    // 1.2 gives 299,880.0.
                    val priceMax = Math.rint(interaction.expose.require<Number>(ExposeCriteria.PRICE).toDouble() * 1.2)
                    query.put(SearchCriteria.PRICE_RANGE, Range(priceMax, null))
                }
                // Total area wins over living space when both are present. With neither, no area
                // criterion is added.
                val livingSpaceMax =
                    when {
                        interaction.expose.has(ExposeCriteria.TOTAL_AREA) ->
                            interaction.expose.require<Double>(ExposeCriteria.TOTAL_AREA)

                        interaction.expose.has(ExposeCriteria.LIVING_SPACE) ->
                            interaction.expose.require<Double>(ExposeCriteria.LIVING_SPACE)

                        else -> null
                    }
                // For example, 73.0 × 0.8 = 58.4, which rint rounds to 58.0.
                livingSpaceMax?.let { query.put(SearchCriteria.AREA_RANGE, Range(Math.rint(it * 0.8), null)) }
                if (interaction.expose.has(ExposeCriteria.NUMBER_OF_ROOMS)) {
                    val roomsMax = interaction.expose.require<Double>(ExposeCriteria.NUMBER_OF_ROOMS)
                    // The room count is passed unchanged as the Range's first value.
                    query.put(SearchCriteria.ROOMS_RANGE, Range(roomsMax, null))
                }

                // A city location is added only when both the city name and the full geocode id
                // exist. The geocode id fills both id and geoEntityId.
                val hierarchies =
                    if (interaction.expose.has(ExposeCriteria.OBJECT_CITY) &&
                        interaction.expose.has(ExposeCriteria.GEOCODE_ID_FULL)
                    ) {
                        val geocodeId = interaction.expose.require<String>(ExposeCriteria.GEOCODE_ID_FULL)
                        val city = interaction.expose.require<String>(ExposeCriteria.OBJECT_CITY)
                        GeoHierarchies(
                            listOf(
                                Location(
                                    id = geocodeId,
                                    name = city,
                                    locationType = Location.Type.city,
                                    geoEntityId = geocodeId,
                                ),
                            ),
                        )
                    } else {
                        null
                    }
                hierarchies?.let { query.put(SearchCriteria.LOCATIONS, it) }
                // The finished query opens the result list with the shortlist referrer.
                navigator.navigateToResultList(query, ResultListReferrer.SHORTLIST)
            }

            else -> Logger.e("${interaction::class.simpleName} not implemented")
        }
    }

    /**
     * Listener tied to one one-click request. Only an error or a failed submit from cached fields
     * triggers the request's fallback, and the other callbacks do nothing.
     */
    inner class ContactUseCaseListener(private val interaction: ExposeCardInteraction.OneClickContactRequest) :
        ContactUseCase.Listener {
        override fun onConfigurationLoaded(configurations: List<Configuration>) {}

        override fun onCanceled() {}
        override fun onRequestSend(isOneClickRequest: Boolean, hasPendingRequest: Boolean) {}
        /**
         * Both failure paths hand the same expose back, so the card can react to the one-click
         * request not being possible.
         */
        override fun onError(throwable: Throwable) {
            interaction.onOneClickRequestNotPossible(interaction.expose)
        }

        override fun onSubmitWithFieldsFromCacheNotPossible() {
            interaction.onOneClickRequestNotPossible(interaction.expose)
        }
    }
}
