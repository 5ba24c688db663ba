/*
 * Enumerates seven screen identifiers that are visible only inside this module.
 */
package at.is24.mobile.reporting.firebase

internal enum class FirebaseScreens {
    Contact,
    LoginWall,
    Expose,
    ExposeMap,
    ExposeOverviewGallery,
    ExposeGallery,
    Onboarding,
}
