/*
 * Converts TrackbackEvent to and from JSON with Moshi. At construction it fetches three delegate
 * adapters from the Moshi instance: one for the string map, one for the nested TrackbackSession
 * and one for the tracking type string. fromJson reads the keys in any order, skips unknown ones,
 * and fails on any null or missing field. toJson writes the three keys in a fixed order.
 */
package at.is24.mobile.reporting.verification.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TrackbackEventJsonAdapter(moshi: Moshi) : JsonAdapter<TrackbackEvent>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0, 1 and 2 below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "trackingEvent",
        "sessionInfo",
        "trackingType"
    )

    /**
     * The map is requested as a MutableMap of String to String so Moshi supplies its map adapter
     * for the tracking data.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "trackingEvent"
        )

    private val trackbackSessionAdapter: JsonAdapter<TrackbackSession> =
        moshi.adapter(TrackbackSession::class.java, emptySet(), "sessionInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "trackingType"
    )

    /**
     * Each field starts null so that an absent key can be told apart from one that was read; a key
     * that appears twice keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): TrackbackEvent {
        var trackingEvent: Map<String, String>? = null
        var sessionInfo: TrackbackSession? = null
        var trackingType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, at the key's position, instead of
                    // being reported later as missing.
                    trackingEvent = mapOfStringStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "trackingEvent",
                                "trackingEvent",
                                reader
                            )
                }

                1 -> {
                    sessionInfo = trackbackSessionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                        "sessionInfo",
                        "sessionInfo",
                        reader
                    )
                }

                2 -> {
                    trackingType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                        "trackingType",
                        "trackingType",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value in the stream, so skipValue drops it
                    // too, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null after the object closes was absent; for example, an object holding
        // only trackingType and sessionInfo fails here on trackingEvent.
        return TrackbackEvent(
            trackingEvent = trackingEvent ?: throw Util.missingProperty(
                "trackingEvent",
                "trackingEvent", reader
            ),
            sessionInfo = sessionInfo ?: throw Util.missingProperty(
                "sessionInfo", "sessionInfo",
                reader
            ),
            trackingType = trackingType ?: throw Util.missingProperty(
                "trackingType", "trackingType",
                reader
            )
        )
    }

    /**
     * A null value is refused; callers that need null must wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: TrackbackEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written as trackingEvent, sessionInfo, trackingType, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("trackingEvent")
        mapOfStringStringAdapter.toJson(writer, value_.trackingEvent)
        writer.name("sessionInfo")
        trackbackSessionAdapter.toJson(writer, value_.sessionInfo)
        writer.name("trackingType")
        stringAdapter.toJson(writer, value_.trackingType)
        writer.endObject()
    }

    /**
     * The capacity 36 is the built text's length: 21 characters for the prefix, 14 for the type
     * name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TrackbackEvent").append(')')
    }
}
