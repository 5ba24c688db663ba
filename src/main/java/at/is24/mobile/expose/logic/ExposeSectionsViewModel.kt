/*
 * Holds the state behind a listing's detail screen sections: from its injected services it builds
 * one helper or sub view model per section and exposes LiveData fields that the screen observes.
 * Each load method launches a coroutine on a shared scope, fetches data from a service or
 * repository and posts the result. Observers therefore receive it asynchronously on the main
 * thread. The loaders each take the listing as an argument and share no state beyond the LiveData
 * they write. Click handlers report events or navigate immediately.
 */
package at.is24.mobile.expose.logic

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.mobile.carousel.CarouselItemConverter
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.navigation.coordinators.navigateToSimilarPropertiesView
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.extensions.mutableLiveDataOf
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.contact.realtor.PropertyProviderViewModel
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.map.MapService
import at.is24.mobile.expose.api.AdPartnerLinkRepository
import at.is24.mobile.expose.api.CredibilityApiClient
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.section.badges.BadgesSectionLogic
import at.is24.mobile.expose.section.badges.ExposeBadgeData
import at.is24.mobile.expose.section.chancencheck.SolvencyViewModel
import at.is24.mobile.expose.section.children.ChildrenRepository
import at.is24.mobile.expose.section.children.ChildrenSectionLogic
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.contactform.ContactFormExposeViewModel
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesSectionsViewModel
import at.is24.mobile.expose.section.description.DescriptionContactReplacer
import at.is24.mobile.expose.section.features.FeaturesSectionLogic
import at.is24.mobile.expose.section.keyfacts.Keyfacts
import at.is24.mobile.expose.section.keyfacts.KeyfactsSectionLogic
import at.is24.mobile.expose.section.location.LocationSectionLogic
import at.is24.mobile.expose.section.location.LocationSectionState
import at.is24.mobile.expose.section.meta.MetaSectionPresenter
import at.is24.mobile.expose.section.notes.NotesSectionPresenter
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.expose.section.tours.ToursNavigation
import at.is24.mobile.expose.section.tours.ToursSectionLogic
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.home.HomeModule
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.commands.RouteNavigationCommand
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.search.services.SimilarSearchService

import com.valmelix.chameleon.Chameleon

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * The constructor is internal, so only code in this module can create instances. Parameters not
 * marked val are used only by the property initializers below and are not kept as fields, so later
 * methods reach those services only through the section objects.
 */
class ExposeSectionsViewModel internal constructor(
    private val exposeService: ExposeServiceImpl,
    private val adTargetingConverter: HomeModule,
    mapService: MapService,
    private val imageLoader: ImageLoader,
    criteriaMapper: ExposeCriteriaMapper,
    val chameleon: Chameleon,
    private val mortgageFinancingService: MortgageFinancingService,
    private val exposeSectionNavigations: ExposeCoordinator,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    val exposeReferrer: ExposeReferrer,
    toursNavigation: ToursNavigation,
    resources: StringResourceLoader,
    private val exposeReporter: ExposeReporter,
    descriptionContactReplacer: DescriptionContactReplacer,
    private val canHostLoginWall: CanHostLoginWall,
    financeReporter: FinanceReporter,
    navigator: NoNavControllerNavigator,
    adPartnerLinkRepository: AdPartnerLinkRepository,
    private val childrenRepository: ChildrenRepository,
    exposeCaller: ExposeCallerImpl,
    editorialPropertyUseCase: EditorialPropertyUseCase,
    fragmentManager: FragmentManager,
    val contactFormViewModel: ContactFormExposeViewModel,
    val contactFormVisibilityObserver: ContactFormVisibilityObserver,
    private val similarSearchService: SimilarSearchService,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val carouselItemConverter: CarouselItemConverter,
    credibilityApiClient: CredibilityApiClient,
    profileRepository: ProfileRepositoryImpl,
    contactNavigation: ContactNavigation,
) : ViewModel() {
    // Logs each construction with the instance's string form, so separate instances can be told
    // apart in the debug log.
    init {
        Logger.d("new instance of $this")
    }

    // The section helpers are built once per instance, in declaration order, after the init block.
    // Several share the same navigator, reporter, resources and dispatcher provider, so changing
    // one of those dependencies affects every section that received it.
    val locationSectionLogic = LocationSectionLogic(mapService, userFeatureAllowanceChecker, resources)
    val toursSectionLogic = ToursSectionLogic(toursNavigation, exposeReporter, exposeReferrer)
    val badgesSectionLogic = BadgesSectionLogic(resources)
    val keyfactsSectionLogic = KeyfactsSectionLogic(resources)
    val descriptionAndNotesSectionsViewModel = DescriptionAndNotesSectionsViewModel(
        exposeSectionNavigations,
        exposeReporter,
        resources,
        descriptionContactReplacer,
        contactNavigation
    )
    val mortgageCalculatorLightViewModel = MortgageCalculatorLightViewModel(
        financeReporter,
        mortgageFinancingService,
        exposeSectionNavigations,
        navigator,
        backgroundDispatcherProvider
    )
    val featuresSectionLogic = FeaturesSectionLogic(
        criteriaMapper,
        navigator,
        exposeReporter,
        exposeSectionNavigations,
        adPartnerLinkRepository,
        resources,
        backgroundDispatcherProvider
    )
    val childrenSectionLogic = ChildrenSectionLogic(
        navigator,
        criteriaMapper,
        exposeReferrer,
        resources
    )
    // The statistics section is backed by the solvency view model, which gets the credibility
    // client and the profile repository. Its paywall button is handled by
    // onStatisticsUnlockClicked below rather than inside that view model.
    val statisticsSectionViewModel = SolvencyViewModel(
        credibilityApiClient,
        profileRepository,
        navigator,
        backgroundDispatcherProvider
    )
    // The property provider section receives the fragment manager and the login wall host
    // directly, unlike the other sections.
    val propertyProviderSectionViewModel = PropertyProviderViewModel(
        exposeCaller,
        userFeatureAllowanceChecker,
        canHostLoginWall,
        exposeReferrer,
        fragmentManager,
        editorialPropertyUseCase,
        navigator
    )

    // The meta section only needs the coordinator, and the notes section only needs the listing
    // service, which also backs savedNotes below.
    val metaSectionPresenter = MetaSectionPresenter(exposeSectionNavigations)
    val notesSectionPresenter = NotesSectionPresenter(exposeService)

    /** The notes stored with the listing's favourite (null when it is no favourite or has none). */
    fun savedNotes(exposeId: String): String? = exposeService.favoritesCache.flow.value[exposeId]?.memo

    // Visibility flags for individual sections. Most start at null; showChildren starts at false.
    val showFomo = mutableLiveDataOf<Boolean?>(null)
    val showBadges = mutableLiveDataOf<ImmutableList<ExposeBadgeData>?>(null)
    val showChildren = mutableLiveDataOf<Boolean?>(false)
    val showFeatures = mutableLiveDataOf<Boolean?>(null)
    val showFinance = mutableLiveDataOf<Boolean?>(null)
    val showFraudInfo = mutableLiveDataOf<Boolean?>(null)
    val showFurtherNotes = mutableLiveDataOf<Boolean?>(null)
    val showLocationNotes = mutableLiveDataOf<Boolean?>(null)
    val showParent = mutableLiveDataOf<Boolean?>(null)
    val showTours = mutableLiveDataOf<Boolean?>(null)
    val adsTop = mutableLiveDataOf<PositionedAdModel?>(null)
    val adsBottom = mutableLiveDataOf<PositionedAdModel?>(null)
    // These two use plain MutableLiveData with no initial value, so observers receive nothing
    // until a loader posts. For similarSearchResults, a later null means the similar search
    // returned no results.
    val similarSearchResults = MutableLiveData<CarouselWidgetState?>()
    val keyfacts = mutableLiveDataOf<Keyfacts?>(null)
    val locationSectionState = MutableLiveData<LocationSectionState>()

    // The current listing, its parent project listing and that parent's other children. Parent and
    // children are filled only by loadParentAndChildren.
    val expose = mutableLiveDataOf<BaseExpose?>(null)
    val parentExpose = mutableLiveDataOf<BaseExpose?>(null)
    val parentsChildren = mutableLiveDataOf<ImmutableList<Expose>?>(null)

    // Derived from viewModelScope, so any load launched here is cancelled when the view model is
    // cleared. The label is passed to the error logging wrapper for failures in these coroutines.
    private val scope = viewModelScope.withErrorLogger("Error in ExposeSectionsViewModel")

    // The location state is computed inside the coroutine and posted later. The contact form setup
    // below runs at once and does not wait for it.
    fun displayFullExpose(baseExpose: BaseExpose) {
        scope.launch {
            // postValue can be called from any thread; if several posts arrive before the main
            // thread handles them, observers see only the last one.
            locationSectionState.postValue(locationSectionLogic.locationSectionState(baseExpose))
        }
        contactFormViewModel.setupOnce(baseExpose, exposeReferrer, ContactTrigger.EXPOSE_FORM)
    }

    /** The statistics' unlock button: reported, then the plus membership wall. */
    fun onStatisticsUnlockClicked(baseExpose: BaseExpose) {
        // The click is reported before the wall is shown, so it is recorded even if the user then
        // dismisses the wall.
        exposeReporter.report(ExposeReportingData.EXPOSE_STATISTICS_UNLOCK_PAYWALL_CLICKED)
        canHostLoginWall.showPlusMemberWall(baseExpose, LoginWallSource.EXPOSE_SECTIONS)
    }

    /** A similar listing's card opens it, as reached from this section (its own similar section stays hidden). */
    fun onSimilarListingClicked(exposeId: ExposeId) {
        val route = Navigation.Route.Expose.createRoute(exposeId, ExposeReferrer.ExposeSimilar.INSTANCE)
        // The coordinator's navigator is used as the activity that runs the command, which opens
        // ExposeActivity with the route built above.
        RouteNavigationCommand(ExposeActivity::class.java, route).invoke(exposeSectionNavigations.navigator as FragmentActivity)
    }

    // Delegates to the coordinator's extension, which opens the full list of properties similar to
    // this id.
    fun onSimilarShowAllClicked(exposeId: ExposeId) = exposeSectionNavigations.navigateToSimilarPropertiesView(exposeId)

    // Keyfacts are posted only after the finance data with forecast has been fetched, because they
    // are computed from both the listing and that data.
    fun loadFinanceData(expose: BaseExpose) {
        scope.launch {
            val financeDataWithForecast = mortgageFinancingService.getFinanceDataWithForecast(expose)
            keyfacts.postValue(keyfactsSectionLogic.getKeyfacts(expose, financeDataWithForecast))
        }
    }

    fun loadParentAndChildren(expose: BaseExpose) {
        scope.launch {
            // The parent id comes from the listing's criteria and is null when the listing has
            // none.
            val parentId = expose[ExposeCriteria.PARENT_EXPOSE_ID] as String?
            if (expose.isDeveloperProjectChild() && parentId != null) {
                val parentExposeResponse = exposeService.getExpose(ExposeId(parentId))
                if (parentExposeResponse != null) {
                    Logger.d("loadParentAndChildren getParentExpose $parentExposeResponse")
                    parentExpose.postValue(parentExposeResponse)
                }
            }

            // Siblings under the parent (or this expose's own children), without this expose itself
            val childrenResult = childrenRepository.fetchChildren(parentId ?: expose.id)
            // Example: listing B with parent P whose children are A, B and C leads to A and C
            // being posted. Without a parent id, the listing's own children are fetched and it is
            // filtered out the same way.
            val filteredChildren = childrenResult.filterNot { it.id == expose.id }
            Logger.d("loadParentAndChildren fetchChildren $filteredChildren")
            // Posted even when the filtered list is empty, so observers always receive a list once
            // the fetch succeeds.
            parentsChildren.postValue(filteredChildren.toImmutableList())
        }
    }

    fun loadSimilar(exposeId: String) {
        scope.launch {
            // A Loading state with an empty title and an empty query is posted first, so the
            // carousel can show progress before the search returns.
            similarSearchResults.postValue(CarouselWidgetState.Loading("", SearchQuery.empty()))
            val searchResults = similarSearchService.getSimilarExposes(exposeId)
            // An empty result posts null instead of a Loaded state with no items.
            if (searchResults.results.isNotEmpty()) {
                val carouselItem = searchResults.results.map(carouselItemConverter::exposeToCarouselItem)
                // The total count comes from the search response and can be larger than the number
                // of converted items. The title and query are left empty, as in the Loading state.
                val carouselWidgetState = CarouselWidgetState.Loaded(
                    carouselItem.toImmutableList(),
                    searchResults.totalResultsCount,
                    false,
                    "",
                    SearchQuery.empty()
                )
                Logger.d("loadSimilar $carouselWidgetState")
                similarSearchResults.postValue(carouselWidgetState)
            } else {
                similarSearchResults.postValue(null)
            }
            // Logged after posting, for both the empty and the non-empty case.
            Logger.d("loadSimilar searchResults $searchResults")
        }
    }
}
