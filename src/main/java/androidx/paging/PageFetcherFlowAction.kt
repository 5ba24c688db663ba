/*
 * Wraps a zero-argument function reference around one receiver and runs one of many small actions
 * on it, chosen by an integer id. Callers build it with the receiver and id, either through the
 * full constructor or one of the two shortcuts, then call invoke. invoke casts the receiver to the
 * type its branch expects and performs that branch's work. Those actions refresh paging, edit a
 * text selection, settle focus, navigate, dismiss, track analytics or submit finance data. Each id
 * returns Unit except 26, which returns a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.lifecycle.viewModelScope

import at.is24.android.R
import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.contact.realtor.PropertyProviderViewModel
import at.is24.mobile.dialogs.EnableNotificationsPromptDialogFragment
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.logic.ExposeViewModel
import at.is24.mobile.expose.section.chancencheck.SolvencyViewModel
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesSectionsViewModel
import at.is24.mobile.expose.section.features.FeaturesSectionLogic
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.affordability.AffordabilityViewModel
import at.is24.mobile.finance.calculator.FinanceLeadStep
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel
import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModelCtaClicked
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModelSubmitCalculator
import at.is24.mobile.finance.calculator.fragments.Step0LoadingFragment
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.reporting.FinanceReportingData
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.commands.RouteNavigationCommand
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct
import at.is24.mobile.util.StringUtils
import at.is24.mobile.webview.SimpleWebViewActivity

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.launch

/**
 * Bound function reference whose action on the receiver is selected by [actionId].
 */
class PageFetcherFlowAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Fixes actionId at 3, so invoking this reference runs the focus invalidation pass in branch 3
     * against manager. The name and signature strings are reference metadata only and play no part
     * in the dispatch.
     */
    constructor(manager: FocusInvalidationManager) : this(
        0,
        manager,
        FocusInvalidationManager::class.java,
        "invalidateNodes",
        "invalidateNodes()V",
        0,
        3,
    )

    /**
     * Only actionId 18 gets ExposeViewModel and onRetryClicked metadata; every other id gets
     * DescriptionAndNotesSectionsViewModel and onTranslateLocationClicked. invoke dispatches on
     * actionId alone, so (viewModel, 15) still runs branch 15, the location note translation.
     */
    constructor(receiver: Any?, actionId: Int) : this(
        0,
        receiver,
        if (actionId == 18) ExposeViewModel::class.java else DescriptionAndNotesSectionsViewModel::class.java,
        if (actionId == 18) "onRetryClicked" else "onTranslateLocationClicked",
        if (actionId == 18) "onRetryClicked()V" else "onTranslateLocationClicked()V",
        0,
        actionId,
    )

    /**
     * Each branch casts receiver to its own type, so a receiver that does not match actionId
     * throws ClassCastException here.
     */
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                val pageFetcher = receiver as PageFetcher
                // Branch 0 sends true into refreshEvents, while branches 4 and 5 both send false.
                pageFetcher.refreshEvents.send(true)
            }
            1 -> {
                val selectionManager = receiver as SelectionManager
                // Copies the current selection first and only then calls onRelease, so the copy
                // reads the selection before release runs.
                selectionManager.copy()
                selectionManager.onRelease()
            }
            2 -> (receiver as SelectionManager).selectAll()
            3 -> {
                val manager = receiver as FocusInvalidationManager
                // Three outcomes follow: with no active node, every pending event node gets
                // Inactive; with an attached active node, its ancestors are walked; with a
                // detached one, neither happens and only the shared cleanup runs.
                val activeNode = manager.activeFocusTargetNodeFetcher.get()
                val focusTargetNodes = manager.focusTargetNodes
                val focusEventNodes = manager.focusEventNodes
                if (activeNode == null) {
                    focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
                } else if (activeNode.isAttached) {
                    // The active node's focus is invalidated only if it was queued in
                    // focusTargetNodes.
                    if (focusTargetNodes.contains(activeNode)) {
                        activeNode.invalidateFocus()
                    }
                    // Read after invalidateFocus, so ancestors receive the state as it stands
                    // after that call.
                    val focusState = activeNode.focusState
                    // The ancestor walk below requires an attached modifier node and fails fast
                    // otherwise.
                    if (!activeNode.node.isAttached) {
                        throwIllegalStateException("visitAncestors called on an unattached node")
                    }
                    // The walk starts at the active node's own modifier node inside its layout
                    // node; focusTargetCount records how many focus target nodes have been passed
                    // so far.
                    var current: Modifier.Node? = activeNode.node
                    var layoutNode: LayoutNode? = activeNode.requireLayoutNode()
                    var focusTargetCount = 0
                    // The outer loop climbs layout nodes to the root, and the inner loop climbs
                    // each modifier chain through parent.
                    while (layoutNode != null) {
                        // 0x1400: focus event or focus target node kinds; 0x400: focus target
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            // A layout node whose aggregate kind set has neither bit is skipped,
                            // together with its whole chain.
                            while (current != null) {
                                val kindSet = current.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // If the start node carries the target bit, it makes the
                                        // count 1, so event nodes before the next target ancestor
                                        // get the real state. Once a second target is passed, the
                                        // count is 2 and later nodes get ActiveParent.
                                        focusTargetCount++
                                    }
                                    // Only nodes still pending receive an event. Removing each one
                                    // ensures it is notified once and keeps it out of the final
                                    // Inactive pass.
                                    if (current is FocusEventModifierNode && focusEventNodes.contains(current)) {
                                        if (focusTargetCount <= 1) {
                                            current.onFocusEvent(focusState)
                                        } else {
                                            current.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        focusEventNodes.remove(current)
                                    }
                                }
                                // When the chain ends, current becomes null and the outer loop
                                // resumes from the tail of the parent layout node's chain.
                                current = current.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        current = layoutNode?.nodes?.tail
                    }
                    // Pending event nodes that are not ancestors of the active node are told they
                    // are Inactive.
                    focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
                }
                // Runs on all three paths: the owner callback is notified before both queues are
                // emptied and the scheduled flag is reset.
                manager.invalidateOwnerFocusState.invoke()
                focusTargetNodes.clear()
                focusEventNodes.clear()
                manager.isInvalidationScheduled = false
            }
            4 -> {
                val pageFetcher = receiver as PageFetcher
                pageFetcher.refreshEvents.send(false)
            }
            5 -> {
                val pageFetcher = receiver as PageFetcher
                pageFetcher.refreshEvents.send(false)
            }
            6 -> {
                val contactFormFragment = receiver as ContactFormFragment
                val activity = contactFormFragment.activity
                // With the fragment detached, activity is null and the back press is dropped.
                if (activity != null) {
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            7 -> {
                val listingsViewModel = receiver as ListingsBaseViewModel
                // Navigates to the result list with the view model's current referrer.
                val resultListReferrer = listingsViewModel.resultListReferrer
                listingsViewModel.navigator.navigateToResultList(resultListReferrer)
            }
            8 -> {
                val enableNotificationsPromptDialogFragment = receiver as EnableNotificationsPromptDialogFragment
                enableNotificationsPromptDialogFragment.handleNotificationSettingsChange()
            }
            9 -> {
                val enableNotificationsPromptDialogFragment = receiver as EnableNotificationsPromptDialogFragment
                enableNotificationsPromptDialogFragment.dismissAllowingStateLoss()
            }
            10 -> {
                val galleryActivity = receiver as ExposeGalleryActivity
                galleryActivity.finishWithCurrentPosition()
            }
            11 -> {
                val solvencyViewModel = receiver as SolvencyViewModel
                // The reload flag is set before navigation starts.
                solvencyViewModel.reloadCredibilityDataOnResume = true
                val expose = solvencyViewModel.expose
                // exposeId comes from a nullable expose and is inserted twice into the web page
                // query.
                val exposeId = expose?.id
                val route = Navigation.Route.WebView.createRoute(
                    "https://www.realestate.example/financial/credibility/check?successUrl=/expose/" +
                        exposeId + "#contact-request-block&exposeId=" + exposeId,
                    R.string.more_preferences_solvency_check,
                    true,
                )
                val command = RouteNavigationCommand(SimpleWebViewActivity::class.java, route)
                // The navigator must be a NavigatingActivity or this cast throws.
                val navigator = solvencyViewModel.navigator as NavigatingActivity
                command.invoke(navigator)
            }
            12 -> {
                val solvencyViewModel = receiver as SolvencyViewModel
                solvencyViewModel.reloadCredibilityDataOnResume = true
                // Same flow as branch 11, but it opens a fixed profile page with no expose id.
                val route = Navigation.Route.WebView.createRoute(
                    "https://www.realestate.example/myprofile/financial/credibility",
                    R.string.more_preferences_solvency_check,
                    true,
                )
                val command = RouteNavigationCommand(SimpleWebViewActivity::class.java, route)
                val navigator = solvencyViewModel.navigator as NavigatingActivity
                command.invoke(navigator)
            }
            13 -> {
                val propertyProviderViewModel = receiver as PropertyProviderViewModel
                val expose = propertyProviderViewModel.expose
                // Delegates the permission check and opening to the use case, passing the
                // login-wall capability and EXPOSE_EDITORIAL as the source.
                propertyProviderViewModel.editorialPropertyUseCase.checkPermissionAndOpenExposeInWebView(
                    propertyProviderViewModel.canHostLoginWall,
                    expose,
                    LoginWallSource.EXPOSE_EDITORIAL,
                )
            }
            14 -> {
                val viewModel = receiver as DescriptionAndNotesSectionsViewModel
                val expose = viewModel.expose
                // has is checked before require, so an expose without this note does nothing. The
                // HTML is stripped before translation; branches 15 and 19 do the same for the
                // location and fitting notes.
                if (expose.has(ExposeCriteria.OTHER_NOTE)) {
                    val str = viewModel.expose.require(ExposeCriteria.OTHER_NOTE) as String
                    viewModel.translateNavigation.navigateToTranslation(StringUtils.stripHtml(str))
                }
            }
            15 -> {
                val viewModel = receiver as DescriptionAndNotesSectionsViewModel
                val expose = viewModel.expose
                if (expose.has(ExposeCriteria.LOCATION_NOTE)) {
                    val str = viewModel.expose.require(ExposeCriteria.LOCATION_NOTE) as String
                    viewModel.translateNavigation.navigateToTranslation(StringUtils.stripHtml(str))
                }
            }
            16 -> {
                val mortgageCalculatorLightViewModel = receiver as MortgageCalculatorLightViewModel
                // launch returns at once, so the tracking and navigation below do not wait for the
                // CTA block running on the background dispatcher.
                mortgageCalculatorLightViewModel.viewModelScope.launch(
                    mortgageCalculatorLightViewModel.backgroundDispatcher,
                    block = MortgageCalculatorLightViewModelCtaClicked(mortgageCalculatorLightViewModel, null),
                )
                val expose = mortgageCalculatorLightViewModel.expose
                // Without an expose, only the launched block runs and there is no tracking or
                // navigation.
                if (expose != null) {
                    val mortgageCalculatorReferrer = MortgageCalculatorReferrer.EXPOSE_FINANCE_CHART
                    val financeReporter = mortgageCalculatorLightViewModel.financeReporter
                    financeReporter.track(FirebaseReportingEvent(6, "expose_flt_clicked_middle_interactive", null, null))
                    // The current value of userFinanceData is read at click time and passed into
                    // the calculator.
                    val userFinanceDataValue = mortgageCalculatorLightViewModel.userFinanceData.value
                    val navigator = mortgageCalculatorLightViewModel.navigator
                    mortgageCalculatorLightViewModel.financeNavigator.navigateToFinanceCalculator(
                        navigator,
                        expose,
                        mortgageCalculatorReferrer,
                        userFinanceDataValue,
                    )
                }
            }
            17 -> (receiver as ListingsBaseViewModel).triggerRefresh()
            18 -> (receiver as ExposeViewModel).exposeLoadingUseCase.retry()
            19 -> {
                val featuresSectionLogic = receiver as FeaturesSectionLogic
                // expose is read from its holder's value; while it is null, the click does
                // nothing.
                val expose = featuresSectionLogic.expose.value
                if (expose != null) {
                    if (expose.has(ExposeCriteria.FITTING_NOTE)) {
                        val str = expose.require(ExposeCriteria.FITTING_NOTE) as String
                        featuresSectionLogic.translateNavigation.navigateToTranslation(StringUtils.stripHtml(str))
                    }
                }
            }
            20 -> {
                val affordabilityViewModel = receiver as AffordabilityViewModel
                val closeFragmentCallback = affordabilityViewModel.closeFragmentCallback
                // No callback means nothing is dismissed; both dismissInternal flags are passed as
                // false.
                if (closeFragmentCallback != null) {
                    closeFragmentCallback.dismissInternal(false, false)
                }
            }
            21 -> {
                val affordabilityFragment = receiver as AffordabilityFragment
                val reporter = affordabilityFragment.reporter
                val id = AnalyticsCategory.AFFORDABILITY_CALCULATOR.id
                // The event is tracked before the activity check, so a detached fragment still
                // records the click but does not start the calculator.
                reporter.track(
                    ReportingEvent(
                        "Affordability", id, "cta", "mortgage_calculator", null, null,
                        null, "affordability_calculator_cta", AnalyticsProduct.FINANCE, null, "mortgage_calculator", null, null,
                        null, 29936,
                    ),
                )
                val activity = affordabilityFragment.activity
                if (activity != null) {
                    MortgageCalculatorComposeActivity.start(
                        activity,
                        MortgageCalculatorReferrer.AFFORDABILITY_CALCULATOR,
                        null,
                        null,
                    )
                }
            }
            22 -> (receiver as Step0LoadingFragment).onBackPressed()
            23 -> (receiver as Step0LoadingFragment).onSaveForLaterClicked()
            24 -> (receiver as Step1MortgageCalculatorFragment).onSaveForLaterClicked()
            25 -> {
                val mortgageCalculatorViewModel = receiver as MortgageCalculatorViewModel
                // Without finance data, nothing happens: no counter update, no tracking, no
                // submission.
                val userFinanceData = mortgageCalculatorViewModel.financeData.value
                if (userFinanceData != null) {
                    val mortgageFinancingService = mortgageCalculatorViewModel.service
                    val countFinanceRequestsSentDao = mortgageFinancingService.countFinanceRequestsSentDao
                    // The stored count defaults to 0 and is raised by one. On the first submit,
                    // 0+1=1, so both the send time and a count of 1 are written; on the second, 2
                    // skips the time. The time therefore marks the first submission.
                    val sentCount = countFinanceRequestsSentDao.is24Prefs.getInt("finance.tracking.finance_requests_sent_count", 0) + 1
                    val sharedPreferences = countFinanceRequestsSentDao.is24Prefs
                    if (sentCount <= 1) {
                        sharedPreferences.edit().putLong("finance.tracking.finance_request_send_time", System.currentTimeMillis()).apply()
                    }
                    sharedPreferences.edit().putInt("finance.tracking.finance_requests_sent_count", sentCount).apply()
                    // Having an expose selects Step3_AskBudget; otherwise Step2_AskProperty is
                    // used.
                    val financeLeadStep = if (mortgageCalculatorViewModel.expose != null) {
                        FinanceLeadStep.Step3_AskBudget
                    } else {
                        FinanceLeadStep.Step2_AskProperty
                    }
                    val equityCapital = userFinanceData.equityCapital
                    // A missing equity value is treated as 0.0, so it is tracked as 0.
                    val doubleValue = equityCapital ?: 0.0
                    val years = userFinanceData.runtimeOrDefault.years
                    var hasCommission = false
                    val expose = mortgageCalculatorViewModel.expose
                    if (expose != null) {
                        // With no expose or a null hasCommission, hasCommission stays false and
                        // commissionFree is tracked as true.
                        val commission = expose.hasCommission
                        if (commission != null) {
                            hasCommission = commission
                        }
                    }
                    val financeReporter = mortgageCalculatorViewModel.financeReporter
                    // toInt truncates, so a purchase price of 249999.9 is tracked as 249999.
                    val purchasePrice = userFinanceData.purchasePrice.toInt()
                    // Four FltOpened events go out in a fixed order (price, commission-free,
                    // equity, runtime years), then ClickCTAScreen1.
                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.FltOpened(3772, "kaufpreis", purchasePrice.toString(), "finanzierungsrechner_kaufpreis", purchasePrice.toString())))
                    val commissionFree = !hasCommission
                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.FltOpened(3772, "provisionsfrei", commissionFree.toString(), "finanzierungsrechner_provisionsfrei", commissionFree.toString())))
                    val equity = doubleValue.toInt()
                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.FltOpened(3772, "eigenmittel", equity.toString(), "finanzierungsrechner_eigenmittel", equity.toString())))
                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.FltOpened(3772, "laufzeit", years.toString(), "finanzierungsrechner_laufzeit", years.toString())))
                    financeReporter.track(ReportingEvent.createFor(FinanceReportingData.ClickCTAScreen1))
                    // Submission is launched last, after the counter update and all tracking, and
                    // runs without blocking this call.
                    mortgageCalculatorViewModel.viewModelScope.launch(
                        mortgageCalculatorViewModel.backgroundDispatcher,
                        block = MortgageCalculatorViewModelSubmitCalculator(mortgageCalculatorViewModel, financeLeadStep, null),
                    )
                }
            }
            26 -> {
                // Returns whether the calculator input is acceptable. Example: price 300000,
                // additional costs 30000 and equity 330000 give true; equity 330001 gives false.
                var enabled = false
                val userFinanceData = (receiver as MortgageCalculatorViewModel).financeData.value
                if (userFinanceData != null) {
                    val purchasePrice = userFinanceData.purchasePrice
                    // The price must be above 1000.0, so exactly 1000.0 gives false.
                    if (!(purchasePrice <= 1000.0)) {
                        val equityCapital = userFinanceData.equityCapital
                        // A null equity counts as 0.0; equity may equal, but not exceed, price
                        // plus additional costs.
                        if (!((equityCapital ?: 0.0) > purchasePrice + userFinanceData.additionalCosts)) {
                            enabled = true
                        }
                    }
                }
                // This is the only branch that returns something other than Unit.
                return enabled
            }
            // Ids 27 and 28 use Step2AskPropertyFragment. Any id not matched above, including
            // negative values or values over 28, falls to the else branch and expects a
            // Step3IncomeExpensesFragment receiver.
            27 -> (receiver as Step2AskPropertyFragment).onBackPressed()
            28 -> (receiver as Step2AskPropertyFragment).onSaveForLaterClicked()
            else -> (receiver as Step3IncomeExpensesFragment).onBackPressed()
        }
        // Every branch except 26 ends here and returns Unit.
        return Unit
    }
}
