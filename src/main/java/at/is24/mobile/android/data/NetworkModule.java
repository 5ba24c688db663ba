/*
 * Final class that declares no fields, constructors or methods.
 */
package at.is24.mobile.android.data;

public final class NetworkModule {
}
