package at.is24.mobile.common;

/**
 * It doesn't do anything.
 */
public final class CuckooClock {}
