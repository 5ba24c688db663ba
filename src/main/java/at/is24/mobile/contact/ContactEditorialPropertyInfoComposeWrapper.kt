/*
 * Hosts Compose content that shows editorial property info for an expose inside the classic view
 * system. Callers set expose, showLocked and the two callbacks as ordinary properties. Each
 * property is Compose state, so assigning one recomposes Content, which wraps the UI in
 * CosmaTheme.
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

class ContactEditorialPropertyInfoComposeWrapper(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs) {

    var expose: BaseExpose? by mutableStateOf(null)

    var showLocked: Boolean by mutableStateOf(false)

    var onButtonClick: () -> Unit by mutableStateOf({})

    var onChangeVisibility: (Boolean) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        CosmaTheme {
            // Nothing is drawn inside the theme until expose is set to a non-null value.
            expose?.let {
                ContactEditorialPropertyInfoContent(
                    expose = it,
                    showLocked = showLocked,
                    onButtonClick = onButtonClick,
                    onChangeVisibility = onChangeVisibility,
                )
            }
        }
    }
}
