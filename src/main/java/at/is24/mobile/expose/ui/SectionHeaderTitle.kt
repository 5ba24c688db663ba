/*
 * Draws a section heading as a single bold charcoal line across the full width.
 */
package at.is24.mobile.expose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/**
 * softWrap false together with maxLines 1 keeps a long title on one line, cut off with an ellipsis
 * instead of wrapping.
 */
@Composable
public fun SectionHeaderTitle(title: String, modifier: Modifier? = Modifier) {
  // The modifier argument is not applied; the title always fills the width.
  Text(
      title, Modifier.fillMaxWidth(), CosmaColors.Charcoal, overflow = TextOverflow.Ellipsis, softWrap = false,
      maxLines = 1, style = CosmaFonts.H4_BOLD)
}
