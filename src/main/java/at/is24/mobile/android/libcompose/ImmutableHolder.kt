package at.is24.mobile.android.libcompose

import androidx.compose.runtime.Immutable

/**
 * Marker class for List<T> to be considered Stable.
 */
@Immutable
public data class ImmutableHolder<T>(val item: T)
