/*
 * Provides theme values to a composable subtree through composition locals. CosmaTheme builds a
 * string resource loader from the current Context, then provides it together with the light Cosma
 * colors, the given layered colors and IS24GlideModule's Glide request options before running
 * content inside that scope.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import at.is24.mobile.common.image.IS24GlideModule
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import com.skydoves.landscapist.glide.LocalGlideRequestOptions

/**
 * Static local, so a read outside any CosmaTheme falls back to CosmaLightColors.
 */
internal val LocalCosmaColors = staticCompositionLocalOf { CosmaLightColors }
/**
 * The Cosma colors of the enclosing CosmaTheme.
 */
val MaterialTheme.cosmaColors: CosmaThemeColors
    /**
     * The getter reads a composition local, so it only works from composable code.
     */
    @Composable get() = LocalCosmaColors.current

/**
 * This local has no usable fallback, so reading it outside CosmaTheme throws
 * IllegalArgumentException.
 */
internal val LocalStringResourceLoader =
    staticCompositionLocalOf<StringResourceLoaderImpl> { throw IllegalArgumentException("Context must not be null") }

@Composable
fun CosmaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: CosmaLayeredColors = CosmaTheme.colors,
    content: @Composable () -> Unit
) {
    // TODO: handle dark theme
    val themeColors = CosmaLightColors

    val context = LocalContext.current ?: throw IllegalArgumentException("Context must not be null")
    val stringResourceLoader = StringResourceLoaderImpl(context, true)
    CompositionLocalProvider(
        LocalCosmaColors provides themeColors,
        LocalCosmaLayeredColors provides colors,
        LocalStringResourceLoader provides stringResourceLoader,
        LocalGlideRequestOptions provides IS24GlideModule.requestOptions,
    ) {
        // Content runs only after all four locals are provided, so any descendant can read them.
        content()
    }
}
