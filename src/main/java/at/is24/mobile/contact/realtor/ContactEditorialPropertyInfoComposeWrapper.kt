package at.is24.mobile.contact.realtor

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.domain.expose.BaseExpose

/**
 * Hosts the Compose content inside a classic View layout. Every property is Compose state, so
 * assigning one from View code redraws the content.
 */
public class ContactEditorialPropertyInfoComposeWrapper(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {
    public var expose: BaseExpose? by mutableStateOf(null)
    public var showLocked by mutableStateOf(false)

    @Composable
    override fun Content() {
        CosmaTheme {
            // Nothing is drawn until an expose has been assigned.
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

    /**
     * The function that will be invoked when the action button is clicked.
     */
    public var onButtonClick: () -> Unit by mutableStateOf({})

    /**
     * The function that will be invoked when the editorial property info is changing its visibility on screen.
     */
    public var onChangeVisibility: (ElementVisibilityChange) -> Unit by mutableStateOf({})
}
