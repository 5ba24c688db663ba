/*
 * Adapts many small callbacks, for the home screen, the listing detail sections, search
 * navigation, contact settings and Compose effects, to a single Function1 class, choosing the
 * behaviour by the integer classId fixed at construction. The constructor's outer and extras carry
 * whatever the chosen case needs, and each case casts them to the types it expects, so a wrong
 * pairing of id and arguments fails with a ClassCastException only when the callback runs. The
 * main invoke either does the work inline or casts its argument and forwards to one of the typed
 * invoke overloads below, which branch on classId again. Most cases return Unit; the factory-style
 * cases return a view, a view stub or mapped row data.
 */
package at.is24.mobile.home

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View

import androidx.compose.animation.core.InfiniteTransitionKtAnimateValue2InvokeInlinedOnDispose1
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.input.TextInputServiceAndroid.TextInputCommand
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManagerImpl
import androidx.tracing.Trace

import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManagerImpl
import at.is24.android.advertisements.models.AdModel
import at.is24.android.advertisements.models.FetchState
import at.is24.mobile.android.data.persistence.ExposeDAOImpl
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.android.services.impl.ExposeServiceImplObserveFavoriteState1
import at.is24.mobile.android.services.impl.ExposeServiceImplMarkExposeRead1
import at.is24.mobile.base.expose.databinding.ExposeCardSectionCarouselBinding
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.navigation.coordinators.SearchFormCoordinator
import at.is24.mobile.common.navigation.coordinators.SearchFormCoordinatorLaunchLocationSearch11
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.profilesettings.ContactProfileSetting
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsPresenter
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsViewContract
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeDetailsUseCase
import at.is24.mobile.expose.activity.ExposeSnackbarView
import at.is24.mobile.expose.activity.ExposeSnackbarViewLambda0
import at.is24.mobile.expose.activity.ManagedExposeSectionView
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.header.ExposeMenuPresenter
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.section.children.ChildSectionAdapterItem
import at.is24.mobile.expose.section.features.FeaturesSectionLogic
import at.is24.mobile.expose.section.fincalc.FinanceCalculatorSectionViewStub
import at.is24.mobile.expose.section.fincalc.FinanceCalculatorSectionViewStubObserveFinancingForecast1
import at.is24.mobile.expose.section.fincalc.FinanceCalculatorSectionViewStubObserveUserFinanceData1
import at.is24.mobile.expose.section.fincalc.FinanceCalculatorSectionViewStubSetup1
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionLogic
import at.is24.mobile.expose.section.furthernotes.FurtherNotesSectionViewStub
import at.is24.mobile.expose.section.keyfacts.KeyfactsSectionLogicExposeKeyFact1
import at.is24.mobile.expose.section.meta.MetaSectionViewStub
import at.is24.mobile.expose.section.meta.MetaSectionWidgetKtMetaSectionWidget112
import at.is24.mobile.expose.section.share.ShareSectionViewStub
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModelLoad1
import at.is24.mobile.locationsearch.LocationSearchInput
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.log.Logger
import at.is24.mobile.mvp.State
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.resultlist.ui.ResultListActivity
import at.is24.mobile.search.SearchFormActivity
import at.is24.mobile.search.SearchFormFragmentExternalSyntheticLambda0
import at.is24.mobile.search.SearchFormInput
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import at.is24.mobile.ui.view.NumberFormattingEditTextChangeListener
import at.is24.mobile.util.UiHelper

import com.adcolony.sdk.p
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlin.jvm.internal.Lambda

// Shared lambda implementation; classId selects which behaviour runs.
class HomeActivityOnCreate1(
    @JvmField val outer: Any?,
    @JvmField val classId: Int,
    @JvmField val extras: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Entry point used by callers holding a Function1; the argument type depends on classId. Any
     * id not listed here, including 1, falls through to the final branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        val unit = Unit
        val inRange = true
        val arg = extras
        val target = outer
        // Ids 0, 6, 7, 9, 10, 12, 14 to 18, 23, 24, 26 and 27 only cast p1 and delegate, and the
        // typed overload repeats the classId check to pick its behaviour.
        when (this.classId) {
            0 -> {
                invoke(p1 as Boolean)
                return unit
            }
            2 -> {
                // The Throwable argument is cast but not read; the branch only cancels the
                // optional CancellationSignal held in outer and then the Job held in extras, with
                // a null cause.
                val cause = p1 as Throwable?
                val signal = target as CancellationSignal?
                if (signal != null) {
                    signal.cancel()
                }
                (arg as Job).cancel(null)
                return unit
            }
            3 -> {
                // Hands the fetch result for the captured ad model to the ads manager's cache, so
                // outer must be that manager and extras the AdModel.
                val state = p1 as FetchState
                (target as CachedAdsManagerImpl).storeInCache(arg as AdModel, state)
                return unit
            }
            4 -> {
                val cursor = p1 as Cursor
                // Maps one database row to a domain object; a row the DAO cannot map yields null,
                // and its uuid column is recorded in the collection passed as extras so the caller
                // can see which rows failed.
                val fromCursor = (target as ExposeDAOImpl).getFromCursor(cursor)
                // The null is still returned, so a caller mapping many rows gets a null entry for
                // each failed row in addition to the recorded uuid.
                if (fromCursor == null) {
                    (arg as MutableCollection<Any?>).add(cursor.getString(cursor.getColumnIndex("uuid")))
                }
                return fromCursor
            }
            5 -> {
                // Hides the keyboard by sending HideKeyboard straight to the Android text input
                // service behind the controller, then runs the optional callback; with a null
                // controller only the callback runs.
                val controller = target as SoftwareKeyboardController?
                if (controller != null) {
                    (controller as DelegatingSoftwareKeyboardController).textInputService.platformTextInputService
                        .let { (it as TextInputServiceAndroid).sendInputCommand(TextInputCommand.HideKeyboard) }
                }
                (arg as Function0<Unit>?)?.invoke()
                return unit
            }
            6 -> return invoke(p1 as DisposableEffectScope)
            7 -> {
                invoke(p1 as String)
                return unit
            }
            8 -> {
                val state = p1 as FocusState
                // Only losing focus triggers the callback; gaining focus does nothing. The
                // callback in outer receives the string captured in extras, not the focus state.
                if (!(state as FocusStateImpl).isFocused) {
                    Logger.d("!focusState.isFocused")
                    (target as Function1<Any?, Any?>)(arg as String)
                }
                return unit
            }
            9 -> {
                invoke(p1 as FragmentActivity)
                return unit
            }
            10 -> {
                invoke(p1 as FragmentActivity)
                return unit
            }
            11 -> {
                val setting = p1 as ContactProfileSetting
                val presenter = target as ContactProfileSettingsPresenter
                // The presenter keeps its own copies of both checkbox values, written here before
                // the view is updated, so later listener handling starts from the stored setting.
                val isHomeowner = setting.isHomeowner.also { presenter.isHomeownerChecked = it }
                val contract = arg as ContactProfileSettingsViewContract
                contract.setHomeownerChecked(isHomeowner)
                // One-click contact is shown only to a logged-in user, but its checked state is
                // pushed regardless of login.
                contract.setOneClickContactVisible(presenter.userDataRepository.isUserLoggedIn())
                contract.setOneClickContactChecked(setting.isOneClickContactEnabled.also { presenter.isOneClickChecked = it })
                // Attached only after the initial values are pushed, so those setter calls run
                // before this presenter's new listener is installed.
                contract.setInteractionListener(ContactProfileSettingsPresenter.ViewListener(presenter))
                return unit
            }
            12 -> {
                invoke(p1 as String)
                return unit
            }
            13 -> {
                val state = p1 as State
                // Only a Loaded state marks the listing as read; any other state leaves the
                // service untouched.
                if (state is State.Loaded) {
                    val exposeService: ExposeService = (target as ExposeDetailsUseCase).exposeService
                    val id = arg as ExposeId
                    val impl = exposeService as ExposeServiceImpl
                    val exposesRead = impl.exposesRead
                    // The in-memory read value is updated at once, so observers see the listing as
                    // read before the launched coroutine persists it through the service's own
                    // scope.
                    exposesRead.value = exposesRead.value + id
                    val markRead = ExposeServiceImplMarkExposeRead1(impl, id, null)
                    UiHelper.`launch$default`(impl.scope, null, 0, markRead, 3)
                }
                return unit
            }
            14 -> {
                invoke((p1 as Number).toInt())
                return unit
            }
            15 -> return invoke(p1 as DisposableEffectScope)
            16 -> {
                invoke(p1 as Boolean)
                return unit
            }
            17 -> {
                invoke(p1 as Boolean)
                return unit
            }
            18 -> {
                invoke(p1 as View)
                return unit
            }
            19 -> {
                val coordinates = p1 as LayoutCoordinates
                val yImpl = Offset.getY_impl(LayoutKt.positionInRoot(coordinates))
                // Visible means the item's top in root coordinates lies strictly between 100 and
                // the stored float plus 500. With the float at 1000, a y of 300 gives true, while
                // a y of 50 or of 1500 gives false.
                val maxY = (arg as SnapshotMutableFloatStateImpl).floatValue + 500
                (target as Function1<Any?, Any?>).invoke(if (!(yImpl > 100.0f) || !(yImpl < maxY)) false else inRange)
                return unit
            }
            20 -> {
                // Builds one feature row from an attribute and the listing captured in extras,
                // returning the section logic's result unchanged.
                val attribute = p1 as ExposeAttribute
                return (target as FeaturesSectionLogic).createFeatureSectionRowData(attribute, arg as BaseExpose)
            }
            21 -> {
                // Wires a finance calculator stub for one listing: starts observing user finance
                // data and the financing forecast in the given scope, then attaches formatting
                // listeners to both amount inputs and loads the calculator model.
                val stub = p1 as FinanceCalculatorSectionViewStub
                val expose = target as BaseExpose
                val scope = arg as CoroutineScope
                UiHelper.`launch$default`(scope, null, 0, FinanceCalculatorSectionViewStubObserveUserFinanceData1(stub, null), 3)
                UiHelper.`launch$default`(scope, null, 0, FinanceCalculatorSectionViewStubObserveFinancingForecast1(stub, null), 3)
                val binding = stub.binding
                val exposeTour360Separator = binding.exposeTour360Separator as TextInputEditText
                val ownFundsChanged = FinanceCalculatorSectionViewStubSetup1(stub, 0)
                val currencyFormat = stub.currencyFormat
                val ownFundsFormatter = KeyfactsSectionLogicExposeKeyFact1.`INSTANCE$19`
                val purchasePriceFormatter = ownFundsFormatter
                // The change callback for this field is the stub's setup lambda with index 0; the
                // second field below uses index 1, and both fields share the same formatter
                // instance.
                NumberFormattingEditTextChangeListener(exposeTour360Separator, currencyFormat, null, ownFundsChanged, ownFundsFormatter, true, 36)
                val exposeTourVideoSeparator = binding.exposeTourVideoSeparator as TextInputEditText
                val purchasePriceChanged = FinanceCalculatorSectionViewStubSetup1(stub, 1)
                val currencyFormat1 = stub.currencyFormat
                NumberFormattingEditTextChangeListener(exposeTourVideoSeparator, currencyFormat1, null, purchasePriceChanged, purchasePriceFormatter, true, 36)
                val model = stub.model
                // The model's expose is set before the load coroutine is launched, so any code
                // reading model.expose during the load sees this listing.
                model.expose = expose
                val viewModelScope = Trace.getViewModelScope(model)
                val loadBlock = MortgageCalculatorLightViewModelLoad1(model, expose, null)
                // Loading runs in the model's view-model scope on its background dispatcher rather
                // than in the scope passed as extras.
                UiHelper.`launch$default`(viewModelScope, model.backgroundDispatcher, 0, loadBlock, 2)
                (binding.exposeTour360Container as ButtonWithPressAnimation).setOnClickListener(SearchFormFragmentExternalSyntheticLambda0(stub, 12))
                return unit
            }
            22 -> {
                val context = p1 as Context
                val logic = target as FurtherNotesSectionLogic
                val function = arg as Function0<Unit>
                // Factory case: creates the further-notes stub for the given context, passing the
                // section logic and callback through unchanged.
                return FurtherNotesSectionViewStub(context, logic, function)
            }
            23 -> {
                invoke(p1 as View)
                return unit
            }
            24 -> {
                invoke(p1 as View)
                return unit
            }
            25 -> {
                val context = p1 as Context
                val navigator = target as ExposeNavigator
                val reporter = arg as ExposeReporter
                return ShareSectionViewStub(context, navigator, reporter)
            }
            26 -> {
                invoke((p1 as Number).toInt())
                return unit
            }
            27 -> {
                invoke(p1 as FragmentActivity)
                return unit
            }
            28 -> {
                val context = p1 as Context
                // Inflates the carousel card, binds it to the navigation in extras through the
                // section view in outer, and returns the root for embedding; the action control is
                // hidden with View.GONE.
                val binding = ExposeCardSectionCarouselBinding.inflate(LayoutInflater.from(context))
                val rootView: ConstraintLayout = binding.rootView
                (target as SectionCarouselAndroidView).bindView(arg as HomeView.Navigation, binding)
                binding.carouselCardSectionTitle.setText(R.string.home_section_top_properties)
                binding.carouselCardSectionAction.visibility = 8
                return rootView
            }
            else -> {
                // The results come from outer, not from p1, and the carousel view comes from
                // extras.
                val results = target as SearchResults?
                Logger.d("TopPropertiesSection update: "+results)
                // A null result counts as still loading; an exception wins over any partial list,
                // and items are set only when neither applies.
                if (results == null || results.isLoading) {
                    (arg as SectionCarouselAndroidView).showLoading()
                } else if (results.exception != null) {
                    (arg as SectionCarouselAndroidView).showError()
                } else {
                    (arg as SectionCarouselAndroidView).setItems(results.results)
                }
                return unit
            }
        }
    }

    /**
     * Returns the dispose effect for a Compose DisposableEffect; id 6 builds it from a function
     * and id 15 from a gallery activity, each paired with the LazyListState in extras.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val effect = when (classId) {
            6 -> {
                val function = outer as Function1<Any?, Any?>
                val state = extras as LazyListState
                InfiniteTransitionKtAnimateValue2InvokeInlinedOnDispose1(function, 8, state)
            }
            else -> {
                val activity = outer as ExposeGalleryActivity
                val state = extras as LazyListState
                InfiniteTransitionKtAnimateValue2InvokeInlinedOnDispose1(activity, 9, state)
            }
        }
        return effect
    }

    fun invoke(text: String) {
        // Id 7 stores the new text length in the int state before forwarding the text; id 12
        // stores the text's position in the option list, which is -1 when the text is not among
        // the options.
        when (this.classId) {
            7 -> {
                val state = extras as MutableIntState
                val length = text.length
                (state as SnapshotMutableIntStateImpl).intValue = length
                (outer as Function1<Any?, Any?>)(text)
                return
            }
            else -> {
                (outer as MutableState<Int>).value = (extras as List<String>).indexOf(text)
                return
            }
        }
    }

    fun invoke(view: View) {
        when (this.classId) {
            // Id 18 forwards the child listing of the clicked adapter item to the callback in
            // outer; the clicked view itself is ignored.
            18 -> {
                (outer as Function1<Any?, Any?>)((extras as ChildSectionAdapterItem).childExpose)
                return
            }
            23 -> {
                val exposeNavigator = (outer as MetaSectionViewStub).exposeNavigator
                // Converts the listing's raw id to an ExposeId and navigates through the
                // coordinator behind the section's navigator.
                val id = ExposeModule.toExposeId((extras as BaseExpose).id)
                val coordinator = exposeNavigator as ExposeCoordinator
                val navigation = ExposeServiceImplObserveFavoriteState1(id, 1)
                coordinator.navigator.navigate(navigation)
                return
            }
            else -> {
                val stub = outer as ShareSectionViewStub
                val exposeReporter = stub.exposeReporter
                val expose = extras as BaseExpose
                // The share click is tracked with the listing's real estate type and its expose
                // parameters before navigating, so the event is sent even if navigation fails.
                val event = p.createFor(ExposeReportingData.EXPOSE_SHARE_DIRECT_CLICKED, expose.realEstateType)
                Trace.appendExposeParametersToEvent(event, expose)
                (exposeReporter.reporting as ReportingService).trackEvent(event)
                val exposeNavigator = stub.exposeNavigator as ExposeCoordinator
                val navigation = MetaSectionWidgetKtMetaSectionWidget112(expose, 1)
                exposeNavigator.navigator.navigate(navigation)
                return
            }
        }
    }

    fun invoke(activity: FragmentActivity) {
        when (this.classId) {
            9 -> {
                val input = outer as LocationSearchInput
                Logger.d("LocationSearch - launchLocationSearch: " + input.initialSelection)
                val companion = LocationSearchComposeFragment.Companion
                val initialSelection = input.initialSelection
                // A missing initial selection is turned into an empty list so the fragment always
                // receives a list argument.
                val list = initialSelection ?: emptyList()
                val fragment = LocationSearchComposeFragment()
                val bundle = Bundle()
                with(companion) { bundle.selectedLocations = list }
                // Arguments are set before show, because a fragment's arguments cannot be replaced
                // once it is added and its state is saved.
                fragment.arguments = bundle
                val supportFragmentManager: FragmentManagerImpl = activity.supportFragmentManager
                val callback = SearchFormCoordinatorLaunchLocationSearch11(extras as SearchFormCoordinator, 0)
                fragment.show(supportFragmentManager, "LocationSearchComposeFragment")
                fragment.selectionFinishedCallback = callback
                return
            }
            10 -> {
                val companion = ResultListActivity.Companion
                val query = outer as SearchQuery
                val referrer = ResultListReferrer.SEARCH_FILTER
                // The result list intent is registered on the router's SEARCH back stack first,
                // then started from the same activity.
                val intent = ResultListActivity.newIntent(activity, query, referrer)
                (extras as SearchFormCoordinator).navigationRouter
                    .addIntentToBackStack(activity, RouterSection.SEARCH, intent)
                activity.startActivity(intent)
                return
            }
            else -> {
                val string = activity.getString(R.string.transition_search_toolbar)
                val view = outer as View
                // Builds scene-transition options that share the view in outer under the toolbar
                // transition name, so the search form opens with a shared-element animation.
                val bundle = ActivityOptionsCompat.ActivityOptionsCompatImpl(
                    ActivityOptionsCompat.Api21Impl.makeSceneTransitionAnimation(activity, view, string)).toBundle()
                val query = extras as SearchQuery
                val companion = SearchFormActivity.Companion
                // Opens the search form prefilled with the query from extras, with both flags
                // false.
                val input = SearchFormInput(query, false, false)
                val intent = SearchFormActivity.createIntent(activity, input)
                val sLock = ContextCompat.sLock
                ContextCompat.Api16Impl.startActivity(activity, intent, bundle)
                return
            }
        }
    }

    fun invoke(checked: Boolean) {
        val arg = extras
        val target = outer
        when (this.classId) {
            0 -> {
                Logger.i("bootingServiceWrapper DONE")
                val activity = target as HomeActivity
                val map = arg as Map<*, *>
                // Runs once the booting service wrapper reports completion; the boolean is ignored
                // and the map in extras is handed to the activity's navigation trigger.
                activity.triggerNavigationIfNotPostponed(map)
                return
            }
            // Id 16 forwards the captured listing together with the new checked state.
            16 -> {
                (target as Function2<Listing, Boolean, Unit>).invoke(arg as Listing, checked)
                return
            }
            else -> {
                val view = target as ExposeSnackbarView
                val undoAction = HomeActivityObserve1(arg as ExposeMenuPresenter, 2)
                // A true value means the listing was added to the shortlist and picks the added
                // message; false picks the removed message.
                val messageRes = if (checked) R.string.snackbar_msg_added_to_shortlist else R.string.snackbar_msg_removed_from_shortlist
                // The snackbar is shown only when rootRef still yields a view; otherwise nothing
                // is shown and the undo action is never offered.
                val rootView = view.rootRef.get() as View?
                if (rootView != null) {
                    val snackbar = Snackbar.make(rootView, messageRes, 0)
                    snackbar.setAction(R.string.snackbar_shortlist_action, ExposeSnackbarViewLambda0(0, undoAction))
                    view.moveAboveBottomButtons(snackbar)
                    snackbar.show()
                }
                return
            }
        }
    }

    fun invoke(index: Int) {
        val arg = extras
        val target = outer
        when (this.classId) {
            14 -> {
                (target as Function2<Any?, Int, Unit>)
                    .invoke((arg as ManagedExposeSectionView).gallery, index)
                return
            }
            else -> {
                // Looks only for an annotation tagged link covering exactly the clicked character
                // offset; the callback runs when at least one exists, and clicks elsewhere in the
                // text are ignored.
                if ((target as AnnotatedString).getStringAnnotations("link", index, index).firstOrNull() != null) {
                    (arg as Function0<Unit>).invoke()
                    return
                } else {
                    return
                }
            }
        }
    }
}
