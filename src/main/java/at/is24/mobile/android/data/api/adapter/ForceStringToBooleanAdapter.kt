package at.is24.mobile.android.data.api.adapter

import at.is24.mobile.log.Logger

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * forcing a conversion from string (backend sends a String but the model is a Boolean)
 */
class ForceStringToBooleanAdapter {

    /**
     * Only text equal to "true", ignoring case, gives true. Any other text gives false, and a JSON
     * null stays null.
     */
    @ForceStringToBoolean
    @FromJson fun fromJson(json: Any?): Boolean? {
        return when (json) {
            null -> null
            is Boolean -> json
            is String -> json.toBoolean()
            else -> {
                // Values that are neither boolean nor text are converted through their text form,
                // so they follow the same true/false rule.
                Logger.w("Invalid conversion: $json json.toString().toBoolean()")
                json.toString().toBoolean()
            }
        }
    }

    /**
     * Writes the value back as the text "true" or "false", matching what the backend sends.
     */
    @ToJson fun toJson(@ForceStringToBoolean value: Boolean?): String? = value?.toString()
}
