package at.is24.mobile.expose.composables.localprovider

import androidx.compose.runtime.staticCompositionLocalOf

// Ads composition local; null unless a value is provided.
val LocalAds = staticCompositionLocalOf<Any?> { null }
