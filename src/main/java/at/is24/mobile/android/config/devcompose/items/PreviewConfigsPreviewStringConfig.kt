/*
 * Defines a fixed String config with literal default, description and key and a FirebaseConfig
 * type, which the preview item uses as sample data.
 */
package at.is24.mobile.android.config.devcompose.items

import at.is24.mobile.config.FirebaseConfig

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

public object PreviewConfigs {

  public object PreviewStringConfig : Config<String> {
    override val default: String
      get() = "default"

    override val description: String
      get() = "description"

    override val key: String
      get() = "key"

    override val type: ConfigType = FirebaseConfig()
  }
}
