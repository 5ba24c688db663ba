/*
 * Drives the bottom contact footer of an expose. It fades the footer in, picks between an
 * editorial-property state and a default state with call and contact options, and slides the
 * footer in or out as contact-button visibility changes. Background flows are collected on one
 * coroutine scope and each view update hops to the main thread. Click handlers on the bound
 * listener start a phone call or open the contact form. Call `bind` before any interaction and
 * `unbind` to detach the listener and cancel the collectors.
 */
package at.is24.mobile.expose.footer

import android.animation.ObjectAnimator

import androidx.fragment.app.FragmentManager

import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.ExposeCaller
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.util.animateAlpha

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExposeBottomContactFooterPresenter(
    private val exposeCaller: ExposeCaller,
    private val exposeReferrer: ExposeReferrer,
    private val contactNavigation: ContactNavigation,
    private val contactFormVisibilityObserver: ContactFormVisibilityObserver,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val editorialPropertyUseCase: EditorialPropertyUseCase,
    private val fragmentManager: FragmentManager,
    private val canHostLoginWall: CanHostLoginWall,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    private val userFeatureAllowanceChecker = userFeatureAllowanceChecker

    /**
     * Set on each `bind` and read by the click lambdas when they run, so a click uses the trigger
     * from the most recent `bind`.
     */
    private var contactTrigger: ContactTrigger = ContactTrigger.EXPOSE

    /**
     * Both collectors run on this single scope, so one `cancel` in `unbind` stops both.
     */
    private val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    fun bind(view: ExposeBottomContactFooterView, expose: BaseExpose, contactTrigger: ContactTrigger) {
        this.contactTrigger = contactTrigger
        view.listener = FooterListener(expose)
        // Fades the container from fully transparent to opaque over 400 ms. The listener is
        // cleared so no earlier animation callback stays attached.
        animateAlpha(0f, 1f, 400, view.containerView).setListener(null)
        scope.launch {
            // `collectLatest` cancels an unfinished main-thread update when a newer allowance
            // value arrives, so the footer only shows the latest allowance.
            userFeatureAllowanceChecker.observeContactFeatureAllowance(expose)
                .collectLatest { contactFeatureAllowance ->
                    withContext(Dispatchers.Main) {
                        // Editorial properties ignore the collected allowance. Their state only
                        // records whether the contact features must be guarded by plus features.
                        if (expose.isEditorialProperty) {
                            view.setViewState(
                                FooterViewState.EDITORIAL_PROPERTY(
                                    userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(expose.requiredFeaturesContact)
                                )
                            )
                        } else {
                            // The call option requires all of these: an active expose, a device
                            // that can place calls, the simulate-no-phone config flag off, and at
                            // least one of the three phone criteria on the expose.
                            val isActive = expose.state == ExposePublishingState.ACTIVE
                            // This cast requires `exposeCaller` to be an `ExposeCallerImpl`. Any
                            // other implementation throws `ClassCastException` inside the
                            // coroutine.
                            val exposeCallerImpl = exposeCaller as ExposeCallerImpl
                            // Probes with a sample number whether the device can place calls at all
                            val showCall = isActive &&
                                exposeCallerImpl.intentHelper.isCallingPossible("069912345678") &&
                                !exposeCallerImpl.chameleon[ScoutConfig.SIMULATE_NO_PHONE] &&
                                (
                                    expose.has(ExposeCriteria.CONTACT_CELL_PHONE) ||
                                        expose.has(ExposeCriteria.CONTACT_PHONE) ||
                                        expose.has(ExposeCriteria.CONTACT_PHONE_EXTENSION)
                                    )
                            view.setViewState(FooterViewState.DEFAULT(contactFeatureAllowance, showCall, isActive))
                        }
                    }
                }
        }

        scope.launch {
            // Each visibility value animates the footer. Unlike the allowance flow, a value is
            // processed fully before the next one is handled.
            contactFormVisibilityObserver.contactButtonVisibility
                .collect { showFooter ->
                    withContext(Dispatchers.Main) {
                        Logger.d("ESWC - ContactButtonVisibilityObserver showFooter=$showFooter")
                        Logger.i("ESWC - FooterView showFooter=$showFooter")

                        // Stores the last requested visibility as a Boolean on the view.
                        view.containerView.tag = showFooter
                        // Showing moves the container back to offset 0. Hiding moves it down by
                        // its own height, so a container 120 px tall slides to 120f and ends fully
                        // below its resting position.
                        ObjectAnimator.ofFloat(
                            view.containerView,
                            "translationY",
                            if (showFooter) 0f else view.containerView.height.toFloat()
                        )
                            .setDuration(250)
                            .apply {
                                start()
                            }
                    }
                }
        }
    }

    fun unbind(view: ExposeBottomContactFooterView) {
        view.listener = null
        // Cancelling the scope stops both collectors, and the listener is cleared so later clicks
        // are not handled.
        scope.cancel()
    }

    /**
     * This is an inner class so its lambdas can reach the presenter's navigation, caller, fragment
     * manager and current `contactTrigger`.
     */
    inner class FooterListener(
        val expose: BaseExpose
    ) {

        val onCallClicked =
            onCallClicked@{
                // The number is picked by priority: cell phone, then phone, then phone extension.
                // The first non-null one is dialled.
                when (val telephoneNumber = expose.cellPhone ?: expose.phone ?: expose.phoneExtension) {
                    is String -> exposeCaller.makeCall(
                        fragmentManager = fragmentManager,
                        expose = expose,
                        telephoneNumber = telephoneNumber,
                        contactTrigger = contactTrigger,
                        exposeReferrer = exposeReferrer
                    )

                    else -> {
                        // Only reached when all three numbers are null. In that case the click is
                        // logged as an error and nothing else happens.
                        Logger.e(
                            message = "onCallClicked on expose ${expose.id} without any available phoneNumber, click shouldn't have been possible",
                        )
                    }
                }
            }

        /**
         * Opens the contact form for this listener's expose, using the referrer and the trigger
         * current at click time.
         */
        val onContactFormClicked =
            onClick@{
                contactNavigation.navigateToContactForm(
                    expose = expose,
                    exposeReferrer = exposeReferrer,
                    contactTrigger = contactTrigger,
                )
            }
    }
}
