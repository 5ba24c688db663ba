/*
 * Bundles a navigator, an expose reporter and a referrer into one value with no behaviour of its
 * own.
 */
package at.is24.mobile.expose.section.location

import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.nav.NoNavControllerNavigator

class LocationNavigation(
    val navigator: NoNavControllerNavigator,
    val exposeReporter: ExposeReporter,
    val referrer: ExposeReferrer
)
