/*
 * Reads and writes SavedSearchDto as a JSON object with eleven keys: five are required and
 * non-null, and six are optional. fromJson walks the object once and routes each key, by its index
 * in the options table, to a delegate adapter fetched from Moshi at construction. Each value is
 * kept in a nullable local, and after endObject the DTO is built, throwing for any required key
 * that was absent. toJson writes every key in the same fixed order and leaves null handling of
 * optional fields to the nullable delegates and the writer.
 */
package at.is24.mobile.savedsearch.dto

import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationInterval
import at.is24.mobile.domain.search.NotificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavedSearchDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavedSearchDto>() {
    /**
     * Positions here are the indices matched in fromJson, for example "createdAt" is 7 and
     * "target" is 10, so inserting a key means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "label",
            "is24DeviceId",
            "ssoId",
            "notificationType",
            "notificationInterval",
            "channels",
            "createdAt",
            "filter",
            "title",
            "target",
        )

    /**
     * Shared by id, label and createdAt, and each of those branches checks for a null result
     * itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by is24DeviceId, ssoId, title and target, and a JSON null passes through as null
     * instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "is24DeviceId")

    private val nullableNotificationTypeAdapter: JsonAdapter<NotificationType?> =
        moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

    private val nullableNotificationIntervalAdapter: JsonAdapter<NotificationInterval?> =
        moshi.adapter(NotificationInterval::class.java, emptySet(), "notificationInterval")

    private val listOfChannelAdapter: JsonAdapter<List<Channel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Channel::class.java),
            emptySet(),
            "channels",
        )

    private val searchFilterDtoAdapter: JsonAdapter<SearchFilterDto> =
        moshi.adapter(SearchFilterDto::class.java, emptySet(), "filter")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SavedSearchDto {
        // An absent key and an explicit null both leave the optional locals null, so the DTO
        // cannot tell the two cases apart.
        var id: String? = null
        var label: String? = null
        var is24DeviceId: String? = null
        var ssoId: String? = null
        var notificationType: NotificationType? = null
        var notificationInterval: NotificationInterval? = null
        var channels: List<Channel>? = null
        var createdAt: String? = null
        var filter: SearchFilterDto? = null
        var title: String? = null
        var target: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields reject a JSON null at once, with the key and reader path in
                    // the error.
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    label =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)
                }
                // Optional fields take whatever the delegate returns, including null, and a later
                // duplicate key replaces an earlier one.
                2 -> is24DeviceId = nullableStringAdapter.fromJson(reader)
                3 -> ssoId = nullableStringAdapter.fromJson(reader)
                4 -> notificationType = nullableNotificationTypeAdapter.fromJson(reader)
                5 -> notificationInterval = nullableNotificationIntervalAdapter.fromJson(reader)
                6 -> {
                    channels =
                        listOfChannelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channels", "channels", reader)
                }
                7 -> {
                    createdAt =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                8 -> {
                    filter =
                        searchFilterDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filter", "filter", reader)
                }
                9 -> title = nullableStringAdapter.fromJson(reader)
                10 -> target = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped, and extra keys in the object do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are checked in argument order, so a body lacking both id and
        // filter reports id.
        return SavedSearchDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            is24DeviceId = is24DeviceId,
            ssoId = ssoId,
            notificationType = notificationType,
            notificationInterval = notificationInterval,
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
            title = title,
            target = target,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavedSearchDto?) {
        // The DTO as a whole must be non-null, and only its optional fields may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        // Optional keys are always named, but whether a null value and its key appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("is24DeviceId")
        nullableStringAdapter.toJson(writer, value_.is24DeviceId)
        writer.name("ssoId")
        nullableStringAdapter.toJson(writer, value_.ssoId)
        writer.name("notificationType")
        nullableNotificationTypeAdapter.toJson(writer, value_.notificationType)
        writer.name("notificationInterval")
        nullableNotificationIntervalAdapter.toJson(writer, value_.notificationInterval)
        writer.name("channels")
        listOfChannelAdapter.toJson(writer, value_.channels)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("filter")
        searchFilterDtoAdapter.toJson(writer, value_.filter)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is only a starting capacity, and it is the exact length of the 36-character result.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("SavedSearchDto")
            append(')')
        }
    }
}
