/*
 * Draws the placeholder a list shows when it has nothing to display, built from an image, a title
 * and optional text and actions; each NamedAction supplies one button's label and click handler.
 */
package at.is24.mobile.expose.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton

/**
 * An empty list's view, as controls.EmptyListView draws it: the image, the title, the description
 * and a button for each action, centred; what is not given is left out.
 */
@Composable
fun EmptyListView(
    image: Painter,
    title: String,
    mainAction: NamedAction? = null,
    description: String? = null,
    secondaryAction: NamedAction? = null,
    imageContentDescription: String = "",
) {
    // The column scrolls, so its content stays reachable on short screens, and spacedBy puts a
    // 16dp gap between the children.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = image, contentDescription = imageContentDescription)
        Text(text = title, style = CosmaFonts.LARGE_BOLD, textAlign = TextAlign.Center)
        // A null description or action emits nothing, so no empty text or button adds a gap.
        description?.let { Text(text = it, style = CosmaFonts.STANDARD, textAlign = TextAlign.Center) }
        // The main action gets the filled button and the secondary one only a text button, which
        // keeps the first visually dominant.
        mainAction?.let { CosmaButton(onClick = it.action, text = it.text) }
        secondaryAction?.let { CosmaTextButton(text = it.text, onClick = it.action) }
    }
}
