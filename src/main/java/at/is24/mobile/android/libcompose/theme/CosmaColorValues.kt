/*
 * Holds the Cosma palette as Compose Color constants in one object. Some colours get their values
 * at declaration and the rest are assigned in the init block.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.ui.graphics.Color

object CosmaColors {
    /**
     * Declared without initializers, these must each be assigned exactly once in init, or the
     * object does not compile.
     */
    val AlmostWhite: Color
    val CaribbeanGreen: Color
    val Charcoal: Color
    val Danger: Color
    val DarkGray: Color
    val DimGray: Color
    val Error: Color
    val Focus: Color
    val Teal: Color
    val TealDark: Color
    val White: Color
    /**
     * Values are ARGB packed as 0xAARRGGBB; every one here is at least 4278190080 (0xFF000000), so
     * all are fully opaque. White, 4294967295, is 0xFFFFFFFF.
     */
    val BlueAzul = Color(4280444904L)
    val BrownGray = Color(4289572269L)
    val LightGray = Color(4293585642L)
    val Concrete = Color(4294309365L)
    val Alto = Color(4292927712L)
    val Salmon = Color(4294930544L)
    val Teal50 = Color(4293393905L)
    val Charcoal96 = Color(0xFFF5F5F5)

    /**
     * Property initializers and init run in source order when the object is first accessed, so the
     * colours above are set before this block runs.
     */
    init {
        Color(4278216824L)
        AlmostWhite = Color(4294638330L)
        Charcoal = Color(4281545523L)
        DarkGray = Color(4280558628L)
        DimGray = Color(4285887861L)
        Focus = Color(4280769989L)
        Teal = Color(4278255568L)
        TealDark = Color(4278235817L)
        White = Color(4294967295L)
        CaribbeanGreen = Color(4278245809L)
        Danger = Color(4293348156L)
        Error = Color(4289996317L)
    }
}
