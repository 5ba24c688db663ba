/*
 * Moshi converts @ForceStringToBoolean Booleans through these methods: "true" in any letter case
 * reads as true, every other string reads as false, and null stays null.
 */
package at.is24.mobile.domain.search.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ForceStringToBooleanAdapter {
    @ForceStringToBoolean
    @FromJson fun fromJson(json: String?): Boolean? = json?.toBoolean()
    @ToJson fun toJson(@ForceStringToBoolean value: Boolean?): String? = value?.toString()
}
