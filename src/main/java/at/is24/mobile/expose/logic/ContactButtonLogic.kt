/*
 * Derives the state of an expose's call and mail buttons and exposes it as a StateFlow for the UI
 * to observe. init must be called first: it stores a coroutine scope for click actions and starts
 * collecting the expose's stored state together with the user's contact allowance. Each combined
 * emission replaces the view state with an EditorialProperty or Loaded value. Loaded carries click
 * lambdas that go through a login-wall guard to call, submit a one-click request, or open the
 * contact form.
 */
package at.is24.mobile.expose.logic

import androidx.fragment.app.FragmentManager

import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.footer.MailContactButtonState
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * This logic handles the state for call/mail buttons.
 */
class ContactButtonLogic(
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val editorialPropertyUseCase: EditorialPropertyUseCase,
    private val exposeCaller: ExposeCallerImpl,
    private val exposeService: ExposeService,
    private val contactRequestService: ContactRequestService,
    private val fragmentManager: FragmentManager,
    private val canHostLoginWall: CanHostLoginWall,
    private val contactNavigation: ContactNavigation
) {

    /**
     * The base class holds fallback values: hidden call button, default mail state, no-op clicks
     * and not contacted. Subclasses override only what they set, so each field can be read from
     * any state.
     */
    sealed class ContactButtonsViewState {
        open val callButtonVisible = false
        open val mailButtonState = MailContactButtonState.DEFAULT
        open val onCallButtonClicked: () -> Unit = {}
        open val onEmailButtonClicked: () -> Unit = {}
        open val alreadyContacted: Boolean = false

        /**
         * Initial value of the state flow until the first combined emission arrives.
         */
        data object Default : ContactButtonsViewState()

        data class Loaded(
            override val callButtonVisible: Boolean,
            override val mailButtonState: MailContactButtonState,
            override val onCallButtonClicked: () -> Unit,
            override val onEmailButtonClicked: () -> Unit,
            override val alreadyContacted: Boolean
        ) : ContactButtonsViewState()

        /**
         * Overrides only the mail state and email click. The call button therefore stays hidden,
         * the call click does nothing and alreadyContacted stays false.
         */
        data class EditorialProperty(
            override val mailButtonState: MailContactButtonState,
            override val onEmailButtonClicked: () -> Unit
        ) : ContactButtonsViewState()
    }

    /**
     * Assigned in init and read by the one-click email lambda. Reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var managedCoroutineScope: CoroutineScope

    /**
     * Written only from the collector in init, and each emission replaces the whole value.
     */
    private val _contactButtonsViewState: MutableStateFlow<ContactButtonsViewState> =
        MutableStateFlow(ContactButtonsViewState.Default)
    val contactButtonsViewState: StateFlow<ContactButtonsViewState> = _contactButtonsViewState.asStateFlow()

    fun init(
        expose: BaseExpose,
        contactTrigger: ContactTrigger,
        exposeReferrer: ExposeReferrer,
        managedCoroutineScope: LifecycleManagedCoroutineScope
    ) {
        // The SupervisorJob keeps a failing one-click submission from cancelling other coroutines
        // launched in this scope. The stored scope is a new value, while the collection below runs
        // on the parameter's own scope.
        this.managedCoroutineScope =
            managedCoroutineScope.withErrorLogger("Error in FooterUseCase") + SupervisorJob()

        // The collection runs within the lifecycle-managed scope's launchWhenStarted block.
        managedCoroutineScope.launchWhenStarted {
            val exposeFlow = exposeService.observeExposeState(expose.exposeId)

            val isContactAllowedFlow = userFeatureAllowanceChecker.getContactFeatureAllowanceForExposeFlow(expose)

            // combine emits a pair only after both flows have emitted at least once, then again
            // whenever either emits. collectLatest cancels any unfinished handling of the previous
            // pair.
            combine(exposeFlow, isContactAllowedFlow, ::Pair)
                .collectLatest { (exposeState, contactFeatureAllowance) ->
                    val contacted = exposeState.isContacted || exposeState.contactRequestedAt != null

                    // For editorial properties the mail button is always treated as listed,
                    // whatever the publishing state.
                    if (expose.isEditorialProperty()) {
                        _contactButtonsViewState.value =
                            ContactButtonsViewState.EditorialProperty(
                                mailButtonState = MailContactButtonState(
                                    contactFeatureAllowance = contactFeatureAllowance,
                                    isExposeListed = true
                                ),
                                onEmailButtonClicked = { onEmailClickForEditorialProperty(expose) }
                            )
                    } else {
                        // The mail button counts as listed only when the expose is ACTIVE, so a
                        // non-active expose passes isExposeListed false.
                        val state = MailContactButtonState(
                            contactFeatureAllowance = contactFeatureAllowance,
                            isExposeListed = expose.state == ExposePublishingState.ACTIVE
                        )

                        // The call button shows only when every condition holds: the expose is
                        // ACTIVE, calling is reported possible for a fixed literal number, the
                        // SIMULATE_NO_PHONE config flag is off, at least one of the three phone
                        // criteria is present, and the allowance permits contact.
                        _contactButtonsViewState.value =
                            ContactButtonsViewState.Loaded(
                                callButtonVisible = expose.state == ExposePublishingState.ACTIVE &&
                                    exposeCaller.intentHelper.isCallingPossible("069912345678") &&
                                    !exposeCaller.chameleon.get(ScoutConfig.SIMULATE_NO_PHONE) &&
                                    expose.state == ExposePublishingState.ACTIVE &&
                                    (
                                        expose.has(ExposeCriteria.CONTACT_CELL_PHONE) ||
                                            expose.has(ExposeCriteria.CONTACT_PHONE) ||
                                            expose.has(ExposeCriteria.CONTACT_PHONE_EXTENSION)
                                        ) &&
                                    contactFeatureAllowance.isAllowedToContact(),
                                mailButtonState = state,
                                onCallButtonClicked = {
                                    userFeatureAllowanceChecker.guardContactRequest(
                                        canHostLoginWall,
                                        expose,
                                        LoginWallSource.EXPOSE_FOOTER_BUTTONS
                                    ) {
                                        // The call goes to mainPhoneNumber only. If it is null,
                                        // the click only logs an error.
                                        expose.mainPhoneNumber
                                            ?.also {
                                                exposeCaller.makeCall(fragmentManager, expose, it, contactTrigger, exposeReferrer)
                                            }
                                            ?: run {
                                                Logger.e("onCallClicked on expose ${expose.id} without any available phoneNumber, click shouldn't have been possible")
                                            }
                                    }
                                },
                                onEmailButtonClicked = if (contactFeatureAllowance == ContactFeatureAllowance.OK_ONE_CLICK) {
                                    {
                                        // Runs on the scope stored in init, not the lifecycle
                                        // scope, so the quick submit is not tied to the
                                        // collector's lifetime.
                                        this@ContactButtonLogic.managedCoroutineScope.launch {
                                            // The trigger and referrer are fixed one-click
                                            // result-list values. Only the fallback navigation
                                            // uses the contactTrigger and exposeReferrer passed to
                                            // init.
                                            contactRequestService.quickSubmitWithFieldsFromCache(
                                                expose = expose,
                                                triggerParams = ContactTrigger.RESULTLIST_1CR,
                                                referrer = ExposeReferrer.ResultListOneClickRequest.INSTANCE,
                                                fallback = {
                                                    contactNavigation.navigateToContactForm(expose, exposeReferrer, contactTrigger)
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    {
                                        // Without one-click allowance, the email click opens the
                                        // contact form directly, with no login-wall guard in this
                                        // lambda.
                                        contactNavigation.navigateToContactForm(expose, exposeReferrer, contactTrigger)
                                    }
                                },
                                alreadyContacted = contacted
                            )
                    }
                }
        }
    }

    /**
     * Passes the login-wall host and the footer-buttons source, so any login wall shown reports
     * the same origin as the call button's guard.
     */
    private fun onEmailClickForEditorialProperty(expose: BaseExpose) {
        editorialPropertyUseCase.checkPermissionAndOpenExposeInWebView(canHostLoginWall, expose, LoginWallSource.EXPOSE_FOOTER_BUTTONS)
    }
}
