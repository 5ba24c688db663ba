/*
 * Opens the contact form for an expose only when the login-wall guard lets the request through,
 * and then records that the form was started. navigateToContactForm hands the navigation and
 * reporting steps to guardContactRequest as a block, so that guard decides whether they run at
 * all. The trigger supplies both the login-wall source and the navigation and reporting context.
 */
package at.is24.mobile.expose.section.contact

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl

public class ContactNavigation(
    private val navigator: NoNavControllerNavigator,
    private val reporting: Reporting,
    private val contactReporter: ContactReporter,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val canHostLoginWall: CanHostLoginWall,
) {

    /**
     * The checker is cast to UserFeatureAllowanceCheckerImpl, so injecting any other
     * implementation makes this call throw ClassCastException.
     */
    public fun navigateToContactForm(expose: BaseExpose, referrer: ExposeReferrer, trigger: ContactTrigger) {
        (userFeatureAllowanceChecker as UserFeatureAllowanceCheckerImpl).guardContactRequest(
            canHostLoginWall = canHostLoginWall,
            expose = expose,
            source = trigger.loginWallSource,
        ) {
            // Navigation comes before reporting, so the input-form-started event is only reported
            // after the navigation call returns.
            navigator.navigateToContactForm(trigger, referrer, expose)
            contactReporter.reportInputFormStarted(expose, trigger, referrer)
        }
    }
}
