/*
 * Kinds of media entry the overview gallery list can show.
 */
package at.is24.mobile.expose.activity.overviewgallery

internal enum class OverviewGalleryItemType {
    IMAGE,
    VIDEO,
    VIRTUAL_TOUR,
}
