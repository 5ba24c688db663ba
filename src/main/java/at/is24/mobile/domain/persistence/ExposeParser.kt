/*
 * Converts an Expose to and from an org.json JSONObject, and fills a ShortlistExpose from a
 * metadata string. Reading starts in parseAttributesIntoExpose: the marketing type is read first
 * because it and the real estate type choose the attribute list. Each listed criterion then goes
 * through addAttributeToExpose, which picks a conversion from the criterion's valueType.
 * Attachments are then sorted by their numeric "type", and requiredFeaturesContact is read last.
 * Writing is the reverse path through serializeExposeToJsonObject, addAttributeListToJson,
 * addAttributeToJson and addAttachmentsToJson, and nested objects go through the shared
 * Moshi-backed jsonIo.
 */
package at.is24.mobile.domain.persistence

import at.is24.mobile.util.getGenericEnumValue

import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.ValueEnum
import at.is24.mobile.domain.attachment.DocumentAttachment
import at.is24.mobile.domain.attachment.LinkAttachment
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.domain.expose.attribute.CommonAttributes
import at.is24.mobile.domain.expose.type.BuildingCertificateType
import at.is24.mobile.domain.expose.type.FiringType
import at.is24.mobile.domain.expose.type.FloorType
import at.is24.mobile.domain.expose.type.HeatingType
import at.is24.mobile.domain.expose.type.LatLng
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.expose.type.OutdoorSpace
import at.is24.mobile.domain.expose.type.ServiceFeaturesType
import at.is24.mobile.domain.expose.type.ShapeOfRoofType
import at.is24.mobile.domain.expose.type.ShortListTagType
import at.is24.mobile.domain.expose.type.TextBadgeType
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.networking.json.SupportsJsonIo
import at.is24.mobile.domain.expose.type.RequiredFeatures
import at.is24.mobile.util.StringUtils

import com.squareup.moshi.Types

import at.is24.mobile.domain.expose.attribute.getAttributes

import java.math.BigDecimal
import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only jsonIo, which is used for every Moshi conversion of attachments and
 * requiredFeaturesContact, so one parser instance can be reused across exposes.
 */
class ExposeParser(@JvmField val jsonIo: MoshiJsonIo) {

    /**
     * Puts documents, pictures and links, in that order, into one list and writes it as a JSON
     * array under "attachments". When all three are empty, no key is written. A JSONException is
     * logged and leaves json without the key.
     */
    fun addAttachmentsToJson(json: JSONObject, expose: Expose) {
        try {
            val attachments = listOf<Any>()
                .plus(expose.documents).plus(expose.pictures).plus(expose.links)

            if (attachments.isNotEmpty()) {
                val type = Types.newParameterizedType(List::class.java, Any::class.java)
                val jsonAttachments = jsonIo.moshi.adapter<List<Any>>(type).nullSafe().toJson(attachments)
                json.put("attachments", JSONArray(jsonAttachments))
            }
        } catch (e: JSONException) {
            Logger.e(e, "cannot create attachment json")
        }
    }

    /**
     * Criteria whose name is missing from json are skipped. Any Exception from a single conversion
     * is logged and only that attribute is dropped, so one bad value does not stop the rest.
     */
    fun addAttributeListToExpose(expose: Expose, json: JSONObject, attributes: Array<ExposeAttribute>) {
        for (attribute in attributes) {
            val criteria = attribute.criteria
            if (json.has(criteria.name)) {
                try {
                    addAttributeToExpose(expose, criteria, json)
                } catch (e: Exception) {
                    Logger.w(e, "could not read attribute '%s' - ignoring it", criteria.name)
                }
            }
        }
    }

    /**
     * Writes the attributes chosen by real estate type and marketing type first, then the common
     * ones. Only criteria the expose holds are written. Because addAttributeToJson throws on an
     * existing key, a criterion in both lists makes the second write throw.
     */
    fun addAttributeListToJson(json: JSONObject, expose: Expose) {
        // marketing type attributes
        val attributes = getAttributes(
            expose.realEstateType,
            expose.get<MarketingType>(ExposeCriteria.MARKETING_TYPE)
        )
        for (attribute in attributes) {
            if (expose.has(attribute.criteria)) {
                addAttributeToJson(expose, attribute.criteria, json)
            }
        }

        // common attributes
        for (attribute in CommonAttributes.attributes) {
            if (expose.has(attribute.criteria)) {
                addAttributeToJson(expose, attribute.criteria, json)
            }
        }
    }

    /**
     * Reads json[criteria.name] as the type named by criteria.valueType and stores it in the
     * expose. Missing keys or wrong JSON types make the getX calls throw JSONException, which the
     * caller logs and ignores.
     */
    fun addAttributeToExpose(expose: Expose, criteria: ExposeCriteria, json: JSONObject) {
        @Suppress("UNCHECKED_CAST")
        when (val valueType = criteria.valueType) {
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> {
                val value = json.getDouble(criteria.name)
                expose.put(criteria, value)
            }

            String::class, String::class.java -> {
                val value = json.getString(criteria.name)
                expose.put(criteria, value)
            }

            Boolean::class, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> {
                val value = json.getBoolean(criteria.name)
                expose.put(criteria, value)
            }

            // A list is stored as a comma-separated string of enum constant names. For example,
            // "A,B," splits to ["A","B",""], and dropLastWhile removes the trailing empty piece. A
            // blank or missing value stores nothing.
            ArrayList::class, List::class.java, ArrayList::class.java ->
                json.optString(criteria.name, "").takeIf {
                    !it.isBlank() // ignore empty list
                }?.let { content ->
                    content.split(",".toRegex()).dropLastWhile { it.isEmpty() }.mapNotNull {
                        val enumEntry =
                            try {
                                // The criterion picks the enum class. Unknown names are logged and
                                // dropped through mapNotNull, and the list is stored only if at
                                // least one entry survives. NotImplementedError is an Error, not
                                // an Exception, so the catch in addAttributeListToExpose does not
                                // stop it.
                                when (criteria) {
                                    ExposeCriteria.SERVICE_FEATURES -> ServiceFeaturesType.valueOf(it)
                                    ExposeCriteria.HEATING_TYPES -> HeatingType.valueOf(it)
                                    ExposeCriteria.FIRING_TYPES -> FiringType.valueOf(it)
                                    ExposeCriteria.FLOOR_TYPE -> FloorType.valueOf(it)
                                    ExposeCriteria.SHAPE_OF_ROOF -> ShapeOfRoofType.valueOf(it)
                                    ExposeCriteria.OUTDOOR_SPACES -> OutdoorSpace.valueOf(it)
                                    ExposeCriteria.FEATURE_TEXT_BADGES, ExposeCriteria.FEATURE_TEXT_BADGES_EXPOSE -> TextBadgeType.valueOf(
                                        it
                                    )

                                    ExposeCriteria.BUILDING_CERTIFICATES -> BuildingCertificateType.valueOf(it)
                                    else -> throw NotImplementedError("No ValueEnum mapping defined for ExposeCriteria.$criteria")
                                }
                            } catch (e: IllegalArgumentException) {
                                Logger.w("No ValueEnum found for $criteria/$it")
                                null
                            }
                        enumEntry
                    }.let { enums ->
                        if (enums.isNotEmpty()) {
                            expose.put(criteria, enums)
                        }
                    }
                }

            // Only a JSON object is accepted. It is turned back into a string and decoded by
            // Moshi. Any other value is logged and the criterion is left unset.
            MediaAttachment::class.java -> {
                val pictureAttachment = json.optJSONObject(criteria.name)
                if (pictureAttachment != null) {
                    val mediaAttachmentJson = pictureAttachment.toString()
                    val mediaAttachment = jsonIo.fromJson<MediaAttachment>(mediaAttachmentJson)
                    expose.put(criteria, mediaAttachment)
                } else {
                    Logger.w(
                        "MediaAttachment at ${criteria.name} could not be parsed: \"${json.opt(criteria.name)}\"",
                    )
                }
            }

            // The range is stored as {"from": start, "to": endInclusive}, the same shape
            // addAttributeToJson writes.
            DoubleRange::class.java -> {
                val doubleRangeJson = json.getJSONObject(criteria.name)
                val doubleRange = DoubleRange(
                    start = doubleRangeJson.getDouble("from"),
                    endInclusive = doubleRangeJson.getDouble("to"),
                )
                expose.put(criteria, doubleRange)
            }

            // The date is stored as epoch milliseconds. For example, 0 becomes Date(0).
            Date::class.java -> {
                val date = json.getLong(criteria.name)
                expose.put(criteria, Date(date))
            }

            // "accuracy" is optional. When it is present, the double goes through BigDecimal to a
            // float. When it is absent, LatLng's own default is used.
            LatLng::class.java -> {
                val latLngJson = json.getJSONObject(criteria.name)
                val latLng = if (latLngJson.has("accuracy")) {
                    LatLng(
                        latitude = latLngJson.getDouble("latitude"),
                        longitude = latLngJson.getDouble("longitude"),
                        accuracy = BigDecimal(latLngJson.getDouble("accuracy")).toFloat(),
                    )
                } else {
                    LatLng(
                        latitude = latLngJson.getDouble("latitude"),
                        longitude = latLngJson.getDouble("longitude"),
                    )
                }
                expose.put(criteria, latLng)
            }

            else ->
                if (criteria.valueType.isEnum) {
                    // Any other enum type is matched by constant name. If getGenericEnumValue
                    // yields null, nothing is stored.
                    val clazz = criteria.valueType
                    val enumName = json.getString(criteria.name)
                    getGenericEnumValue(clazz, enumName)?.let {
                        expose.put(criteria, it)
                    }
                } else {
                    // Value types that are neither listed above nor enums cannot be read, and the
                    // call throws.
                    throw NotImplementedError("No attribute conversion defined for $valueType for ExposeCriteria.$criteria")
                }
        }
    }

    /**
     * The mirror of addAttributeToExpose. It refuses to overwrite a key, so each criterion can be
     * written to a given object only once.
     */
    fun addAttributeToJson(expose: Expose, criteria: ExposeCriteria, json: JSONObject) {
        if (json.has(criteria.name)) {
            throw IllegalArgumentException("the attrib exist more than one time in json object=$criteria")
        }
        when (criteria.valueType) {
            // org.json removes the key rather than storing null, so a null value leaves no entry.
            String::class.java -> json.put(criteria.name, expose[criteria])
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> json.put(criteria.name, expose[criteria])
            // Elements are joined by their toString with ",", matching the split on read. An empty
            // or absent list writes nothing.
            ArrayList::class.java -> {
                expose.get<List<Any>>(criteria)?.let {
                    if (it.isNotEmpty()) {
                        json.put(criteria.name, it.joinToString(","))
                    }
                }
            }

            Double::class.javaPrimitiveType, Double::class.javaObjectType -> json.put(criteria.name, expose.get<Double>(criteria))
            DoubleRange::class.java -> {
                // Writes the range in the same "from" and "to" shape that the read path expects.
                val doubleRange = expose.require<DoubleRange>(criteria)
                json.put(
                    criteria.name,
                    JSONObject().apply {
                        put("from", doubleRange.start)
                        put("to", doubleRange.endInclusive)
                    },
                )
            }

            // Writes epoch milliseconds, which the read path turns back into a Date with getLong.
            Date::class.java -> {
                val date = expose.require<Date>(criteria)
                json.put(criteria.name, date.time)
            }

            LatLng::class.java -> {
                val latLng = expose.require<LatLng>(criteria)
                json.put(
                    criteria.name,
                    JSONObject().apply {
                        put("latitude", latLng.latitude)
                        put("longitude", latLng.longitude)
                        // Accuracy is written only when it is positive, so a LatLng with accuracy
                        // 0 is read back through the constructor without accuracy.
                        latLng.accuracy.takeIf { it > 0 }?.let {
                            put("accuracy", it)
                        }
                    },
                )
            }

            // Moshi's JSON string is parsed back into a JSONObject so it nests as an object, not
            // as an escaped string. The read path needs that, since it uses optJSONObject.
            MediaAttachment::class.java -> {
                json.put(
                    criteria.name,
                    JSONObject(jsonIo.toJson(expose.require<SupportsJsonIo>(criteria))),
                )
            }

            // Serialized the same way as MediaAttachment, nested as a JSONObject.
            LinkAttachment::class.java -> {
                json.put(
                    criteria.name,
                    JSONObject(jsonIo.toJson(expose.require<SupportsJsonIo>(criteria))),
                )
            }

            else ->
                if (ValueEnum::class.java.isAssignableFrom(criteria.valueType)) {
                    // Stored by constant name, which the generic enum branch of
                    // addAttributeToExpose reads back.
                    json.put(criteria.name, expose.require<ValueEnum>(criteria).name)
                } else {
                    throw IllegalArgumentException(
                        "Can not serialize ExposeCriteria.$criteria - Unknown valueType '${criteria.valueType}'",
                    )
                }
        }
    }

    /**
     * An absent "uuid" gives an id of "".
     */
    fun parseAttributesIntoExpose(json: JSONObject, expose: Expose) {
        expose.id = json.optString("uuid", "")

        // must be the first attribute
        val marketingType = ExposeCriteria.MARKETING_TYPE
        if (json.has(marketingType.name)) {
            // The marketing type must be known before getAttributes is called, because it selects
            // which attributes are read.
            val clazz = marketingType.valueType
            val enumName = json.getString(marketingType.name)
            getGenericEnumValue(clazz, enumName)?.let {
                expose.put(marketingType, it)
            }
        }
        val marketingTypeValue: MarketingType? = expose.get(marketingType)
        val marketingTypeAttributes = getAttributes(expose.realEstateType, marketingTypeValue)

        // The value is removed before the lists are applied, so it stays set only if one of those
        // lists reads it again from json.
        expose.remove(marketingType)
        addAttributeListToExpose(expose, json, marketingTypeAttributes)
        addAttributeListToExpose(expose, json, CommonAttributes.attributes)

        // attachments
        json.optJSONArray("attachments")?.let {
            // Each element must be a JSON object, or getJSONObject throws out of this method. A
            // missing "type" defaults to 0, and that entry, like any other unmatched type, is
            // skipped.
            for (i in 0 until it.length()) {
                val attachmentJson = it.getJSONObject(i)
                val type = attachmentJson.optInt("type", 0)

                when (type) {
                    // picture
                    7 -> expose.pictures.add(
                        jsonIo.fromJson<MediaAttachment>(attachmentJson.toString()),
                    )

                    // document
                    9 -> expose.documents.add(
                        jsonIo.fromJson<DocumentAttachment>(attachmentJson.toString()),
                    )

                    // link
                    15 -> expose.links.add(
                        jsonIo.fromJson<LinkAttachment>(attachmentJson.toString()),
                    )
                }
            }
        }

        // Decoded only when present as an object. Otherwise the field keeps its current value.
        json.optJSONObject("requiredFeaturesContact")?.let {
            expose.requiredFeaturesContact = jsonIo.fromJson<RequiredFeatures>(it.toString())
        }
    }

    /**
     * Writes uuid, realEstateType, attributes, attachments and requiredFeaturesContact in that
     * order. A JSONException stops the remaining steps but still returns the partly filled object.
     * An IllegalArgumentException from addAttributeToJson is not caught here.
     */
    fun serializeExposeToJsonObject(expose: Expose): JSONObject {
        val returnValue = JSONObject()
        try {
            returnValue.put("uuid", expose.id)
            returnValue.put("realEstateType", expose.realEstateType.name)
            addAttributeListToJson(returnValue, expose)
            addAttachmentsToJson(returnValue, expose)
            try {
                expose.requiredFeaturesContact?.let {
                    // This has its own catch so that a failure here is logged with its own
                    // message.
                    returnValue.put("requiredFeaturesContact", JSONObject(jsonIo.toJson(it)))
                }
            } catch (e: JSONException) {
                Logger.e(e, "cannot create attachment json")
            }
        } catch (e: JSONException) {
            Logger.e(e, "could not create JSON from object")
        }
        return returnValue
    }

    companion object {

        /**
         * Extract values from a string that contains meta data.
         *
         * @param expose  which will hold the parsed attributes.
         * @param json metadata json.
         */
        @JvmStatic
        fun parseMetaAttributesIntoShortlistExpose(expose: ShortlistExpose, json: String?) {
            // Null or empty input leaves the expose unchanged.
            if (StringUtils.isNullOrEmpty(json)) {
                return
            }
            try {
                val result = JSONObject(json)
                // An existing entry id is kept. When the JSON has no "id", the fallback "Dummy" is
                // used.
                if (StringUtils.isNullOrEmpty(expose.shortlistEntryId)) {
                    expose.shortlistEntryId = result.optString("id", "Dummy")
                }
                if (result.has("memo")) expose.memo = result.getString("memo")
                result.optJSONArray("tags")?.let {
                    val tags = expose.tags
                    for (i in 0 until it.length()) {
                        // Tags are added to the existing collection. An unknown name makes valueOf
                        // throw IllegalArgumentException, and that tag is logged and skipped.
                        try {
                            tags.add(
                                ShortListTagType.valueOf(it.getString(i)),
                            )
                        } catch (e: IllegalArgumentException) {
                            Logger.w("No ShortListTagType found for ${it.getString(i)}")
                        }
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON is logged. Fields set before the failure, such as the id or memo,
                // remain on the expose.
                Logger.e(e, "cannot parse shortlistentry from json")
            }
        }
    }
}
