/*
 * Declares a local config entry that selects an OkHttp HttpLoggingInterceptor level. Each variant
 * pairs a display name with the matching Level, and logging is off unless a different variant is
 * chosen.
 */
package at.is24.mobile.android.data

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType
import com.valmelix.chameleon.LocalConfig
import com.valmelix.chameleon.VariantType

import okhttp3.logging.HttpLoggingInterceptor

object NetworkLoggingConfig : Config<NetworkLoggingConfig.Variant> {

    /**
     * variantName is the label the config system shows and stores, and logLevel is what a consumer
     * hands to the interceptor.
     */
    enum class Variant(override val variantName: String, val logLevel: HttpLoggingInterceptor.Level) : VariantType {
        VARIANT_BASIC("BASIC", HttpLoggingInterceptor.Level.BASIC),
        VARIANT_HEADERS("HEADERS", HttpLoggingInterceptor.Level.HEADERS),
        VARIANT_BODY("BODY", HttpLoggingInterceptor.Level.BODY),
        VARIANT_NONE("NONE", HttpLoggingInterceptor.Level.NONE),
    }

    /**
     * NONE is the default, so no request or response data is logged unless this is switched.
     */
    override val default = Variant.VARIANT_NONE
    override val type: ConfigType = LocalConfig.TYPE
    override val key = "NetworkLoggingConfig"
    override val description = "Set the local NetworkLogging level (See HttpLoggingInterceptor)"
}
