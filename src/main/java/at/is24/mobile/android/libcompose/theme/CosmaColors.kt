/*
 * Assembles the light theme color set and parses hex strings into Compose colors.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.ui.graphics.Color

import at.is24.mobile.log.Logger

/**
 * Arguments are positional: lightScheme comes first, then 18 colors whose roles depend only on the
 * parameter order of CosmaThemeColors.
 */
val CosmaLightColors = CosmaThemeColors(
        lightScheme,
        CosmaColors.Concrete,
        CosmaColors.DimGray,
        CosmaColors.Alto,
        CosmaColors.Concrete,
        CosmaColors.Teal50,
        CosmaColors.Charcoal,
        CosmaColors.Focus,
        CosmaColors.BrownGray,
        CosmaColors.BrownGray,
        CosmaColors.Alto,
        CosmaColors.BrownGray,
        CosmaColors.BlueAzul,
        CosmaColors.Concrete,
        CosmaColors.Concrete,
        CosmaColors.Danger,
        CosmaColors.LightGray,
        CosmaColors.Charcoal,
        CosmaColors.White,
)

/**
 * Prefixes '#' when it is missing, so "1A2B3C" and "#1A2B3C" parse alike; bad input throws from
 * parseColor.
 */
fun fromHex(colorString: String) =
    Color(android.graphics.Color.parseColor(if (colorString.startsWith("#")) colorString else "#$colorString"))

/**
 * Null returns null without logging; any parse exception is logged as a warning and also yields
 * null.
 */
fun String?.toComposeColor(): Color? = try {
    if (this == null) null else fromHex(this)
} catch (e: Exception) {
    Logger.w(e, "Could not use colorString:$this for Compose BrandbarColor")
    null
}
