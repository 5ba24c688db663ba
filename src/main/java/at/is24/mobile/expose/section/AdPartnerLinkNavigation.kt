/*
 * Keeps a navigator and an expose reporter as private constructor properties, but declares no
 * methods that use them.
 */
package at.is24.mobile.expose.section

import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.nav.Navigator

class AdPartnerLinkNavigation(
    private val navigator: Navigator,
    private val exposeReporter: ExposeReporter
)
