/*
 * Renders a scrollable catalogue of the CosmaFonts text styles in a Compose screen hosted by a
 * Fragment. onCreateView returns a ComposeView that draws FontStylesShowcase inside CosmaTheme.
 * FontStylesShowcase stacks one TextStyleView per style in a spaced column. Each TextStyleView
 * prints a label together with the style's size, line height and letter spacing, and draws that
 * text in the style itself, so a maintainer can compare how each style looks with its metrics.
 */
package at.is24.mobile.controls.playground

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaTheme

@SuppressLint("SetTextI18n")
class ComposeFontStylesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    FontStylesShowcase()
                }
            }
        }

    @Composable
    fun FontStylesShowcase() {
        // rememberScrollState keeps the scroll offset across recompositions, and spacedBy puts an
        // 8 dp gap between entries so the bordered boxes stay apart.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .verticalScroll(
                    state = rememberScrollState(),
                    enabled = true
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The label is plain text passed alongside the style and is not read from it, so it
            // only describes the style if the two arguments are kept in step.
            TextStyleView("CosmaFonts.H1", CosmaFonts.H1)

            // Most size groups run bold, regular, dimmed in that order, so variants of one size
            // sit next to each other.
            TextStyleView("CosmaFonts.H2_BOLD", CosmaFonts.H2_BOLD)
            TextStyleView("CosmaFonts.H2", CosmaFonts.H2)
            TextStyleView("CosmaFonts.H2_DIMMED", CosmaFonts.H2_DIMMED)

            TextStyleView("CosmaFonts.H3_BOLD", CosmaFonts.H3_BOLD)
            TextStyleView("CosmaFonts.H3", CosmaFonts.H3)
            TextStyleView("CosmaFonts.H3_DIMMED", CosmaFonts.H3_DIMMED)

            TextStyleView("CosmaFonts.H4_BOLD", CosmaFonts.H4_BOLD)
            TextStyleView("CosmaFonts.H4", CosmaFonts.H4)
            TextStyleView("CosmaFonts.H4_DIMMED", CosmaFonts.H4_DIMMED)

            TextStyleView("CosmaFonts.H5_BOLD", CosmaFonts.H5_BOLD)
            TextStyleView("CosmaFonts.H5", CosmaFonts.H5)
            TextStyleView("CosmaFonts.H5_DIMMED", CosmaFonts.H5_DIMMED)

            TextStyleView("CosmaFonts.LARGE_BOLD", CosmaFonts.LARGE_BOLD)
            TextStyleView("CosmaFonts.LARGE", CosmaFonts.LARGE)
            TextStyleView("CosmaFonts.LARGE_DIMMED", CosmaFonts.LARGE_DIMMED)

            TextStyleView("CosmaFonts.TABULAR_BOLD", CosmaFonts.TABULAR_BOLD)
            TextStyleView("CosmaFonts.TAB", CosmaFonts.TABULAR)
            TextStyleView("CosmaFonts.TABULAR_DIMMED", CosmaFonts.TABULAR_DIMMED)

            TextStyleView(
                "CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT_BOLD",
                CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT_BOLD
            )
            TextStyleView("CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT", CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT)
            TextStyleView("CosmaFonts.STANDARD_BOLD", CosmaFonts.STANDARD_BOLD)
            TextStyleView("CosmaFonts.STANDARD", CosmaFonts.STANDARD)
            TextStyleView("CosmaFonts.STANDARD_DIMMED", CosmaFonts.STANDARD_DIMMED)

            TextStyleView("CosmaFonts.HINT_BOLD", CosmaFonts.HINT_BOLD)
            TextStyleView("CosmaFonts.HINT", CosmaFonts.HINT)
            TextStyleView("CosmaFonts.HINT_DIMMED", CosmaFonts.HINT_DIMMED)

            TextStyleView("CosmaFonts.FINE_BOLD", CosmaFonts.FINE_BOLD)
            TextStyleView("CosmaFonts.FINE", CosmaFonts.FINE)
            TextStyleView("CosmaFonts.FINE_DIMMED", CosmaFonts.FINE_DIMMED)

            TextStyleView("CosmaFonts.BUTTON", CosmaFonts.BUTTON)
            TextStyleView("CosmaFonts.BUTTON_MENU", CosmaFonts.BUTTON_MENU)

            TextStyleView("CosmaFonts.BLUELINK_BOLD", CosmaFonts.BLUELINK_BOLD)
            TextStyleView("CosmaFonts.BLUELINK", CosmaFonts.BLUELINK)
        }
    }

    /**
     * Builds one bordered text block whose content describes the style and whose rendering uses
     * that same style.
     */
    @Composable
    fun TextStyleView(name: String?, style: TextStyle) {
        // These values come from TextUnit.toString, so 16.sp prints as 16.0.sp and a style that
        // leaves a value unset prints Unspecified instead of a number.
        val fontSize = style.fontSize.toString()
        val lineHeight = style.lineHeight.toString()
        val letterSpacing = style.letterSpacing.toString()

        // The label and the three metrics are joined with CRLF breaks into four lines, and a null
        // name is printed as null by the string template. The 1 dp black border marks the space
        // the text takes, which makes the line height visible.
        Text(
            modifier = Modifier
                .border(1.dp, Color.Black),
            text = "$name\r\nFontsize: $fontSize\r\nLineheight: $lineHeight" +
                "\r\nLetterSpacing: $letterSpacing",
            style = style
        )
    }
}
