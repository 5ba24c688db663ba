/*
 * Defines a Material3 Typography in which every text style keeps the Material default size, weight
 * and spacing but uses the CosmaFonts.fontMakeIt font family.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.material3.Typography

/**
 * Each entry takes the matching style from a fresh default Typography() and copies it with only
 * fontFamily replaced, so all fifteen slots are set. For example, headlineSmall keeps the default
 * headlineSmall metrics and only switches font. Because this is a top-level val, these
 * Typography() instances are built once, when the value is first initialized.
 */
val CosmaTypography = Typography(
    displayLarge = Typography().displayLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    displayMedium = Typography().displayMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    displaySmall = Typography().displaySmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    headlineLarge = Typography().headlineLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    headlineMedium = Typography().headlineMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    headlineSmall = Typography().headlineSmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    titleLarge = Typography().titleLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    titleMedium = Typography().titleMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    titleSmall = Typography().titleSmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    bodyLarge = Typography().bodyLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    bodyMedium = Typography().bodyMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    bodySmall = Typography().bodySmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    labelLarge = Typography().labelLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    labelMedium = Typography().labelMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    labelSmall = Typography().labelSmall.copy(fontFamily = CosmaFonts.fontMakeIt),
)
