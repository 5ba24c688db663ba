/*
 * Provides a contact form view model that takes its form behaviour from BaseContactFormViewModel
 * and adds only the analytics for the edit-profile tap. The reporter is kept as a public property,
 * while every other dependency goes straight to the base constructor.
 */
package at.is24.mobile.contact

import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.reporting.analytics.AnalyticsAction
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct
import com.valmelix.chameleon.Chameleon

class ContactFormStandaloneViewModel(
    val contactReporter: ContactReporter,
    contactRequestService: ContactRequestService,
    chameleon: Chameleon,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    payWallHost: CanHostLoginWall,
    contactFormNavigator: NoNavControllerNavigator,
    profileCoordinator: ProfileCoordinator,
    stringResourceLoader: StringResourceLoader,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : BaseContactFormViewModel(
    contactRequestService,
    chameleon,
    userFeatureAllowanceChecker,
    payWallHost,
    contactFormNavigator,
    profileCoordinator,
    stringResourceLoader,
    backgroundDispatcherProvider,
) {

    /**
     * Builds one ReportingEvent from the current expose and trigger and sends it through the
     * reporter's tracking. The trigger's trackingValue fills two positions, and the expose
     * supplies the transfer-type and real-estate-type parameters.
     */
    override fun reportEditUserProfileClicked() {
        // Copies the inherited properties into locals so each is read only once while the event is
        // built.
        val expose = expose
        val trigger = trigger
        val event = ReportingEvent(
            "contact",
            AnalyticsCategory.FORM.id,
            AnalyticsAction.EDIT_DATA.id,
            trigger.trackingValue,
            null,
            null,
            null,
            "form_edit-data",
            AnalyticsProduct.CONTACT_REQUEST,
            null,
            trigger.trackingValue,
            expose.transferTypeReportingParam(),
            expose.realEstateTypeReportingParam(),
            null,
            0,
        )
        contactReporter.reporting.trackEvent(event)
    }
}
