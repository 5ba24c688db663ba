/*
 * Empty final class that declares no fields or methods.
 */
package at.is24.mobile.expose;

public final class ExposeGalleryModule {
}
