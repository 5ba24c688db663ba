// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt): the user
// session data that web content reads, with its JSON form.
package com.usercentrics.sdk.models.common

import com.usercentrics.sdk.UsercentricsServiceConsent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Writes session data to JSON by hand: each consent gives only its templateId and status, and a
 * missing TCF or CCPA part is written as JSON null. The serializer works only with a JSON encoder,
 * and reading data back always throws.
 */
class UserSessionDataTCF(val tcString: String, val vendors: List<Int>, val acString: String)

class UserSessionDataCCPA(val timestamp: Long, val ccpaString: String)

class UserSessionData(
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
    val language: String,
    val tcf: UserSessionDataTCF?,
    val ccpa: UserSessionDataCCPA?,
) {
    companion object Companion_2 {
        fun serializer(): KSerializer<UserSessionData> = Serializer
    }

    private object Serializer : KSerializer<UserSessionData> {
        override val descriptor = buildClassSerialDescriptor("UserSessionData")

        override fun serialize(encoder: Encoder, value: UserSessionData) {
            (encoder as JsonEncoder).encodeJsonElement(
                buildJsonObject {
                    put("consents", buildJsonArray {
                        value.consents.forEach { add(buildJsonObject { put("templateId", it.templateId); put("status", it.status) }) }
                    })
                    put("controllerId", value.controllerId)
                    put("language", value.language)
                    put("tcf", value.tcf?.let { tcf ->
                        buildJsonObject {
                            put("tcString", tcf.tcString)
                            put("vendorsDisclosed", buildJsonArray { tcf.vendors.forEach { add(JsonPrimitive(it)) } })
                            put("acString", tcf.acString)
                        }
                    } ?: JsonNull)
                    put("ccpa", value.ccpa?.let { buildJsonObject { put("timestamp", it.timestamp); put("ccpaString", it.ccpaString) } } ?: JsonNull)
                },
            )
        }

        override fun deserialize(decoder: Decoder): UserSessionData = throw UnsupportedOperationException()
    }
}
