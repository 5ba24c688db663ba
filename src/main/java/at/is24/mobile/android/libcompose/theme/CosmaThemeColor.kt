/*
 * Declares the Material 3 light color scheme that CosmaLightColors takes as its first argument,
 * next to a private dark palette. lightScheme sets most roles by name, drawing the brand roles
 * from CosmaColors constants and the rest from fixed ARGB literals; surfaceTint is not passed, so
 * lightColorScheme supplies its default.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Dark palette, not used by any scheme yet
private val primaryDark = Color(0xFF51FED3)
/**
 * Each name is a ColorScheme role plus a Dark suffix, giving one value per role of a dark scheme.
 */
private val onPrimaryDark = Color(0xFF00382C)
private val primaryContainerDark = Color(0xFF00D2AB)
private val onPrimaryContainerDark = Color(0xFF003429)
private val secondaryDark = Color(0xFF50DAD1)
private val onSecondaryDark = Color(0xFF003734)
private val secondaryContainerDark = Color(0xFF00A8A0)
private val onSecondaryContainerDark = Color(0xFF000202)
private val tertiaryDark = Color(0xFFB2C5FF)
private val onTertiaryDark = Color(0xFF002B73)
private val tertiaryContainerDark = Color(0xFF0C5DDE)
private val onTertiaryContainerDark = Color(0xFFFFFFFF)
private val errorDark = Color(0xFFFFB4A9)
private val onErrorDark = Color(0xFF690002)
private val errorContainerDark = Color(0xFFA71C15)
private val onErrorContainerDark = Color(0xFFFFF7F6)
private val backgroundDark = Color(0xFF0D1512)
private val onBackgroundDark = Color(0xFFDCE4DF)
private val surfaceDark = Color(0xFF141313)
private val onSurfaceDark = Color(0xFFE5E2E1)
private val surfaceVariantDark = Color(0xFF444748)
private val onSurfaceVariantDark = Color(0xFFC4C7C7)
private val outlineDark = Color(0xFF8E9192)
private val outlineVariantDark = Color(0xFF444748)
private val scrimDark = Color(0xFF000000)
private val inverseSurfaceDark = Color(0xFFE5E2E1)
private val inverseOnSurfaceDark = Color(0xFF313030)
private val inversePrimaryDark = Color(0xFF006B56)
/**
 * surfaceDimDark repeats surfaceDark's value, and outlineVariantDark repeats surfaceVariantDark's.
 */
private val surfaceDimDark = Color(0xFF141313)
private val surfaceBrightDark = Color(0xFF3A3939)
private val surfaceContainerLowestDark = Color(0xFF0E0E0E)
private val surfaceContainerLowDark = Color(0xFF1C1B1B)
private val surfaceContainerDark = Color(0xFF201F1F)
private val surfaceContainerHighDark = Color(0xFF2B2A2A)
private val surfaceContainerHighestDark = Color(0xFF353434)

val lightScheme: ColorScheme =
        lightColorScheme(
                primary = CosmaColors.Teal,
                onPrimary = CosmaColors.Charcoal,
                primaryContainer = Color(0xFF23E2B9),
                onPrimaryContainer = Color(0xFF004032),
                inversePrimary = Color(0xFF1DDFB7),
                secondary = CosmaColors.Charcoal,
                onSecondary = Color(0xFFFFFFFF),
                secondaryContainer = CosmaColors.CaribbeanGreen,
                onSecondaryContainer = Color(0xFF002623),
                tertiary = CosmaColors.CaribbeanGreen,
                onTertiary = CosmaColors.White,
                tertiaryContainer = CosmaColors.TealDark,
                onTertiaryContainer = Color(0xFFFFFFFF),
                background = Color(0xFFFFFFFF),
                onBackground = CosmaColors.Charcoal,
                surface = Color(0xFFFFFFFF),
                onSurface = Color(0xFF1C1B1B),
                surfaceVariant = Color(0xFFE0E3E3),
                onSurfaceVariant = Color(0xFF444748),
                inverseSurface = Color(0xFF313030),
                inverseOnSurface = Color(0xFFF4F0EF),
                error = Color(0xFF940909),
                onError = Color(0xFFFFFFFF),
                errorContainer = Color(0xFFC83529),
                onErrorContainer = Color(0xFFFFFFFF),
                outline = CosmaColors.BrownGray,
                outlineVariant = Color(0xFFC4C7C7),
                scrim = Color(0xFF000000),
                surfaceBright = Color(0xFFFDF8F8),
                surfaceContainer = Color(0xFFF1EDEC),
                surfaceContainerHigh = Color(0xFFEBE7E7),
                surfaceContainerHighest = Color(0xFFE5E2E1),
                surfaceContainerLow = Color(0xFFF7F3F2),
                surfaceContainerLowest = Color(0xFFFFFFFF),
                surfaceDim = Color(0xFFDDD9D8),
        )
