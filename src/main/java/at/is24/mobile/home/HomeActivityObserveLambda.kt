/*
 * Runs one-argument callbacks for many unrelated screens through a single Function1, where the
 * integer classId picks the branch and the captured receiver supplies the object each branch casts
 * to its own type. The generic invoke first casts the incoming argument. Most branches act inline:
 * network snackbar, expose menu, section view setup, mortgage calculator, last-seen loading,
 * location search and save-search navigation. Branches taking an ActionBar, View, FragmentActivity
 * or FinanceProfile forward to the typed invoke overloads, which switch on classId again. A
 * receiver, argument and classId that do not match fail with ClassCastException at the first cast.
 */
package at.is24.mobile.home

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import at.is24.android.R
import at.is24.mobile.api.fraud.FraudServiceScope1
import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.navigation.SaveSearchResult
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.search.Location
import at.is24.mobile.expose.activity.ExposeNavigationCommand
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.header.ExposeMenuPresenter
import at.is24.mobile.expose.header.MenuAndroidView
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.section.children.ChildExpose
import at.is24.mobile.expose.section.children.ChildrenSectionLogic
import at.is24.mobile.expose.section.children.ChildrenSectionViewStub
import at.is24.mobile.expose.section.fincalc.FinanceCalculatorSectionViewStub
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionLogic
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionViewStub
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionViewStubSetup1
import at.is24.mobile.expose.section.meta.MetaSectionViewStub
import at.is24.mobile.expose.section.parentinfo.ParentInfoSectionViewStub
import at.is24.mobile.expose.section.tours.ToursSectionLogic
import at.is24.mobile.expose.section.tours.ToursSectionViewStub
import at.is24.mobile.expose.section.tours.ToursSectionViewStubShow360Tour1
import at.is24.mobile.expose.ui.ExposeExpandableTextView
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.lastseen.LastSeenViewModel
import at.is24.mobile.lastseen.LastSeenViewModelLastSeenExposes11
import at.is24.mobile.locationsearch.LocationSearchUseCase
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import at.is24.mobile.locationsearch.ui.view.InputAndroidView
import at.is24.mobile.locationsearch.ui.view.SuggestionsAndroidView
import at.is24.mobile.log.Logger
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.ScoutManagerActivityOnCreate1
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.offer.OfferActivity
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.mylistings.MyListingConfig
import at.is24.mobile.offer.mylistings.MyListingInteraction
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingHeaderViewHolder
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.offer.reporting.OfferReportingData
import at.is24.mobile.onboarding.introduction.IntroductionViewModel
import at.is24.mobile.onboarding.navigation.NavigationCommand
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.UiHelper
import at.is24.mobile.webview.SimpleWebViewActivity
import com.adcolony.sdk.d0
import com.adcolony.sdk.p
import com.bumptech.glide.GlideBuilder1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.FlowKtDelayKtDebounce2
import retrofit2.KotlinExtensions

// Several merged lambdas in one class; classId selects which one runs.
@Suppress(
   "UNUSED_EXPRESSION",
   "UNCHECKED_CAST",
)
/**
 * The receiver's runtime type must match what the chosen classId branch casts it to. Lambda arity
 * 1 matches the Function1 contract, so instances can be passed wherever a one-argument Kotlin
 * function is expected.
 */
class HomeActivityObserveLambda(private val receiver: Any, private val classId: Int) :
 Lambda<Any?>(1),
 Function1<Any?, Any?> {
    /**
     * The result depends on the branch: a Boolean for menu clicks, a view stub or FinanceProfile
     * from factory branches, a LiveData for last-seen ids, and Unit otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        val target = receiver
        when (classId) {
            // The existing snackbar is dismissed first, so repeated status updates never stack
            // snackbars. A new one is shown only for Unavailable. For any other status the field
            // keeps the dismissed snackbar.
            0 -> {
                val networkStatus = arg as ConnectivityObserver.NetworkStatus
                Logger.i("liveConnected $networkStatus")
                val activity = target as HomeActivity
                val showed = networkStatus is ConnectivityObserver.NetworkStatus.Unavailable
                activity.noNetworkSnackbar?.dismiss()
                if (showed) {
                    activity.noNetworkSnackbar = GlideBuilder1.showNetworkError(activity)
                }
                return Unit
            }
            // Handled by the ActionBar overload, which copies the map screen's status bar colour.
            1 -> return invoke(arg as ActionBar)
            // Handled by the View overload, which navigates from the expose menu presenter.
            2 -> return invoke(arg as View)
            // Syncs the favorite menu item's icon and checked state with the emitted flag. Nothing
            // happens while the toolbar reference yields null or the toolbar has no menu.
            3 -> {
                val isFavorite = arg as Boolean
                val view = target as MenuAndroidView
                val toolbar = view.toolbarRef.get()
                if (toolbar != null) {
                    val menu = toolbar.menu
                    if (menu != null) {
                        menu.findItem(R.id.menu_item_favorite)
                            .setIcon(if (isFavorite) view.favoriteIconChecked else view.favoriteIcon)
                            .setChecked(isFavorite)
                    }
                }
                return Unit
            }
            // Follows the menu click contract: true marks the click as consumed, while false
            // leaves items other than favorite and share to other handlers.
            4 -> {
                val item = arg as MenuItem
                val itemId = item.itemId
                return if (itemId == R.id.menu_item_favorite) {
                    val listener = (target as MenuAndroidView).listener
                    item.isChecked
                    listener.onFavoriteClicked()
                    true
                } else if (itemId == R.id.menu_item_share_expose) {
                    (target as MenuAndroidView).listener.onShareClicked()
                    true
                } else {
                    false
                }
            }
            // Opens the tapped child expose as a new screen. keepInHistory true keeps the current
            // expose on the back stack. Nothing happens while the stub has no view listener.
            5 -> {
                val clickedOnChild = arg as ChildExpose
                Logger.d("clicked on $clickedOnChild")
                val viewListener = (target as ChildrenSectionViewStub).viewListener
                if (viewListener != null) {
                    val navigator = (viewListener as ChildrenSectionLogic.ViewListener).logic.navigator
                    navigator.navigate(
                        ExposeNavigationCommand(
                            id = clickedOnChild.id,
                            referrer = ExposeReferrer.Children,
                            keepInHistory = true,
                        ),
                    )
                }
                return Unit
            }
            // Stores the measured layout height in pixels as float state. For example, a 240 px
            // tall layout sets 240f.
            6 -> {
                val coordinates = arg as LayoutCoordinates
                (target as MutableFloatState).floatValue = coordinates.size.height.toFloat()
                return Unit
            }
            // Factory branch that builds the finance calculator stub from the supplied Context and
            // the captured view model.
            7 -> return FinanceCalculatorSectionViewStub(
                context = arg as Context,
                mortgageCalculatorViewModel = target as MortgageCalculatorLightViewModel,
            )
            // Sets up the further-notes section. Both titles, both notes and both translate
            // buttons are hidden first, and each note is revealed only when it has text. Running
            // setup again therefore never leaves an earlier note visible.
            8 -> {
                val stub = arg as FurtherNotesSectionViewStub
                val binding = stub.binding
                binding.getRoot_2().visibility = View.VISIBLE
                val locationNoteTitle = binding.submitButtonContainer as TextView
                locationNoteTitle.visibility = View.GONE
                val locationNoteView = binding.recyclerView as ExposeExpandableTextView
                locationNoteView.visibility = View.GONE
                locationNoteView.showTranslateButton(null, false)
                val otherNoteTitle = binding.toolbar as TextView
                otherNoteTitle.visibility = View.GONE
                val otherNoteView = binding.submitButtonContainerShadow as ExposeExpandableTextView
                otherNoteView.visibility = View.GONE
                otherNoteView.showTranslateButton(null, false)
                // Variants 0 and 1 give the two notes separate expand/collapse callbacks on the
                // same stub.
                locationNoteView.setExpandCollapseClickListener(FurtherNotesSectionViewStubSetup1(stub, 0))
                otherNoteView.setExpandCollapseClickListener(FurtherNotesSectionViewStubSetup1(stub, 1))
                val logic = target as FurtherNotesSectionLogic
                // The view listener is attached before the texts are filled, so it is in place
                // before any note can be clicked.
                stub.setListener(FurtherNotesSectionLogic.ViewListener(logic, logic.expose))
                // A missing LOCATION_NOTE falls back to "", which gives a blank result and keeps
                // the note hidden.
                val locationNote = StringUtils.fromHtmlWithUnorderedList(
                    logic.expose.opt(ExposeCriteria.LOCATION_NOTE, "") as String,
                    true,
                )
                // isBlank also hides notes that contain only whitespace after HTML conversion.
                if (!locationNote.isBlank()) {
                    locationNoteTitle.visibility = View.VISIBLE
                    locationNoteView.visibility = View.VISIBLE
                    locationNoteView.setText(locationNote)
                    // The translate button is added only when shouldShowTranslateButton returns
                    // true. Listener variant 2 is used here and 3 for the other note.
                    if (p.shouldShowTranslateButton()) {
                        locationNoteView.showTranslateButton(FurtherNotesSectionViewStubSetup1(stub, 2), true)
                    }
                }
                val otherNote = StringUtils.fromHtmlWithUnorderedList(
                    logic.expose.opt(ExposeCriteria.OTHER_NOTE, "") as String,
                    true,
                )
                if (!otherNote.isBlank()) {
                    otherNoteTitle.visibility = View.VISIBLE
                    otherNoteView.visibility = View.VISIBLE
                    otherNoteView.setText(otherNote)
                    if (p.shouldShowTranslateButton()) {
                        otherNoteView.showTranslateButton(FurtherNotesSectionViewStubSetup1(stub, 3), true)
                    }
                }
                return Unit
            }
            // Factory branch: builds the meta section stub from the Context and the captured
            // navigator.
            9 -> return MetaSectionViewStub(
                context = arg as Context,
                navigator = target as ExposeNavigator,
            )
            // Factory branch: builds the parent-info stub from the Context and the captured image
            // loader.
            10 -> return ParentInfoSectionViewStub(
                context = arg as Context,
                imageLoader = target as ImageLoader,
            )
            // Sets up the tours section. Both containers start hidden, and each one is shown again
            // only if its URL criterion exists. Every setup run tracks one shown-event per visible
            // tour.
            11 -> {
                val stub = arg as ToursSectionViewStub
                val binding = stub.binding
                val exposeTourVideoContainer = binding.exposeTourVideoContainer as LinearLayout
                KotlinExtensions.gone(exposeTourVideoContainer)
                val exposeTour360Container = binding.exposeTour360Container as LinearLayout
                KotlinExtensions.gone(exposeTour360Container)
                val logic = target as ToursSectionLogic
                stub.setListener(ToursSectionLogic.ViewListener(logic, logic.expose))
                if (logic.expose.has(ExposeCriteria.TOUR_VIDEO_URL) || logic.expose.has(ExposeCriteria.TOUR_VIRTUAL_URL)) {
                    val hasVideo = logic.expose.has(ExposeCriteria.TOUR_VIDEO_URL)
                    val exposeReporter = logic.exposeReporter
                    if (hasVideo) {
                        KotlinExtensions.visible(exposeTourVideoContainer)
                        KotlinExtensions.visible(binding.exposeTourVideoSeparator)
                        // A debounced click on the video container uses variant 1; the 360
                        // container uses variant 0.
                        KotlinExtensions.onDebouncedClick(
                            exposeTourVideoContainer,
                            ToursSectionViewStubShow360Tour1(stub, 1),
                        )
                        (exposeReporter.reporting as ReportingService)
                            .trackEvent(FirebaseReportingEvent("expose_video_shown"))
                    }
                    if (logic.expose.has(ExposeCriteria.TOUR_VIRTUAL_URL)) {
                        KotlinExtensions.visible(exposeTour360Container)
                        KotlinExtensions.visible(binding.exposeTour360Separator)
                        KotlinExtensions.onDebouncedClick(
                            exposeTour360Container,
                            ToursSectionViewStubShow360Tour1(stub, 0),
                        )
                        (exposeReporter.reporting as ReportingService)
                            .trackEvent(FirebaseReportingEvent("expose_360_shown"))
                    }
                }
                return Unit
            }
            // Handled by the View overload, which toggles the expandable text view.
            12 -> return invoke(arg as View)
            // Writes the additional-costs percentage only when it differs from the current one, so
            // observers are not notified again for an unchanged value. For example, 3.5 to 3.5
            // writes nothing, while 3.5 to 4.0 posts a copy. A null financeData value is ignored.
            13 -> {
                val percentage = arg as Percentage
                val viewModel = (target as Step1MortgageCalculatorFragment).viewModel
                val percent = percentage.percent
                val financeData = viewModel.financeData
                val value = financeData.value
                if (value != null && value.additionalCostsPercentage.compareTo(percent) != 0) {
                    financeData.value = value.copy(additionalCostsPercentage = percent)
                }
                return Unit
            }
            14 -> {
                // The Number is widened to Long, so an Int 7 becomes 7L.
                val profileId = (arg as Number).toLong()
                (target as Step6ContactDetailsFragment).contactDetailsViewModel
                    .updateDataWithProfile(FlowKtDelayKtDebounce2(profileId, 3))
                return Unit
            }
            // Both branches return a copied profile from the FinanceProfile overload: occupation
            // for 15, work time for 16.
            15 -> return invoke(arg as FinanceProfile)
            16 -> return invoke(arg as FinanceProfile)
            17 -> return invoke(arg as FragmentActivity)
            // Builds a LiveData on the view model scope plus the background dispatcher. The 5000
            // ms timeout keeps the loading block alive for five seconds after the last observer
            // leaves, before it is cancelled.
            18 -> {
                val lastSeenExposeIds = arg as Set<String>
                val viewModel = target as LastSeenViewModel
                val context = viewModel.viewModelScope.coroutineContext
                    .plus(viewModel.backgroundDispatcherProvider.backgroundDispatcher)
                return liveData(
                    context,
                    5000L,
                    LastSeenViewModelLastSeenExposes11(lastSeenExposeIds, viewModel, null),
                )
            }
            19 -> {
                val selected = arg as List<Location>
                val fragment = target as LocationSearchComposeFragment
                // The callback is optional, but the dialog is dismissed either way.
                fragment.selectionFinishedCallback?.invoke(selected)
                fragment.dismiss()
                return Unit
            }
            // Applies a check toggle. If the location is already in the selection, only its
            // checked flag changes. Otherwise it is the last selected location or one of its
            // related suggestions, whose tri-state is recomputed.
            20 -> {
                val toggled = arg as CheckableLocationData
                val viewModel = target as LocationSearchComposeViewModel
                val location = toggled.location
                val checked = toggled.checked
                var selectedLocationFound = false
                viewModel.selectedLocations = viewModel.selectedLocations.map { item ->
                    if (item.location == location) {
                        selectedLocationFound = true
                        item.copy(checked = checked)
                    } else {
                        item
                    }
                }
                var lastSelected = viewModel.lastSelectedLocationWithRelated
                var relatedSuggestions: List<CheckableLocationData> = emptyList()
                // Not in the selection: the toggle hits the last selected location or one of its related locations.
                if (!selectedLocationFound && lastSelected != null) {
                    val related = lastSelected.relatedSelectableSuggestions
                    val toggleState: ToggleableState
                    // Toggling the parent itself sets every related suggestion to the same flag,
                    // and the counter to related.size or 0.
                    if (lastSelected.location == location) {
                        toggleState = if (checked) ToggleableState.On else ToggleableState.Off
                        if (related.isNotEmpty()) {
                            viewModel.numberOfCheckedRelatedLocations = if (checked) related.size else 0
                            relatedSuggestions = related.map { it.copy(checked = checked) }
                        }
                    } else {
                        // Toggling one related item moves the counter by one. For example, with 3
                        // related and 1 checked, checking another gives 2 and Indeterminate, a
                        // third gives On, and unchecking all gives Off.
                        relatedSuggestions = related.map { item ->
                            if (item.location == location) {
                                viewModel.numberOfCheckedRelatedLocations += if (checked) 1 else -1
                                item.copy(checked = checked)
                            } else {
                                item
                            }
                        }
                        val numberOfChecked = viewModel.numberOfCheckedRelatedLocations
                        toggleState = when {
                            numberOfChecked == 0 -> ToggleableState.Off
                            numberOfChecked != related.size -> ToggleableState.Indeterminate
                            else -> ToggleableState.On
                        }
                    }
                    lastSelected = lastSelected.copy(
                        state = toggleState,
                        relatedSelectableSuggestions = relatedSuggestions,
                    )
                }
                // Called on every toggle, even when lastSelected was not rebuilt, so the new
                // selection is always posted.
                viewModel.setLastSelectedAndPostNewSelection(lastSelected, null)
                return Unit
            }
            // Applies a tapped suggestion for every listener. The selection update is skipped
            // while suggestions are loading, but the keyboard is hidden in every case.
            21 -> {
                val location = arg as Location
                for (listener in (target as SuggestionsAndroidView).listeners) {
                    val useCase = listener.useCase
                    val state = useCase.state
                    if (state !is LocationSearchUseCase.State.LoadingSuggestions) {
                        // LinkedHashSet keeps the selection order and drops duplicates, so
                        // re-adding a location already selected does not repeat it.
                        val selectedLocations = LinkedHashSet(useCase.state.selection)
                        // Region selection is exclusive by id prefix. For example, choosing region
                        // "A1" removes selected "A12" (contained in it) and "A" (containing it)
                        // but keeps "A1" itself.
                        if (location.isRegionType) {
                            // drop selected sub-locations of the region
                            for (t in useCase.state.selection) {
                                if (t.id.startsWith(location.id) && t.id != location.id) {
                                    selectedLocations.remove(t)
                                }
                            }
                            // drop selected locations containing the region
                            for (t in useCase.state.selection) {
                                if (location.id.startsWith(t.id) && t.id != location.id) {
                                    selectedLocations.remove(t)
                                }
                            }
                        }
                        selectedLocations.add(location)
                        useCase.listeners.onSelected(location)
                        // Pushes an input with empty text and the new selection as a list.
                        useCase.locationInput.onNext(
                            LocationSearchUseCase.LocationInput("", selectedLocations.toList(), true),
                        )
                    }
                    val inputView = listener.inputView as InputAndroidView
                    inputView.showKeyboard.set(false)
                    UiHelper.hideSoftKeyboard(inputView.inputView)
                }
                return Unit
            }
            // Set the title from activity strings through the ActionBar overload.
            22 -> return invoke(arg as ActionBar)
            23 -> return invoke(arg as ActionBar)
            24 -> return invoke(arg as ActionBar)
            // Handled by the FragmentActivity overload, which opens the sell-with-expert web page.
            25 -> return invoke(arg as FragmentActivity)
            // Handled by the View overload for the offer screens.
            26 -> return invoke(arg as View)
            27 -> return invoke(arg as View)
            28 -> return invoke(arg as View)
            else -> {
                // Used for any classId without its own branch. A Saved result opens the result
                // list with the saved query. An Error is logged, and the result list opens with
                // the view model's current query. Any other result does nothing.
                val result = arg as SaveSearchResult
                if (result is SaveSearchResult.Saved) {
                    val viewModel = target as IntroductionViewModel
                    viewModel.navigateTo(NavigationCommand.OpenResultList(result.searchQuery))
                } else if (result is SaveSearchResult.Error) {
                    Logger.e(
                        result.throwable,
                        "Could not save search -> ignoring and going to ResultList " +
                            "without updated SearchQuery instead",
                    )
                    val viewModel = target as IntroductionViewModel
                    viewModel.navigateTo(NavigationCommand.OpenResultList(viewModel.genCurrentSearchQuery()))
                }
                return Unit
            }
        }
    }

    /**
     * The receiver holds the replacement value. classId 15 replaces occupation, and every other id
     * replaces work time. The result is a copy, so the passed profile stays unchanged.
     */
    operator fun invoke(profile: FinanceProfile): FinanceProfile =
        when (classId) {
            15 -> profile.copy(occupation = receiver as Occupation)
            else -> profile.copy(workTime = receiver as WorkTime)
        }

    operator fun invoke(view: View) {
        when (classId) {
            2 -> {
                val exposeNavigator = (receiver as ExposeMenuPresenter).exposeNavigator as ExposeCoordinator
                // Navigates with a fixed command object held in INSTANCE_26.
                exposeNavigator.navigator.navigate(FraudServiceScope1.INSTANCE_26)
            }
            // Flips the collapsed flag. The listener receives the negated new state, so true means
            // the text is now expanded. Expanding lifts the line limit with Int.MAX_VALUE, and
            // collapsing restores maxCollapsedLines.
            12 -> {
                val expandableTextView = receiver as ExposeExpandableTextView
                val collapsed = !expandableTextView.collapsed
                expandableTextView.collapsed = collapsed
                expandableTextView.expandCollapseClickListener.invoke(!collapsed)
                if (expandableTextView.collapsed) {
                    expandableTextView.actionTextView.setText(expandableTextView.expandText)
                    expandableTextView.textView.maxLines = expandableTextView.maxCollapsedLines
                } else {
                    expandableTextView.actionTextView.setText(expandableTextView.collapseText)
                    expandableTextView.textView.maxLines = Int.MAX_VALUE
                }
            }
            // Navigates with a new instance carrying classId 25 and the offer navigator as
            // receiver. Once run with an activity, it opens the expert web page through the
            // FragmentActivity overload. Tracking happens after the navigate call.
            26 -> {
                val fragment = receiver as OfferExpertFragment
                val offerNavigator = fragment.offerNavigator
                offerNavigator.navigator.navigate(HomeActivityObserveLambda(offerNavigator, 25))
                fragment.reporter.track(OfferReportingData.SELL_WITH_EXPERT_STARTED)
            }
            // Forwards the new-draft click to the interaction dispatcher as a NewDraftButtonClick.
            27 -> {
                val interactionListener = (receiver as OfferMyListingHeaderViewHolder).interactionListener
                (interactionListener as MyListingInteractionDispatcher)
                    .invoke(MyListingInteraction.NewDraftButtonClick)
            }
            else -> {
                // Used for classId 28: starts login with source "offer", then tracks the
                // login-or-register event.
                val presenter = (receiver as OfferMyListingsSignedOutFragment).presenter
                (presenter.a as OfferCoordinator)
                    .navigateToLogin(LoginSource("offer"), ScoutManagerActivityOnCreate1.INSTANCE_10)
                (presenter.b as d0).track(OfferReportingData.LOGIN_OR_REGISTER)
            }
        }
    }

    operator fun invoke(bar: ActionBar) {
        when (classId) {
            1 -> {
                // The action bar background reuses the window's status bar colour, so both bars
                // show the same colour.
                val windowStatusColor = (receiver as ExposeMapActivity).window.statusBarColor
                bar.setBackgroundDrawable(ColorDrawable(windowStatusColor))
            }
            // Titles come from the receiving activity's string resources. The last branch covers
            // classId 24 (OfferActivity).
            22 -> bar.setTitle((receiver as LicenseTextActivity).getString(R.string.more_section_used_libraries))
            23 -> bar.setTitle((receiver as NotificationSettingsActivity).getString(R.string.more_preference_notification))
            else -> bar.setTitle((receiver as OfferActivity).resources.getString(R.string.navigation_offer))
        }
    }

    operator fun invoke(activity: FragmentActivity) {
        when (classId) {
            // Shows a retained dialog fragment and passes the coordinator and activity to its
            // callback, variant 0.
            17 -> {
                val supportFragmentManager = activity.supportFragmentManager
                DialogFragmentRetainInstance().show(
                    supportFragmentManager,
                    HomeCoordinatorShowNoGpsEnabledAlertDialog11(receiver as HomeCoordinator, activity, 0),
                )
            }
            else -> {
                // Used for classId 25. The URL is plain concatenation with no separator added, so
                // base "B/" and path "p" give "B/p". The page opens in a web view titled
                // offer_tab_expert.
                val coordinator = receiver as OfferCoordinator
                val path = coordinator.chameleon.get(MyListingConfig.MYLISTING_URL_SELL_WITH_EXPERT)
                val url = coordinator.baseUrl + path
                activity.startActivity(
                    SimpleWebViewActivity.getIntent(R.string.offer_tab_expert, activity, url, false),
                )
            }
        }
    }
}
