/*
 * Turns the loading state of LoadExposeUseCase into the expose, keyfacts and favorite flows that
 * the expose screen observes, and raises snackbar notifications for a successful fraud report and
 * for favorite changes. onCreate must run before anything else: it stores the referrer, configures
 * and starts the loading and statistics use cases, then waits for the first loaded expose. With
 * that expose it fills every section of the given ExposeSectionsViewModel and sets up contact
 * buttons, ads and the view report. The click handlers act only on the current expose value and
 * pass the work to the navigation, contact, share and reporting collaborators. Marking an expose
 * as read updates the service's in-memory list and also writes a database row.
 */
package at.is24.mobile.expose.logic

import android.content.ContentValues
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.android.R
import at.is24.android.advertisements.models.AdModels
import at.is24.mobile.android.services.impl.ExposeIdLastSeen
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.api.fraud.FraudService
import at.is24.mobile.api.fraud.SendFraudRequestResult
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.navigation.coordinators.navigateToShortlist
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.MappedStateFlow
import at.is24.mobile.coroutines.MutableSharedStateFlow
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.type.ObjectType
import at.is24.mobile.domain.expose.type.TextBadgeType
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryCommand
import at.is24.mobile.expose.data.ExposeRepositoryImpl
import at.is24.mobile.expose.footer.ContactButtonState
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.expose.section.badges.ExposeBadgeData
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesData
import at.is24.mobile.expose.section.keyfacts.Keyfacts
import at.is24.mobile.expose.section.keyfacts.KeyfactsSectionLogic
import at.is24.mobile.expose.section.location.LocationNavigation
import at.is24.mobile.home.HomeModule
import at.is24.mobile.lifecycle.UserNotification
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.reporting.appendExposeParametersToEvent
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch

/**
 * The repositories, connectivity observer, resources and dispatcher provider are used only to
 * build the use cases and keyfacts logic during construction, so they are not kept as fields.
 */
class ExposeViewModel(
    private val exposeService: ExposeService,
    exposeRepository: ExposeRepositoryImpl,
    private val exposeSectionNavigations: ExposeCoordinator,
    private val locationNavigation: LocationNavigation,
    private val contactNavigation: ContactNavigation,
    private val managedCoroutineScope: LifecycleManagedCoroutineScope,
    private val exposeReporter: ExposeReporter,
    private val fraudService: FraudService,
    private val contactButtonLogic: ContactButtonLogic,
    val canHostLoginWall: CanHostLoginWall,
    userProfileRepository: ProfileRepositoryImpl,
    connectivityObserver: ConnectivityObserver,
    resources: StringResourceLoader,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Set only in onCreate, so any handler that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exposeReferrer: ExposeReferrer

    // the loading use case holds the repository, the connectivity observer and its loading state
    private val exposeLoadingUseCase = LoadExposeUseCase(exposeRepository, connectivityObserver)

    /**
     * Built here but idle until onCreate calls start with viewModelScope and the expose id.
     */
    private val updateExposeStatisticsStateUseCase =
        UpdateExposeStatisticsUseCase(
            exposeService,
            userProfileRepository,
            backgroundDispatcherProvider
        )

    private val keyfactsSectionLogic = KeyfactsSectionLogic(resources)

    val exposeLoadingState = exposeLoadingUseCase.exposeLoadingState.asStateFlow()
    val exposeStatisticsState = updateExposeStatisticsStateUseCase.statisticsState
    /**
     * Non-null only while the loading state is Loaded; any other state, including one that already
     * carries a preloaded expose, maps to null, so every click handler below does nothing until
     * loading finishes.
     */
    val expose: StateFlow<BaseExpose?> =
        MappedStateFlow(exposeLoadingState) { state ->
            if (state is LoadExposeUseCase.ExposeLoadingState.Loaded) {
                // Clearing the flag is a side effect of mapping, so it is false again each time a
                // Loaded state passes through.
                scrollTracked.set(false)
                state.expose
            } else null
        }
    /**
     * transformLatest drops the favorite observation of the previous expose whenever a new
     * non-null expose arrives, so only the current expose id is followed.
     */
    val isFavorite: Flow<Boolean> = expose.filterNotNull()
        .transformLatest { basicExpose ->
            emitAll(exposeService.observeExposeState(basicExpose.exposeId).map { it.isFavorite })
        }
    /**
     * Unlike expose, this accepts any state that carries an expose, so keyfacts can exist before
     * loading completes; a state with a null expose still gives null.
     */
    val keyfacts: StateFlow<Keyfacts?> =
        MappedStateFlow(exposeLoadingState) { state ->
            if (state is LoadExposeUseCase.ExposeLoadingState.LoadingStateWithExpose) {
                state.expose?.let { baseExpose ->
                    keyfactsSectionLogic.getKeyfacts(baseExpose, null)
                }
            } else null
        }

    val _snackbarNotifications = MutableSharedStateFlow<UserNotification>()
    val userNotifications = _snackbarNotifications.asSharedFlow()

    val contactButtonsViewState = contactButtonLogic.contactButtonsViewState
    /**
     * Derived from the same view state, re-mapped on every emission from the contact button logic.
     */
    val contactButtonState = contactButtonsViewState.map { ContactButtonState.createFrom(it) }

    val _galleryPosition = MutableSharedStateFlow<Int>()
    val galleryPosition = _galleryPosition.asSharedFlow()

    /**
     * Both collectors read isFavorite and _snackbarNotifications, which are declared above, so
     * this block must stay after those properties.
     */
    init {
        managedCoroutineScope.launchWhenStarted {
            fraudService.sendFraudRequestResult.collect {
                if (it is SendFraudRequestResult.Success) {
                    _snackbarNotifications
                        .tryEmit(
                            UserNotification.SnackBarTextOnly(it.message)
                        )
                }
            }
        }

        managedCoroutineScope.launchWhenStarted {
            // drop(1) skips the first distinct value, which is the favorite state at opening
            // rather than a user change, so a snackbar appears only after a toggle.
            isFavorite
                .distinctUntilChanged()
                .drop(1)
                .collectLatest { isFav ->
                    _snackbarNotifications.tryEmit(
                        UserNotification.SnackBarTextAndButton(
                            if (isFav) {
                                R.string.snackbar_msg_added_to_shortlist
                            } else {
                                R.string.snackbar_msg_removed_from_shortlist
                            },
                            R.string.snackbar_shortlist_action,
                            buttonActionCallback = { exposeSectionNavigations.navigateToShortlist() }
                        )
                    )
                }
        }
    }

    val scrollTracked = AtomicBoolean(false)

    /**
     * openContact and makeFavorite are acted on once per call; makeFavorite runs synchronously,
     * while the section setup waits inside a coroutine.
     */
    fun onCreate(
        sectionsViewModel: ExposeSectionsViewModel,
        exposeId: ExposeId,
        baseExpose: BaseExpose?,
        referrer: ExposeReferrer,
        openContact: Boolean,
        makeFavorite: Boolean,
    ) {
        exposeReferrer = referrer
        // The use case's scope, id and optional preloaded expose are all set before load is
        // called.
        exposeLoadingUseCase.managedCoroutineScope = viewModelScope
        exposeLoadingUseCase.exposeId = exposeId
        exposeLoadingUseCase.expose = baseExpose
        exposeLoadingUseCase.load(false)
        updateExposeStatisticsStateUseCase.start(viewModelScope, exposeId)
        viewModelScope.launch {
            // expose is a StateFlow, which never completes, so this suspends until the first
            // Loaded state or until viewModelScope is cancelled.
            val expose = this@ExposeViewModel.expose.filterNotNull().firstOrNull()

            if (expose == null) {
                Logger.e("There was no Expose returned from ")
                return@launch
            }

            Logger.d("First expose render: $expose")

            contactButtonLogic.init(
                expose = expose,
                contactTrigger = ContactTrigger.BOTTOMBAR,
                exposeReferrer = exposeReferrer,
                managedCoroutineScope = managedCoroutineScope
            )

            // A one-time snapshot taken when the first loaded expose arrives; if it is null, no
            // keyfacts are posted to the sections below.
            val keyfacts = this@ExposeViewModel.keyfacts.value

            sectionsViewModel.toursSectionLogic.expose = expose

            val descriptionAndNotes = sectionsViewModel.descriptionAndNotesSectionsViewModel
            val sectionReferrer = sectionsViewModel.exposeReferrer
            descriptionAndNotes.expose = expose
            descriptionAndNotes.exposeReferrer = sectionReferrer
            // Defaults to an empty string, so the regex and the data class never see null.
            var description = expose.opt(ExposeCriteria.DESCRIPTION_NOTE, "")
            // contact data in the description is replaced by a link to the contact form
            val contactRegex = descriptionAndNotes.descriptionContactReplacer.censoredContact
            // The find call only decides whether to log; replace on text without a match would
            // return it unchanged.
            if (contactRegex.find(description) != null) {
                description = contactRegex.replace(
                    description,
                    "<a href=\"internal://contact\"><b>" +
                        descriptionAndNotes.stringResourceLoader.getString(R.string.expose_description_contact_link_text) +
                        "</b></a>"
                )
                Logger.i("DescriptionSection contactdata REPLACED -> $description")
            }
            // The last argument compares only the language: an English locale gives true, while
            // German or Austrian German ("de" in both cases) gives false.
            descriptionAndNotes.data.value = DescriptionAndNotesData(
                expose.opt(ExposeCriteria.TITLE, ""),
                description,
                expose.opt(ExposeCriteria.LOCATION_NOTE, ""),
                expose.opt(ExposeCriteria.OTHER_NOTE, ""),
                Locale.GERMAN.language != Locale.getDefault().language
            )

            sectionsViewModel.mortgageCalculatorLightViewModel.expose = expose
            sectionsViewModel.mortgageCalculatorLightViewModel.load(expose)
            sectionsViewModel.featuresSectionLogic.expose.value = expose

            sectionsViewModel.propertyProviderSectionViewModel.initialize(expose)
            sectionsViewModel.statisticsSectionViewModel.initialize(expose)

            sectionsViewModel.displayFullExpose(expose)

            keyfacts?.let {
                sectionsViewModel.keyfacts.postValue(it)
            }

            // A missing popularity score counts as 0.0, so the flag is true only for strictly
            // positive scores.
            sectionsViewModel.showFomo.postValue((expose.popularityScore ?: 0.0) > 0.0)
            // Only text badges are kept. The estate-detail badge takes its label from the expose's
            // object type, and every other badge uses its own resource id. A null
            // featureBadgesExpose leads to null being posted.
            val badges = expose.featureBadgesExpose?.filterIsInstance<TextBadgeType>()?.mapNotNull { type ->
                val resId = if (type == TextBadgeType.ESTATE_DETAIL_TYPE) {
                    (expose.get(ExposeCriteria.OBJECT_TYPE) as ObjectType?)?.resId
                } else {
                    type.resId
                }
                // Badges without a resource id, for example when no object type is set, are
                // dropped by mapNotNull.
                resId?.let {
                    ExposeBadgeData(
                        sectionsViewModel.badgesSectionLogic.resources.getString(it),
                        type.backgroundStyle,
                        type.iconResId
                    )
                }
            }
            sectionsViewModel.showBadges.postValue(
                badges?.toImmutableList()
            )
            // Each section's visibility comes from the expose alone. Developer projects hide
            // features and both note sections. The notes show only when their criterion is
            // present, and tours need either a video URL or a virtual-tour URL.
            sectionsViewModel.showChildren.postValue(expose.isDeveloperProjectChild() || expose.isDeveloperProject())
            sectionsViewModel.showFeatures.postValue(!expose.isDeveloperProject())
            sectionsViewModel.showFinance.postValue(expose.isMarketingTypeBuy)
            sectionsViewModel.showFraudInfo.postValue(expose.isPrivateListing())
            sectionsViewModel.showFurtherNotes.postValue(!expose.isDeveloperProject() && expose.has(ExposeCriteria.OTHER_NOTE))
            sectionsViewModel.showLocationNotes.postValue(!expose.isDeveloperProject() && expose.has(ExposeCriteria.LOCATION_NOTE))
            sectionsViewModel.showParent.postValue(expose.isDeveloperProjectChild())
            sectionsViewModel.showTours.postValue(expose.has(ExposeCriteria.TOUR_VIDEO_URL) || expose.has(ExposeCriteria.TOUR_VIRTUAL_URL))

            // Similar listings are requested unless the expose is a developer project or an
            // editorial property, or the sections were opened from a similar-listings referrer.
            if (!expose.isDeveloperProject() &&
                !expose.isEditorialProperty() &&
                sectionReferrer !is ExposeReferrer.ExposeSimilar
            ) {
                sectionsViewModel.loadSimilar(expose.id)
            }

            val paramsMap = HomeModule.createAdTargetingParams(expose)

            // Ad models need plain string keys, so each ReportingParameter key is replaced by its
            // value; the parameter objects themselves are used again for the report below.
            val targeting = paramsMap.mapKeys { it.key.value }.toImmutableMap()
            sectionsViewModel.adsTop.postValue(AdModels.EXPOSE_TOP.copy(targeting = targeting))
            sectionsViewModel.adsBottom.postValue(AdModels.EXPOSE_BOTTOM.copy(targeting = targeting))

            sectionsViewModel.loadParentAndChildren(expose)

            // Finance data loads only when the remote config flag is on and the expose allows
            // either a range or an exact mortgage.
            if (sectionsViewModel.chameleon[ScoutConfig.MORTGAGE_CALC_IS_ENABLED] && (expose.allowsRangeMortgage() || expose.allowsExactMortgage())) {
                sectionsViewModel.loadFinanceData(expose)
            }

            sectionsViewModel.contactFormViewModel.setupOnce(expose, sectionReferrer, ContactTrigger.EXPOSE_FORM)
            sectionsViewModel.expose.postValue(expose)

            // Uses the PUSH_NOTIFICATION trigger whatever the referrer is, and runs only after the
            // sections have been filled.
            if (openContact) {
                contactNavigation.navigateToContactForm(
                    expose = expose,
                    referrer = referrer,
                    trigger = ContactTrigger.PUSH_NOTIFICATION
                )
            }

            val event = BaseExposeReportingData.EXPOSE_VIEW
            // With a reportingParameterName of "flat" and an event page title of "expose", the
            // page title becomes "flat/expose"; the label is the expose id, and the referrer goes
            // in as the ga_cd_cxp_referrer parameter below.
            val report = event
                .copy(
                    pageTitle = "${expose.realEstateType.getReportingParameterName()}/${event.pageTitle}",
                    label = expose.id
                )

            // createAdTargetingParams is called a second time here, so the report carries the same
            // targeting values as the ads.
            for ((parameter, value) in HomeModule.createAdTargetingParams(expose)) {
                report.addParam(parameter, value)
            }

            // The value returned by addParam is the one that receives the expose parameters and is
            // reported.
            val reportParams = report.addParam(ReportingParameter("ga_cd_cxp_referrer"), referrer.reportingParameterName)

            reportParams.appendExposeParametersToEvent(expose)

            exposeReporter.report(reportParams)
        }

        // Runs in its own coroutine with only the id, so marking as read does not wait for the
        // expose to load.
        viewModelScope.launch {
            markExposeAsRead(exposeId)
        }

        // A listing opened to be shortlisted (e.g. from a login wall) is shortlisted once here.
        if (makeFavorite && !exposeService.isFavorite(exposeId)) {
            // The isFavorite check keeps an expose that is already favorited from being favorited
            // again.
            exposeService.makeFavorite(exposeId, ShortlistingSourceType.EXPOSE)
        }
    }

    /**
     * Retries through the same use case that onCreate configured, so it depends on onCreate having
     * run.
     */
    fun onRetryButtonClicked() {
        exposeLoadingUseCase.retry()
    }

    fun onFinanceLeadClicked() {
        expose.value?.let { baseExpose ->
            exposeSectionNavigations.navigateToFinanceCalculator(
                exposeSectionNavigations.navigator,
                baseExpose,
                MortgageCalculatorReferrer.EXPOSE_KEYFACTS_INLINE,
                null,
            )
        }
    }

    fun onKeyfactsContactButtonClicked() {
        expose.value?.let { contactNavigation.navigateToContactForm(it, exposeReferrer, ContactTrigger.MORE_INFO_BUTTON) }
    }

    fun onAskForAddressClicked() {
        expose.value?.let { contactNavigation.navigateToContactForm(it, exposeReferrer, ContactTrigger.ADDRESS_BUTTON) }
    }

    /**
     * The inline message field of a guarded listing leads to the contact form, which shows the
     * login wall first.
     */
    fun onWriteMessageFocused() {
        expose.value?.let { contactNavigation.navigateToContactForm(it, exposeReferrer, ContactTrigger.EXPOSE_FORM) }
    }

    /**
     * The report is sent before navigating, and the navigator must be a NavigatingActivity or the
     * cast throws.
     */
    fun onMapClicked() {
        expose.value?.let {
            exposeReporter.report(ExposeReportingData.EXPOSE_SHOW_MAP)
            ExposeMapActivity.MapActivityCommand(it, locationNavigation.referrer)
                .navigateFrom(locationNavigation.navigator as NavigatingActivity)
        }
    }

    // Acts as a toggle: remove the favorite if it is one, otherwise add it.
    fun onShortlistIconClicked() {
        // The change reaches observeExposeState, then isFavorite, and the init collector then
        // shows the matching snackbar.
        expose.value?.let {
            if (exposeService.isFavorite(it.exposeId)) {
                exposeService.deleteFavorite(it.exposeId, ShortlistingSourceType.EXPOSE)
            } else {
                exposeService.makeFavorite(it.exposeId, ShortlistingSourceType.EXPOSE)
            }
        }
    }

    /**
     * The share click is tracked before the share navigation starts.
     */
    fun onShareIconClicked() {
        expose.value?.let {
            exposeReporter.trackExposeDirectShareClicked(it)
            exposeSectionNavigations.navigateToShareExpose(it)
        }
    }

    /**
     * Opens the overview gallery on the tapped picture; ExposeActivity takes its result (the
     * picture last looked at) back into galleryPosition.
     */
    fun onGalleryImageClicked(position: Int, attachment: MediaAttachment) {
        // Only pictures that are MediaAttachment are passed, together with the tapped position as
        // given; the navigator must be a FragmentActivity for the cast to succeed.
        expose.value?.let {
            OverviewGalleryCommand(it.pictures.filterIsInstance<MediaAttachment>(), position, it, exposeReferrer)
                .invoke(exposeSectionNavigations.navigator as FragmentActivity)
        }
    }

    fun onGallerySwiped() {
        exposeReporter.report(ExposeReportingData.EXPOSE_PICTURE_SWIPE)
    }

    /**
     * Shows the generic unknown-error text as a snackbar with no action button.
     */
    fun onContactRequestSendingFailed() {
        _snackbarNotifications.tryEmit(UserNotification.SnackBarTextOnly(R.string.snackbar_msg_unknown_error))
    }

    /**
     * Requires the injected service to be ExposeServiceImpl, because the in-memory list and the
     * DAO exist only there.
     */
    private fun markExposeAsRead(id: ExposeId) {
        val service = exposeService as ExposeServiceImpl
        val exposesRead = service.exposesRead

        // Removes any earlier entry for this id before adding the new one at the end, so each id
        // keeps only its latest time: reading A at 3 turns [A@1, B@2] into [B@2, A@3].
        exposesRead.value = exposesRead.value.filter { it.id != id } + ExposeIdLastSeen(id, System.currentTimeMillis())

        // The row repeats the same id, but the timestamp comes from a second clock call, so it can
        // differ by a few milliseconds from the in-memory entry.
        val values = ContentValues(2)
        values.put("expose_uuid", id.value)
        values.put("timestamp", System.currentTimeMillis())
        // replace inserts the row, or overwrites an existing one when the insert would conflict,
        // in the expose_read table.
        service.exposeDAO.persistence.replace("expose_read", values)
    }
}
