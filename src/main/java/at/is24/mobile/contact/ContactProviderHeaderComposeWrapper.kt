/*
 * Hosts the Compose provider header inside a classic view tree, so XML layouts can include it.
 * Both properties are Compose state, so setting them from view code recomposes Content inside the
 * app theme.
 */
package at.is24.mobile.contact

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.ui.PropertyProviderHeaderView

class ContactProviderHeaderComposeWrapper(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {
    var expose: BaseExpose? by mutableStateOf(null)
    var showBorder by mutableStateOf(true)

    @Composable
    override fun Content() {
        CosmaTheme {
            // Nothing is drawn until an expose is set.
            expose?.let { baseExpose ->
                PropertyProviderHeaderView(
                    expose = baseExpose,
                    showBorder = showBorder,
                )
            }
        }
    }
}
