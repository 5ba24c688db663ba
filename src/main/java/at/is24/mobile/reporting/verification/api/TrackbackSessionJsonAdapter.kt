/*
 * Converts TrackbackSession to and from a JSON object with the keys sessionName and appVersion. A
 * single String adapter from Moshi serves both fields. fromJson accepts the keys in any order,
 * skips unknown keys with their values, and throws when either value is null or absent. toJson
 * refuses a null session and writes sessionName before appVersion.
 */
package at.is24.mobile.reporting.verification.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrackbackSessionJsonAdapter(moshi: Moshi) : JsonAdapter<TrackbackSession>() {
    /**
     * Index 0 is sessionName and 1 is appVersion, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionName", "appVersion")

    /**
     * Both fields are plain strings, so this one adapter also reads and writes appVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sessionName"
    )

    public override fun fromJson(reader: JsonReader): TrackbackSession {
        var sessionName: String? = null
        var appVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, an object with appVersion "1.0", sessionName "a" and an extra key x
            // yields session "a" with version "1.0", and x is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    sessionName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "sessionName",
                                "sessionName",
                                reader
                            )
                }

                1 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "appVersion",
                                "appVersion",
                                reader
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws through Util.missingProperty, so a partial object never produces a
        // session.
        return TrackbackSession(
            sessionName = sessionName ?: throw Util.missingProperty(
                "sessionName", "sessionName",
                reader
            ),
            appVersion = appVersion ?: throw Util.missingProperty(
                "appVersion", "appVersion",
                reader
            )
        )
    }

    /**
     * The parameter is nullable only to match the override; a null session throws instead of
     * writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: TrackbackSession?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sessionName")
        stringAdapter.toJson(writer, value_.sessionName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.endObject()
    }

    /**
     * The capacity 38 is the built text's length: 21 for the prefix, 16 for the type name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TrackbackSession").append(')')
    }
}
