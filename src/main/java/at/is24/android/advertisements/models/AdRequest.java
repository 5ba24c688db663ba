/*
 * Marker type for ad requests; it declares no members.
 */
package at.is24.android.advertisements.models;

public interface AdRequest {}
