package at.is24.mobile.expose.composables.localprovider

import androidx.compose.runtime.staticCompositionLocalOf

// Image loader composition local; null unless a value is provided.
val LocalImageLoader = staticCompositionLocalOf<Any?> { null }
