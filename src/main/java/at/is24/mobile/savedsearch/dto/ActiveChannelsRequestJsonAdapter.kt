/*
 * Moshi adapter for ActiveChannelsRequest. It reads an object whose only known key is channels and
 * passes that value to a Set<Channel> adapter. It writes the same single-key object back.
 */
package at.is24.mobile.savedsearch.dto

import at.is24.mobile.domain.search.Channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveChannelsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveChannelsRequest>() {

  private val options = JsonReader.Options.of("channels")

  private val setOfChannelAdapter = moshi.adapter<Set<Channel>>(
      Types.newParameterizedType(
          Set::class.java,
          Channel::class.java
      ),
      emptySet(),
      "channels"
  )

  override fun fromJson(reader: JsonReader): ActiveChannelsRequest {
    reader.beginObject()
    var channels: Set<Channel>? = null
    while (reader.hasNext()) {
      // selectName gives 0 for channels and -1 for any other key, whose name and value are then
      // skipped. A repeated channels key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> channels = setOfChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing channels key throws here, while an explicit null was already rejected above.
    return ActiveChannelsRequest(
        channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ActiveChannelsRequest?) {
    // Null values are refused, so callers must wrap the adapter in nullSafe to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    setOfChannelAdapter.toJson(writer, value.channels)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ActiveChannelsRequest").append(')')
  }
}
