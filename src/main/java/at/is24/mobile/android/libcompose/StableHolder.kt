package at.is24.mobile.android.libcompose

import androidx.compose.runtime.Stable

/**
 * Marker class for Collections to be considered Stable.
 */
@Stable
public data class StableHolder<T>(val item: T)
