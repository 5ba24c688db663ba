/*
 * Binds the shared contact form view model to exposes by giving it expose-specific tracking. Every
 * dependency except exposeReporter is passed straight to BaseContactFormViewModel. The single
 * override builds the edit-profile click event from the expose property inherited from the base
 * class and reports it through exposeReporter.
 */
package at.is24.mobile.expose.section.contactform

import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.BaseContactFormViewModel
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import com.valmelix.chameleon.Chameleon

/**
 * Only exposeReporter is kept as a property; the other constructor parameters are plain arguments
 * to the superclass constructor.
 */
public class ContactFormExposeViewModel(
    private val exposeReporter: ExposeReporter,
    contactRequestService: ContactRequestService,
    chameleon: Chameleon,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    canHostLoginWall: CanHostLoginWall,
    navigator: NoNavControllerNavigator,
    profileNavigator: ProfileCoordinator,
    stringResourceLoader: StringResourceLoader,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : BaseContactFormViewModel(
    contactRequestService = contactRequestService,
    chameleon = chameleon,
    userFeatureAllowanceChecker = userFeatureAllowanceChecker,
    canHostLoginWall = canHostLoginWall,
    navigator = navigator,
    profileNavigator = profileNavigator,
    stringResourceLoader = stringResourceLoader,
    backgroundDispatcherProvider = backgroundDispatcherProvider,
) {

    /**
     * The event starts from EXPOSE_CONTACT_EDIT_PROFILE_CLICKED, and copy replaces only parameter2
     * and parameter3, so every other field keeps the value that createFor gave it.
     */
    override fun reportEditUserProfileClicked() {
        // Tag the event with the expose's transfer and real estate type
        val event = ReportingEvent.createFor(ExposeReportingData.EXPOSE_CONTACT_EDIT_PROFILE_CLICKED).copy(
            parameter2 = expose.transferTypeReportingParam(),
            parameter3 = expose.realEstateTypeReportingParam(),
        )
        // The event goes through the expose reporter rather than any reporter held by the base
        // class.
        exposeReporter.report(event)
    }
}
