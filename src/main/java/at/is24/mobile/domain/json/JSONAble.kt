/*
 * Contract for objects that can serialize themselves into an org.json JSONObject.
 */
package at.is24.mobile.domain.json

import org.json.JSONException
import org.json.JSONObject

interface JSONAble {

    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
