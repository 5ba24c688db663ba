package at.is24.mobile.android.libcompose.theme

import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.TypographyTokens

/**
 * Each of the 15 Material 3 styles keeps its token's size, weight, line height and letter spacing;
 * only the font family becomes CosmaFonts.fontMakeIt, so the whole type scale shares one family.
 */
val CosmaTypography = Typography(
    displayLarge = TypographyTokens.DisplayLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    displayMedium = TypographyTokens.DisplayMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    displaySmall = TypographyTokens.DisplaySmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    headlineLarge = TypographyTokens.HeadlineLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    headlineMedium = TypographyTokens.HeadlineMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    headlineSmall = TypographyTokens.HeadlineSmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    titleLarge = TypographyTokens.TitleLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    titleMedium = TypographyTokens.TitleMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    titleSmall = TypographyTokens.TitleSmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    bodyLarge = TypographyTokens.BodyLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    bodyMedium = TypographyTokens.BodyMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    bodySmall = TypographyTokens.BodySmall.copy(fontFamily = CosmaFonts.fontMakeIt),
    labelLarge = TypographyTokens.LabelLarge.copy(fontFamily = CosmaFonts.fontMakeIt),
    labelMedium = TypographyTokens.LabelMedium.copy(fontFamily = CosmaFonts.fontMakeIt),
    labelSmall = TypographyTokens.LabelSmall.copy(fontFamily = CosmaFonts.fontMakeIt),
)
