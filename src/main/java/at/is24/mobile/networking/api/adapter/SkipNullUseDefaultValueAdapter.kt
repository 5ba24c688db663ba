package at.is24.mobile.networking.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Only top-level null entries are removed; nulls inside nested maps or lists reach the delegate
 * unchanged, and writing is untouched.
 */
class SkipNullUseDefaultValueAdapter(val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {
  override fun fromJson(reader: JsonReader): Any? {
    // null-valued entries are dropped so the delegate falls back to its default values
    return when (val x = reader.readJsonValue()) {
      is Map<*, *> -> delegate.fromJsonValue(x.filterValues { it != null })
      else -> delegate.fromJsonValue(x)
    }
  }

  override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
}
