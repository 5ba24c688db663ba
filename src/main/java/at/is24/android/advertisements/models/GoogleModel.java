/*
 * Marker subtype of AdModel that adds no members of its own.
 */
package at.is24.android.advertisements.models;

public interface GoogleModel extends AdModel {}
