/*
 * Empty marker interface with no members, so any class can implement it.
 */
package at.is24.android.advertisements.models;

public interface AdModel {
}
