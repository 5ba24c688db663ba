/*
 * Provides the label content of the top property widget: the fixed text TOP in the standard font,
 * padded by 4 dp on every side.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaFonts

// Label content of the top property widget
object ComposableSingletonsTopPropertyWidgetKt {
    val topLabel: @Composable () -> Unit = {
        Text(
            text = "TOP",
            modifier = Modifier.padding(4.dp),
            style = CosmaFonts.STANDARD,
        )
    }
}
