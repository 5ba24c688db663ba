/*
 * Wraps a Reporting instance for onboarding; it declares no methods yet.
 */
package at.is24.mobile.onboarding.reporting

import at.is24.mobile.common.reporting.Reporting

class OnboardingReporter(val reporting: Reporting) {

}
