package at.is24.mobile.nav

/**
 * No icon and no extras, so this is not a top-level route.
 */
data object TrackingInfo : Route(
    route = "trackingInfo",
)
