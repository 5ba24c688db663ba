/*
 * Turns clicks in the location section into navigation for one expose. The view holder creates a
 * ViewListener for each bound expose. A contact click opens the contact form with a trigger chosen
 * by address completeness. A map click reports the event and then opens the full map screen.
 */
package at.is24.mobile.expose.section.location

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

class LocationSectionPresenter(
    val locationNavigation: LocationNavigation,
    val contactNavigation: ContactNavigation,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val referrer: ExposeReferrer,
    val resources: StringResourceLoader
) {

    /**
     * Being an inner class, each listener reads the presenter's navigation objects and referrer
     * while holding its own expose.
     */
    inner class ViewListener(val expose: BaseExpose) : LocationSectionView.Listener {
        override fun onAskForMoreInfoClick() {
            // A complete address gives MORE_INFO_BUTTON, and an incomplete one gives
            // ADDRESS_BUTTON.
            val trigger = if (expose.exposeAddress.isComplete()) ContactTrigger.MORE_INFO_BUTTON else ContactTrigger.ADDRESS_BUTTON
            contactNavigation.navigateToContactForm(expose, referrer, trigger)
        }

        override fun onMapClick() {
            locationNavigation.exposeReporter.report(ExposeReportingData.EXPOSE_SHOW_MAP)
            // The map command takes locationNavigation's referrer, not the presenter's referrer
            // that is used for the contact form.
            ExposeMapActivity.MapActivityCommand(expose, locationNavigation.referrer)
                .navigateFrom(locationNavigation.navigator as NavigatingActivity)
        }
    }
}
