/*
 * Empty interface: a data-access type with no declared methods.
 */
package at.is24.mobile.android.data.persistence;

public interface LastSearchQueryDAO {}
