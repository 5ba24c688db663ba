/*
 * Supplies two outlined text-field color sets that share the Charcoal text color and a
 * CaribbeanGreen cursor and labels. default() makes the background and the focused border
 * transparent. hideDisabledState() keeps disabled text as dark as enabled text.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object CosmaTextInputColors {
    private val textColor = CosmaColors.Charcoal

    @Composable
    fun default(): TextFieldColors {
        // Labels use this green at high alpha whether focused or not, so focus shows only through
        // the cursor and border.
        val labelAndCursorColor = CosmaColors.CaribbeanGreen
        return TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            backgroundColor = Color.Transparent,
            cursorColor = labelAndCursorColor,
            focusedLabelColor = labelAndCursorColor.copy(alpha = ContentAlpha.high),
            unfocusedLabelColor = labelAndCursorColor.copy(alpha = ContentAlpha.high),
            focusedBorderColor = Color.Transparent
          )
    }

    @Composable
    fun hideDisabledState(): TextFieldColors {
        val labelAndCursorColor = CosmaColors.CaribbeanGreen
        // Read from the current theme, so this border follows the theme's surface colors and stays
        // visible at medium alpha when the field is disabled.
        val disabledBorderColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
        return TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            disabledTextColor = textColor,
            cursorColor = labelAndCursorColor,
            focusedLabelColor = labelAndCursorColor.copy(alpha = ContentAlpha.high),
            unfocusedLabelColor = labelAndCursorColor.copy(alpha = ContentAlpha.high),
            disabledBorderColor = disabledBorderColor
        )
    }
}
