package at.is24.mobile.android.libcompose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Background colours of the layers stacked in one part of a screen, lowest first.
 */
data class CosmaLayerColors(val layer0: Color, val layer1: Color, val layer2: Color)

/**
 * Layer colours of a screen's content and of the blocks placed on it; as data classes, copy()
 * derives a variant changing single layers.
 */
data class CosmaLayeredColors(val content: CosmaLayerColors, val block: CosmaLayerColors)

val CosmaLightLayeredColors = CosmaLayeredColors(
    content = CosmaLayerColors(layer0 = CosmaColors.White, layer1 = CosmaColors.Charcoal96, layer2 = CosmaColors.Concrete),
    block = CosmaLayerColors(layer0 = CosmaColors.White, layer1 = CosmaColors.Charcoal96, layer2 = CosmaColors.LightGray),
)

internal val LocalCosmaLayeredColors = staticCompositionLocalOf { CosmaLightLayeredColors }

object CosmaTheme {
    /**
     * The layer colours of the enclosing CosmaTheme.
     */
    val colors: CosmaLayeredColors
        @Composable get() = LocalCosmaLayeredColors.current
}
