/*
 * Runs one of many UI actions through a single function-reference type, chosen by the `classId`
 * fixed at construction. `invoke()` casts the `receiver` held by the `FunctionReferenceImpl` base
 * to the type its branch expects. It then calls that object's method or runs the inline logic. The
 * `classId` and the receiver type must agree, or the cast throws `ClassCastException` when the
 * action runs.
 */
package at.is24.mobile.lastseen

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.findNavController
import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.auth.okta.OktaLoginUseCase
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.home.HomeViewModel
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.log.Logger
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation.Route.EditLoginData.Target
import at.is24.mobile.nav.commands.OpenAppOrAppStoreEntryCommand
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReportingData.ButtonClick
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReportingData.Dismiss
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.loginwall.LoginWallViewState.Default
import at.is24.mobile.profile.plus.PlusMembershipFragment
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.profile.ui.MyProfileFragment
import at.is24.mobile.resultlist.ui.`ResultListFragment$interactions$1`
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormInteractions
import at.is24.mobile.webview.`FullWebViewKt$FullWebView$1$1$2`
import com.tealium.core.persistence.g0.b
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound function references, dispatched by [classId]. */
class LastSeenContentActions(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Builds a zero-arity reference on a `HomeViewModel`: id 12 is labelled "retry" and any other
     * id "askNearbyPromptPermission". Only ids 11 and 12 have `HomeViewModel` branches in
     * `invoke`, so other ids would hit a cast to a different receiver type.
     */
    constructor(model: HomeViewModel, classId: Int) : this(
        0,
        model,
        HomeViewModel::class.java,
        if (classId == 12) "retry" else "askNearbyPromptPermission",
        if (classId == 12) "retry()V" else "askNearbyPromptPermission()V",
        0,
        classId,
    )

    /**
     * Returns Unit; every side effect comes from the branch selected by `classId`, with no shared
     * state between branches.
     */
    override operator fun invoke() {
        when (classId) {
    0 ->
        with(receiver as ListingsBaseViewModel) {
            navigator.navigateToResultList(resultListReferrer)
        }
    1 -> 
        with(receiver as Step3IncomeExpensesFragment) {
            onSaveForLaterClicked()
        }
    2 ->
        with(receiver as MortgageCalculatorViewModel) {
            // The finance data is saved only when its current value is non-null; otherwise the
            // action does nothing, including no navigation.
            financeData.value?.let { data ->
                viewModelScope.launch(backgroundDispatcher) {
                    userFinanceDataSource.updateUserFinanceData(data)
                    // Navigation happens only after `updateUserFinanceData` returns, so the
                    // response screen is opened after the save call finishes.
                    navigator.navigateToMortgageCalculatorResponse(referrerPath)
                }
            }
        }
    3 -> with(receiver as Step4LocationFragment) { onBackPressed() }
    4 -> with(receiver as Step4LocationFragment) { onSaveForLaterClicked() }
    5 -> with(receiver as Step5LoadOffersFragment) { onBackPressed() }
    6 -> with(receiver as Step5LoadOffersFragment) { onSaveForLaterClicked() }
    7 -> with(receiver as Step5NoOffersFragment) { onBackPressed() }
    8 -> with(receiver as Step5NoOffersFragment) { onSaveForLaterClicked() }
    9 -> with(receiver as Step6ContactDetailsFragment) { onBackPressed() }
    10 -> with(receiver as Step6ContactDetailsFragment) { onSaveForLaterClicked() }
    11 -> with(receiver as HomeViewModel) {
            // Without a helper the action only logs an error; `initialize()` on the view model
            // must have run before this action is useful.
            nearbyPropertiesHelper?.let { helper ->
                // shows the location settings dialog when a rationale is due, otherwise asks for the permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    helper.fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                ) {
                    Logger.d("showPermissionRationaleDialog")
                    helper.navigation.showChangeLocationSettingsDialog()
                } else {
                    helper.requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            } ?: Logger.e("No NearbyPropertiesHelper!! Call initialize() first")
        }
    12 -> with(receiver as HomeViewModel) {
            Logger.i("retry clicked")
            if (nearbyPropertiesHelper != null) {
                // Cancelling the previous job before launching a new one keeps at most one
                // `loadAndObserveData` run alive per retry chain.
                observeJob?.cancel()
                observeJob = scope.launch { loadAndObserveData() }
            } else {
                Logger.e("No NearbyPropertiesHelper!! Call initialize() first")
            }
        }
    13 -> with(receiver as NavHostController) {
            // Pops only when a previous entry exists, so the start destination is never removed.
            // An `IndexOutOfBoundsException` from the pop is logged rather than propagated.
            if (previousBackStackEntry != null) {
                try {
                    popBackStack()
                } catch (exception: IndexOutOfBoundsException) {
                    Logger.w("NAV - cannot pop backstack ($previousBackStackEntry): $exception")
                }
            } else {
                Logger.w("NAV - cannot pop backstack, no previous backstack entry found")
            }
        }
    14 -> with(receiver as LocationSearchComposeViewModel) {
            // Selection state is cleared before the default view state is posted. `postValue`
            // delivers it to observers on the main thread later, so this may run off the main
            // thread.
            selectedLocations = emptyList()
            lastSelectedLocationWithRelated = null
            _viewState.postValue(viewStateSuggestionDefault)
        }
    15 -> with(receiver as LocationSearchComposeViewModel) {
              // `navigator` must be a `NavigatingActivity` here, otherwise the cast throws.
              OpenAppOrAppStoreEntryCommand().navigateFrom(navigator as NavigatingActivity)
          }
    16 -> with(receiver as LocationSearchComposeViewModel) { finishSelection() }
    17 -> with(receiver as AccountSettingsFragment) {
                // A detached fragment has no context, in which case no activity is started.
                this.context?.let { context ->
                    val intent = Intent(context, DeleteAccountWebViewActivity::class.java)
                    val bundle = Bundle()
                    // The bundle is filled by the invoked lambda before it is attached to the
                    // intent as extras.
                    `FullWebViewKt$FullWebView$1$1$2`(1, 1).invoke(bundle)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
    18 -> with(receiver as LoginWallFragment) {
                    viewModel.run {
                        // The dismiss event is tracked before the view state is reset to
                        // `Default`.
                        reporter.track(Dismiss, source)
                        _viewState.postValue(Default)
                    }
                }
    19 -> with(receiver as LoginWallFragment) {
                    viewModel.run {
                        // `requireActivity` throws if the fragment is not attached, so this branch
                        // must run while the fragment is attached.
                        val activity = requireActivity()
                        reporter.track(ButtonClick, source)
                        (loginUseCase as OktaLoginUseCase).triggerLogIn(activity, b(activity, 14))
                        _viewState.postValue(Default)
                    }
                }
    20 -> with(receiver as PlusMembershipFragment) {
            // `requireView` throws when the fragment has no view, so this must run while the view
            // exists.
            requireView().findNavController().popBackStack()
        }
    // Routing through the dispatcher lets registered back callbacks handle the press; with no
    // activity nothing happens.
    21 -> with(receiver as EditLoginDataFragment) { activity?.onBackPressedDispatcher?.onBackPressed() }
    22 -> with(receiver as MyProfileFragment) { activity?.onBackPressedDispatcher?.onBackPressed() }
    23 -> with(receiver as MyProfileFragment) { model.editLoginData(Target.CHANGE_USERNAME) }
    24 -> with(receiver as MyProfileFragment) { model.editLoginData(Target.CHANGE_PASSWORD) }
    // Passing null requests the login-data edit without a specific `Target`, unlike ids 23 and 24.
    25 -> with(receiver as MyProfileFragment) { model.editLoginData(null) }
    // Reaches the result-list view model through the interactions object's outer fragment
    // reference and calls `handleEditSearch(true)`.
    26 -> (receiver as `ResultListFragment$interactions$1`).`this$0`.viewModel.handleEditSearch(true)
    27 -> with(receiver as InlineSearchFormInteractions) { onLocationSelectionClicked() }
    // Any `classId` not matched above, including negatives and values above 28, falls into the
    // following `else` branch and needs an `InlineSearchFormInteractions` receiver.
    28 -> with(receiver as InlineSearchFormInteractions) { onClearLocationsClicked() }
    else -> with(receiver as InlineSearchFormInteractions) { onEditSearchClicked() }
        }
    }
}
