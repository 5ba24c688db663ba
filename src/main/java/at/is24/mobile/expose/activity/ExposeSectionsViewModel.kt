/*
 * Backs an expose detail screen: it builds one helper object per screen section from the injected
 * services, then publishes loaded data and section visibility flags as LiveData and StateFlow for
 * the view to observe. The screen drives it by calling initExpose, checkUserLoginStates,
 * loadFinanceData, loadParentAndChildren and loadSimilar with the current expose. Each of those
 * methods launches coroutines on a viewModelScope-based scope and hands results back with
 * postValue. No call order is enforced between them. The init block separately collects
 * fraud-report results and turns them into snackbars and the showFraudInfo flag. showSimilar is
 * written both by checkUserLoginStates and by loadSimilar, so its value depends on which of them
 * posts last.
 */
package at.is24.mobile.expose.activity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.android.services.impl.SimilarSearchService
import at.is24.mobile.api.fraud.FraudService
import at.is24.mobile.carousel.SectionCarouselPresenter
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.ContactViewModel
import at.is24.mobile.contact.ExposeCaller
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsPresenter
import at.is24.mobile.contact.realtor.ContactRealtorLogic
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.coroutines.withErrorLogger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.domain.targeting.ExposeAdTargetingConverter
import at.is24.mobile.expose.activity.map.MapService
import at.is24.mobile.expose.activity.navigation.ExposeSectionNavigations
import at.is24.mobile.expose.api.AdPartnerLinkRepository
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.badges.BadgesSectionLogic
import at.is24.mobile.expose.section.children.ChildrenRepository
import at.is24.mobile.expose.section.children.ChildrenSectionLogic
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.contactform.ContactFormSectionLogic
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.expose.section.description.DescriptionContactReplacer
import at.is24.mobile.expose.section.description.DescriptionSectionLogic
import at.is24.mobile.expose.section.features.FeaturesSectionLogic
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionLogic
import at.is24.mobile.expose.section.keyfacts.KeyfactsSectionLogic
import at.is24.mobile.expose.section.location.LocationNavigation
import at.is24.mobile.expose.section.location.LocationSectionLogic
import at.is24.mobile.expose.section.similar.SimilarNavigator
import at.is24.mobile.expose.section.statistics.StatisticsSectionViewModel
import at.is24.mobile.expose.section.tours.ToursNavigation
import at.is24.mobile.expose.section.tours.ToursSectionLogic
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigator
import at.is24.mobile.profile.base.ProfileRepository
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Parameters without val can only be read by the property initializers below, which use them to
 * build section helpers. Parameters declared private val stay available to the methods.
 */
public class ExposeSectionsViewModel(
    private val exposeService: ExposeService,
    private val adTargetingConverter: ExposeAdTargetingConverter,
    private val mapService: MapService,
    private val imageLoader: ImageLoader,
    criteriaMapper: ExposeCriteriaMapper,
    private val chameleon: Chameleon,
    private val mortgageFinancingService: MortgageFinancingService,
    private val exposeSectionNavigations: ExposeSectionNavigations,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val exposeReferrer: ExposeReferrer,
    private val locationNavigation: LocationNavigation,
    private val contactNavigation: ContactNavigation,
    toursNavigation: ToursNavigation,
    resources: StringResourceLoader,
    private val exposeReporter: ExposeReporter,
    descriptionContactReplacer: DescriptionContactReplacer,
    userProfileRepository: ProfileRepository,
    canHostLoginWall: CanHostLoginWall,
    private val adsManager: CachedAdsManager,
    financeReporter: FinanceReporter,
    navigator: Navigator,
    adPartnerLinkRepository: AdPartnerLinkRepository,
    private val childrenRepository: ChildrenRepository,
    exposeCaller: ExposeCaller,
    private val managedCoroutineScope: LifecycleManagedCoroutineScope,
    editorialPropertyUseCase: EditorialPropertyUseCase,
    fragmentManager: FragmentManager,
    profileSettingsPresenter: ContactProfileSettingsPresenter,
    private val contactViewModel: ContactViewModel,
    private val contactFormVisibilityObserver: ContactFormVisibilityObserver,
    private val similarSearchService: SimilarSearchService,
    private val snackbarView: ExposeSnackbarView,
    private val fraudService: FraudService,
    private val similarNavigator: SimilarNavigator,
    private val carouselPresenter: SectionCarouselPresenter,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
) : ViewModel() {
    // Property initializers run in declaration order before the init block, so every helper exists
    // before fraud results are collected. The helpers share the same navigation, reporter and
    // resource instances passed to this ViewModel.
    private val locationSectionLogic: LocationSectionLogic =
        LocationSectionLogic(mapService, userFeatureAllowanceChecker, resources)
    private val toursSectionLogic = ToursSectionLogic(toursNavigation, exposeReporter, exposeReferrer)
    private val furtherNotesSectionLogic = FurtherNotesSectionLogic(exposeSectionNavigations)
    private val badgesSectionLogic: BadgesSectionLogic = BadgesSectionLogic(resources)
    private val keyfactsSectionLogic = KeyfactsSectionLogic(resources)
    private val descriptionSectionLogic = DescriptionSectionLogic(
        exposeSectionNavigations = exposeSectionNavigations,
        exposeReporter = exposeReporter,
        contactNavigation = contactNavigation,
        exposeReferrer = exposeReferrer,
        resources = resources,
        descriptionContactReplacer = descriptionContactReplacer,
    )
    // Public, so the screen can bind the statistics and mortgage calculator sections directly to
    // these objects instead of going through this ViewModel.
    val statisticsSectionViewModel = StatisticsSectionViewModel(
        exposeService = exposeService,
        profileRepository = userProfileRepository,
        canHostLoginWall = canHostLoginWall,
        exposeReporter = exposeReporter,
        backgroundDispatcherProvider = backgroundDispatcherProvider,
    )
    val mortgageCalculatorLightViewModel = MortgageCalculatorLightViewModel(
        financeReporter = financeReporter,
        mortgageFinancingService = mortgageFinancingService,
        exposeSectionNavigation = exposeSectionNavigations,
        navigator = navigator,
        backgroundDispatcherProvider = backgroundDispatcherProvider,
    )
    private val featuresSectionLogic = FeaturesSectionLogic(
        criteriaMapper = criteriaMapper,
        navigator = navigator,
        exposeReporter = exposeReporter,
        exposeSectionNavigations = exposeSectionNavigations,
        adPartnerLinkRepository = adPartnerLinkRepository,
        stringResourceLoader = resources,
        backgroundDispatcherProvider = backgroundDispatcherProvider,
    )
    private val childrenSectionLogic = ChildrenSectionLogic(navigator, criteriaMapper, exposeReferrer, resources)
    private val contactRealtorLogic = ContactRealtorLogic(
        resources = resources,
        exposeCaller = exposeCaller,
        exposeService = exposeService,
        exposeReferrer = exposeReferrer,
        imageLoader = imageLoader,
        userFeatureAllowanceChecker = userFeatureAllowanceChecker,
        canHostLoginWall = canHostLoginWall,
        lifecycleManagedCoroutineScope = managedCoroutineScope,
        editorialPropertyUseCase = editorialPropertyUseCase,
        fragmentManager = fragmentManager,
    )
    // The bound reference sends form submissions straight to contactViewModel.onSubmitClicked.
    private val contactFormSectionLogic = ContactFormSectionLogic(
        canHostLoginWall = canHostLoginWall,
        userFeatureAllowanceChecker = userFeatureAllowanceChecker,
        chameleon = chameleon,
        profileSettingsPresenter = profileSettingsPresenter,
        onSubmitClicked = contactViewModel::onSubmitClicked,
    )
    // Starts as null. The public expose is a read-only view of it, and contactButtonState emits
    // null for as long as it stays null.
    private val _expose = MutableStateFlow<Expose?>(null)
    public val expose = _expose.asStateFlow()

    // Recomputed for the latest expose only; older computations are cancelled.
    private val contactButtonState = _expose.transformLatest { emit(it?.let(contactRealtorLogic::getContactButtonState)) }
    // Flags initialised to null mean not yet decided, which observers can tell apart from false.
    // showChildren and showContactForm start as false instead.
    public val showBadges: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showChildren: MutableLiveData<Boolean> = MutableLiveData(false)
    public val showContactForm: MutableLiveData<Boolean> = MutableLiveData(false)
    public val showFeatures: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showFinance: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showFraudInfo: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showFurtherNotes: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showParent: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showSimilar: MutableLiveData<Boolean> = MutableLiveData(null)
    public val showTours: MutableLiveData<Boolean> = MutableLiveData(null)
    public val adsTop: MutableLiveData<AdvertisementViewState> = MutableLiveData(null)
    public val adsBottom: MutableLiveData<AdvertisementViewState> = MutableLiveData(null)
    // Created without a value, so observers receive nothing until loadSimilar posts results.
    public val similarSearchResults: MutableLiveData<SearchResults> = MutableLiveData()
    // Re-exposes the contact view model's state so the view can observe it without holding
    // contactViewModel itself.
    public val contactViewModelState = contactViewModel.state
    public val keyfacts: MutableLiveData<List<KeyFactItem>> = MutableLiveData(null)
    // Stays unset until initExpose posts the state computed by locationSectionLogic.
    public val locationSectionState: MutableLiveData<LocationSectionState> = MutableLiveData()
    public val parentExpose: MutableLiveData<Expose> = MutableLiveData(null)
    public val parentsChildren: MutableLiveData<List<Expose>> = MutableLiveData(null)
    public val userState: MutableLiveData<UserState> = MutableLiveData(null)
    public val contactFeatureAllowance: MutableLiveData<FeatureAllowance> = MutableLiveData(null)
    // Every load method launches here, so all of them are cancelled along with viewModelScope when
    // this ViewModel is cleared.
    private val scope: CoroutineScope = viewModelScope.withErrorLogger("Error in ExposeSectionsViewModel")

    init {
        // launchWhenStarted suspends collection whenever the lifecycle drops below STARTED.
        // Because of that, no snackbar is shown while the screen is not visible, and collection
        // resumes once it is started again.
        managedCoroutineScope.lifecycleCoroutineScope.launchWhenStarted {
            fraudService.sendFraudRequestResult.asSharedFlow().collect {
                // On a left result whose errorStatus is ease, only the ease-specific snackbar is
                // shown and showFraudInfo keeps its value. Any other left result hides the fraud
                // info and shows the generic failure message. A right result hides it and shows
                // the finished message.
                it.fold(ifLeft = {
                    if (it.errorStatus == ErrorStatus.ease) {
                        snackbarView.showSnackBar(SnackbarData(R.string.exposer_fraud_failed_during_ease_error))
                    } else {
                        // Assigning value directly works here because lifecycle coroutine scopes
                        // run on the main thread.
                        showFraudInfo.value = false
                        snackbarView.showSnackBar(SnackbarData(R.string.exposer_fraud_failed))
                    }
                }, ifRight = {
                    showFraudInfo.value = false
                    snackbarView.showSnackBar(SnackbarData(R.string.exposer_fraud_finished))
                })
            }
        }
    }

    // Returns null when the parent expose can't be loaded.
    private suspend fun getParentExpose(parentExposeId: String): Expose? {
        // If the service returns a BaseExpose that is not an Expose, the cast throws. The catch
        // turns that into null, the same way as a failed request.
        return try {
            exposeService.getExposeSynchronous(parentExposeId, true) as Expose
        } catch (e: Exception) {
            Logger.e(e, "could not fetch parent expose")
            null
        }
    }

    // The collector runs until the scope is cancelled, and each call adds another collector.
    // Calling this twice therefore posts every change twice.
    fun checkUserLoginStates(baseExpose: BaseExpose) {
        scope.launch {
            userFeatureAllowanceChecker.userStatusChangedFlow().collect { userState ->
                this@ExposeSectionsViewModel.userState.postValue(userState.loginState)
                val loggedIn = userState.loginState is UserState.LoggedIn
                // Example: a logged-in user whose allowance is not Allowed still gets true when
                // baseExpose.isCrmContactable is true. A logged-out user always gets false. A
                // later emission can post true again after loadSimilar has posted false for empty
                // results.
                showSimilar.postValue(
                    loggedIn &&
                        (userState.featureAllowance is FeatureAllowance.Allowed ||
                            baseExpose.isCrmContactable),
                )
                contactFeatureAllowance.postValue(userState.featureAllowance)
            }
        }
    }

    fun initExpose(baseExpose: BaseExpose) {
        // The location state and the contact setup run as separate coroutines, so neither one
        // waits for the other.
        scope.launch {
            locationSectionState.postValue(locationSectionLogic.locationSectionState(baseExpose))
        }
        scope.launch {
            // Editorial properties get no contact form.
            showContactForm.postValue(!baseExpose.isEditorialProperty)

            val trigger = ContactTrigger.EXPOSE_FORM
            // Expose, referrer and trigger are assigned before loadContactFields is called, so
            // those properties already hold this expose's values during that call.
            contactViewModel.expose = baseExpose
            contactViewModel.referrer = exposeReferrer
            contactViewModel.trigger = trigger
            Logger.d("ESWC - ContactViewModel setupOnce")
            contactViewModel.loadContactFields(baseExpose, trigger)
        }
    }

    fun loadFinanceData(expose: BaseExpose) {
        scope.launch {
            // The forecast is fetched first because keyfactsSectionLogic needs it together with
            // the expose. keyfacts stays null until this completes.
            val forecast = mortgageFinancingService.getFinanceDataWithForecast(expose)
            keyfacts.postValue(
                keyfactsSectionLogic.getKeyfacts(
                    expose = expose,
                    forecast = forecast,
                ),
            )
        }
    }

    fun loadParentAndChildren(expose: BaseExpose) {
        scope.launch {
            // A non-String value under this criterion makes the cast throw, which ends this
            // coroutine before anything is posted.
            val parentExposeId = expose[ExposeCriteria.PARENT_EXPOSE_ID] as String?
            if (expose.isDeveloperProjectChild && parentExposeId != null) {
                val parent = getParentExpose(parentExposeId)
                parent?.let {
                    Logger.d("loadParentAndChildren getParentExpose $it")
                    parentExpose.postValue(it)
                }
            }
            // A child lists its siblings through the parent's id. Any other expose is treated as
            // the project itself. Example: child B with parent P fetches P's children A, B and C;
            // the filter drops B, so A and C are posted.
            val projectId = parentExposeId ?: expose.id
            val children = childrenRepository.fetchChildren(projectId)
                .filterNot { it.id == expose.id }
            Logger.d("loadParentAndChildren fetchChildren $children")
            parentsChildren.postValue(children)
        }
    }

    fun loadSimilar(exposeId: String) {
        scope.launch {
            // Results are posted even when empty, so observers always receive the latest response.
            val searchResults = similarSearchService.getSimilarExposes(exposeId)

            similarSearchResults.postValue(searchResults)

            // An empty result only forces the section off. A non-empty result never sets
            // showSimilar to true; that only happens in checkUserLoginStates.
            if (searchResults.results.isEmpty()) showSimilar.postValue(false)

            Logger.d("loadSimilar searchResults $searchResults")
        }
    }
}
