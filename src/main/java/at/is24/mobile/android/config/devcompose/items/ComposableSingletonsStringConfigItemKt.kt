/*
 * Holds composable lambdas as singleton values: a "Set" label for a row slot, and a
 * StringConfigItem preview with sample data that lambda_3 wraps in a Surface.
 */
package at.is24.mobile.android.config.devcompose.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import at.is24.mobile.android.config.devcompose.models.ConfigValue

public object ComposableSingletonsStringConfigItemKt {

  public val lambda_1: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "Set")
  }

  public val lambda_2: @Composable () -> Unit = @Composable {
    // The empty onChange means the preview never updates its shown value.
    StringConfigItem(value = ConfigValue(config = PreviewConfigs.PreviewStringConfig, value = "currentValue"), onChange = {
    })
  }

  public val lambda_3: @Composable () -> Unit = @Composable {
    Surface(content = lambda_2)
  }
}
