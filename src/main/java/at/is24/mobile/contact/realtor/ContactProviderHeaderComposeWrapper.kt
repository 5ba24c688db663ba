/*
 * Hosts the Compose ContactProviderHeader inside a classic view hierarchy, driven by two Compose
 * state properties.
 */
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

class ContactProviderHeaderComposeWrapper(context: Context, attrs: AttributeSet?) :
  AbstractComposeView(context, attrs, 0) {

  /**
   * Both properties are snapshot state, so assigning either one recomposes Content.
   */
  var expose by mutableStateOf<BaseExpose?>(null)
  var showBorder by mutableStateOf(true)

  @Composable
  override fun Content() {
    CosmaTheme {
      // While expose is null the theme wraps nothing and no header is drawn.
      val p = expose ?: return@CosmaTheme
      ContactProviderHeader(
        id = p.id,
        providerId = p.provider.id.value,
        providerName = p.provider.providerName,
        showBorder = showBorder,
      )
    }
  }
}
