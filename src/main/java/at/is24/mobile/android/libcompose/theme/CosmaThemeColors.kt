/*
 * Groups a Material3 ColorScheme with extra named colors into one immutable value. CosmaTheme
 * provides CosmaLightColors through LocalCosmaColors, and composables read it via
 * MaterialTheme.cosmaColors.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * As a data class, a variant can be made with copy() by changing only some of the colors.
 */
data class CosmaThemeColors(
    val material: ColorScheme,

    val selectedBackground: Color,
    val dimmedOnBackground: Color,
    val neutral90: Color,
    val badgeBackground: Color,
    val badgeBackgroundPrimaryish: Color,
    val badgeBackgroundSecondary: Color,
    val focusBorder: Color,
    val unfocusedTextBorder: Color,
    val disabledTextBorder: Color,
    val disabledBackground: Color,
    val disabledContent: Color,

    val link: Color,
    val exposeSectionSpecialBackground: Color,
    val backgroundHighlighted: Color,

    val danger: Color,
    val separatorOnBackground: Color,
    val plusBackground: Color,
    val onPlusBackground: Color
)
