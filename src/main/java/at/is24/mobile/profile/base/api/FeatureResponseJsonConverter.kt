/*
 * Reads an object that maps each feature name to an object with an optional "active" boolean, and
 * builds one Feature per name in input order. A value that is not an object, or whose "active" is
 * not a boolean, still yields a Feature with active null instead of failing the whole response.
 * Writing is not supported, and both toJson methods throw.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.log.Logger
import at.is24.mobile.user.Feature
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object FeatureResponseJsonConverter {

  private val activeKey = JsonReader.Options.of("active")

  @FromJson
  fun fromJson(reader: JsonReader): FeatureResponse? {
    val list = mutableListOf<Feature>()
    reader.beginObject()
    while (reader.hasNext()) {
      val name = reader.nextName()
      Logger.d("got name: $name")
      var active: Boolean? = null
      var opened = false
      try {
        reader.beginObject()
        opened = true
        while (reader.hasNext()) {
          if (reader.selectName(activeKey) == 0) {
            active = reader.nextBoolean()
          } else {
            reader.skipName()
            reader.skipValue()
          }
        }
        reader.endObject()
      } catch (e: JsonDataException) {
        Logger.i(e, "failed for $name")
        // When the inner object was opened, skipValue drops the value nextBoolean rejected. The
        // remaining pairs and the closing brace are then consumed, so the outer loop resumes at
        // the next name. For example, {"a":{"active":1},"b":{"active":true}} gives a=null and
        // b=true.
        if (opened) {
          reader.skipValue()
          while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
          }
          reader.endObject()
        } else {
          reader.readJsonValue() // skip
        }
      }
      val feature = Feature(name = name, active = active)
      Logger.d("parsed $feature")
      list.add(feature)
    }
    reader.endObject()
    return FeatureResponse(list)
  }

  @ToJson fun toJson(writer: JsonWriter, value: FeatureResponse?): Unit = throw UnsupportedOperationException()

  @ToJson fun toJson(writer: JsonWriter, value: List<Feature>?): Unit = throw UnsupportedOperationException()
}
