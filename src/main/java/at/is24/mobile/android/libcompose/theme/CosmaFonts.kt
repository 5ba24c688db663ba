/*
 * Defines the app's text styles: one base style on a two-weight brand font family, from which
 * heading, body, tabular, hint, fine, button and link styles are derived by copy. Bold and dimmed
 * variants are copied from their plain style, so changing a plain style's size or line height
 * carries into them.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import at.is24.android.R

object CosmaFonts {
    /**
     * Only Normal and Bold weights have font resources here; other weights resolve to one of these
     * two files.
     */
    val fontMakeIt = FontFamily(
            Font(R.font.brand_make_it_sans_regular, FontWeight.Normal),
            Font(R.font.brand_make_it_sans_bold, FontWeight.Bold),
    )

    /**
     * Root of every style in this object; it sets no size, weight or color, so those come from
     * defaults unless a derived style sets them.
     */
    val default_ = TextStyle(
            fontStyle = FontStyle.Normal,
            fontFamily = fontMakeIt,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
    )

    /**
     * Heading line heights are font size plus 8 sp at every level, from 32/40 down to 18/26.
     */
    val H1 = default_.copy(fontSize = 32.sp, lineHeight = 40.sp)
    val H1_BOLD = H1.copy(fontWeight = FontWeight.Bold)
    /**
     * Dimmed variants only switch the color to DimGray.
     */
    val H1_DIMMED = H1.copy(color = CosmaColors.DimGray)
    val H2 = default_.copy(fontSize = 28.sp, lineHeight = 36.sp)
    val H2_BOLD = H2.copy(fontWeight = FontWeight.Bold)
    val H2_DIMMED = H2.copy(color = CosmaColors.DimGray)
    val H3 = default_.copy(fontSize = 22.sp, lineHeight = 30.sp)
    val H3_BOLD = H3.copy(fontWeight = FontWeight.Bold)
    val H3_DIMMED = H3.copy(color = CosmaColors.DimGray)
    val H4 = default_.copy(fontSize = 20.sp, lineHeight = 28.sp)
    val H4_BOLD = H4.copy(fontWeight = FontWeight.Bold)
    val H4_DIMMED = H4.copy(color = CosmaColors.DimGray)
    val H5 = default_.copy(fontSize = 18.sp, lineHeight = 26.sp)
    val H5_BOLD = H5.copy(fontWeight = FontWeight.Bold)
    val H5_DIMMED = H5.copy(color = CosmaColors.DimGray)

    /*
      Fonts for Body text
    */
    val LARGE = default_.copy(fontSize = 16.sp, lineHeight = 22.sp)
    val LARGE_BOLD = LARGE.copy(fontWeight = FontWeight.Bold)
    val LARGE_DIMMED = LARGE.copy(color = CosmaColors.DimGray)
    val STANDARD = default_.copy(fontSize = 14.sp, lineHeight = 20.sp)
    val STANDARD_BOLD = STANDARD.copy(fontWeight = FontWeight.Bold)
    val STANDARD_DIMMED = STANDARD.copy(color = CosmaColors.DimGray)
    /**
     * Keeps STANDARD's 14 sp size but uses LARGE's 22 sp line height.
     */
    val STANDARD_EXTRA_LINE_HEIGHT = STANDARD.copy(lineHeight = 22.sp)
    val STANDARD_EXTRA_LINE_HEIGHT_BOLD = STANDARD_EXTRA_LINE_HEIGHT.copy(fontWeight = FontWeight.Bold)
    val TABULAR = default_.copy(fontSize = 14.sp, lineHeight = 18.sp)
    val TABULAR_BOLD = TABULAR.copy(fontWeight = FontWeight.Bold)
    val TABULAR_DIMMED = TABULAR.copy(color = CosmaColors.DimGray)
    val HINT = default_.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val HINT_BOLD = HINT.copy(fontWeight = FontWeight.Bold)
    val HINT_DIMMED = HINT.copy(color = CosmaColors.DimGray)
    val FINE = default_.copy(fontSize = 10.sp, lineHeight = 14.sp)
    val FINE_BOLD = FINE.copy(fontWeight = FontWeight.Bold)
    val FINE_DIMMED = FINE.copy(color = CosmaColors.DimGray)

    /*
      Fonts for Links
    */
    val BUTTON = default_.copy(letterSpacing = 0.03125.sp)
    /**
     * BUTTON sets no font size; BUTTON_MENU fixes 14 sp bold and keeps BUTTON's letter spacing.
     */
    val BUTTON_MENU = BUTTON.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val BLUELINK = default_.copy(color = CosmaColors.BlueAzul)
    /**
     * Only the bold link overrides letter spacing; plain BLUELINK keeps the base 0 sp.
     */
    val BLUELINK_BOLD = BLUELINK.copy(fontWeight = FontWeight.Bold, letterSpacing = 1.25.sp)

    val DEBUG_TEXT = default_.copy(color = Color.Red)
}
