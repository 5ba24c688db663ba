/*
 * Hosts the editorial info composable inside a classic Android View that can be inflated from XML,
 * wrapped in the app theme.
 */
package at.is24.mobile.expose.ui

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.domain.expose.BaseExpose

class KeyfactsEditorialPropertyInfoComposeWrapper(context: Context, attrs: AttributeSet?) :
    AbstractComposeView(context, attrs) {
    var expose: BaseExpose? = null

    @Composable
    override fun Content() {
        CosmaTheme {
            // While expose is null, nothing is drawn inside the theme.
            expose?.let {
                EditorialPropertyInfoView(it)
            }
        }
    }
}
