/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package at.is24.mobile.expose.activity.overviewgallery;

public interface OverviewGalleryViewContract {
}
