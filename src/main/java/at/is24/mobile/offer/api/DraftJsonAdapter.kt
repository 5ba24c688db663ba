/*
 * Converts Draft to and from a JSON object with Moshi, handing each field to a per-type delegate
 * adapter built once from the Moshi instance. fromJson accepts fields in any order, skips unknown
 * names, and records in an int mask which defaulted parameters appeared. When all of them appeared
 * it calls the primary constructor; otherwise it calls a reflective defaults constructor that
 * fills the rest from Draft's declared defaults. toJson writes the nine property names in one
 * fixed order.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DraftJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Draft>() {
    /**
     * The order of this list fixes the indices selectName returns below, with id at 0 and
     * subscriptions at 8, so reordering it shifts every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "checkoutId",
        "dateCreated",
        "lastUpdated",
        "liveUntil",
        "propertyData",
        "liveId",
        "state",
        "subscriptions",
    )

    /**
     * Used for id, which has no default; fromJson turns a null result into an unexpectedNull
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by the five nullable string fields: checkoutId, dateCreated, lastUpdated, liveUntil
     * and liveId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "checkoutId",
    )

    private val nullablePropertyDataAdapter: JsonAdapter<PropertyData?> = moshi.adapter(
        PropertyData::class.java,
        emptySet(),
        "propertyData",
    )

    private val nullableDraftStateAdapter: JsonAdapter<DraftState?> = moshi.adapter(
        DraftState::class.java,
        emptySet(),
        "state",
    )

    /**
     * A parameterized List<Subscription> type, so each element goes through the Subscription
     * adapter; fromJson rejects a null list.
     */
    private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Subscription::class.java),
        emptySet(),
        "subscriptions",
    )

    @Volatile
    private var constructorRef: Constructor<Draft>? = null

    override fun fromJson(reader: JsonReader): Draft {
        var id: String? = null
        var checkoutId: String? = null
        var dateCreated: String? = null
        var lastUpdated: String? = null
        var liveUntil: String? = null
        var propertyData: PropertyData? = null
        var liveId: String? = null
        var state: DraftState? = null
        var subscriptions: List<Subscription>? = null
        // Starts with every bit set, and each defaulted parameter that is read clears the bit at
        // its parameter index, from checkoutId at 1 to subscriptions at 8; id has no bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the name's index in options, or -1 for a name not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed so the reader moves on to the
                    // next property.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws here; a missing id is caught only when the Draft is
                    // built.
                    id =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }
                1 -> {
                    checkoutId = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFD clears only bit 1, so checkoutId counts as present even when its
                    // value was null, and that null replaces the default.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    dateCreated = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    lastUpdated = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    liveUntil = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    propertyData = nullablePropertyDataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    liveId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    state = nullableDraftStateAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    subscriptions =
                        listOfSubscriptionAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "subscriptions",
                            "subscriptions",
                            reader,
                        )
                    // 0xFFFFFEFF clears bit 8, the subscriptions parameter index.
                    mask = mask and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE01 is the mask with bits 1 to 8 cleared, meaning all eight defaulted fields were
        // read; if only id and subscriptions arrived, the mask is 0xFFFFFEFF, bits 1 to 7 are
        // still set, and the reflective path runs.
        return if (mask == 0xFFFFFE01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Draft(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                checkoutId = checkoutId,
                dateCreated = dateCreated,
                lastUpdated = lastUpdated,
                liveUntil = liveUntil,
                propertyData = propertyData,
                liveId = liveId,
                state = state,
                subscriptions = subscriptions as List<Subscription>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Draft> =
                this.constructorRef ?: Draft::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PropertyData::class.java,
                    String::class.java,
                    DraftState::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For each set bit the constructor ignores the passed argument and uses the default,
            // so null placeholders are fine there; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                checkoutId,
                dateCreated,
                lastUpdated,
                liveUntil,
                propertyData,
                liveId,
                state,
                subscriptions,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Draft?) {
        // A null Draft is refused, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are passed to their adapters even when null, so no field is left out
        // here.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("checkoutId")
        nullableStringAdapter.toJson(writer, value.checkoutId)
        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value.dateCreated)
        writer.name("lastUpdated")
        nullableStringAdapter.toJson(writer, value.lastUpdated)
        writer.name("liveUntil")
        nullableStringAdapter.toJson(writer, value.liveUntil)
        writer.name("propertyData")
        nullablePropertyDataAdapter.toJson(writer, value.propertyData)
        writer.name("liveId")
        nullableStringAdapter.toJson(writer, value.liveId)
        writer.name("state")
        nullableDraftStateAdapter.toJson(writer, value.state)
        writer.name("subscriptions")
        listOfSubscriptionAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }

    /**
     * The capacity of 27 equals the length of the result: 21 characters for the prefix, 5 for
     * Draft and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Draft").append(')')
    }
}
