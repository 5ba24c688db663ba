package at.is24.mobile.android.util;

/**
 * Declares no fields or methods, so an instance carries only Object behaviour.
 */
public final class ApplicationVersionProvider
{
}
