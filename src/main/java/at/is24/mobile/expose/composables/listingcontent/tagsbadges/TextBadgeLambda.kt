/*
 * Captures the arguments of one TextBadge call, together with the changed and defaults masks it
 * was made with, and passes them all back to TextBadge each time invoke runs.
 */
package at.is24.mobile.expose.composables.listingcontent.tagsbadges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

// Recomposition callback that re-invokes TextBadge with the captured arguments.
internal class TextBadgeLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val textColor: Color,
    private val bgColor: Color,
    private val cornerRadius: Float,
    private val icon: Painter,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The stored changed mask gets its lowest bit set with or 1 before updateChangedFlags,
        // while defaults is passed on exactly as it was captured.
        TextBadge(
            text, modifier, textStyle, textColor, bgColor, cornerRadius, icon, composer,
            updateChangedFlags(changed or 1), defaults
        )
    }
}
