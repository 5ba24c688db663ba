/*
 * Converts ExposeApi.FraudRequest to and from a JSON object with the keys exposeId, reason, email
 * and message. exposeId must be present and non-null, and the other three are read as nullable
 * strings. No mask is kept, so the regular constructor is always called and an absent optional key
 * is passed as an explicit null. Any default those parameters declare is therefore not used.
 */
package at.is24.mobile.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ExposeApi.FraudRequest moshi Adapter
 */
@Suppress("ktlint", "lint")
class ExposeApi_FraudRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeApi.FraudRequest>() {
    /**
     * The when branches in fromJson depend on this order: exposeId 0, reason 1, email 2, message
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exposeId", "reason", "email", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "exposeId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")
    override fun fromJson(reader: JsonReader): ExposeApi.FraudRequest {
        var localExposeId: String? = null
        var localReason: String? = null
        var localEmail: String? = null
        var localMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localExposeId = stringAdapter.fromJson(reader)
                    // A JSON null for exposeId fails here. An absent key fails later with
                    // missingProperty.
                    if (localExposeId == null) throw
                        Util.unexpectedNull("exposeId", "exposeId", reader)
                }
                // Reading an optional key records only its value. A repeated key keeps the last
                // one read.
                1 -> localReason = nullableStringAdapter.fromJson(reader)
                2 -> localEmail = nullableStringAdapter.fromJson(reader)
                3 -> localMessage = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ExposeApi.FraudRequest(
            exposeId = localExposeId ?: throw Util.missingProperty("exposeId", "exposeId", reader),
            reason = localReason,
            email = localEmail,
            message = localMessage,
        )
    }

    /**
     * Writes all four keys in the same order as options. Null optional values are passed to the
     * nullable adapter, and the writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: ExposeApi.FraudRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exposeId")
        stringAdapter.toJson(writer, value_.exposeId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(ExposeApi.FraudRequest)"
    }
}
