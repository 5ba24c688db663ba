/*
 * Converts ExposeV3ResponseChildren to and from JSON with Moshi. fromJson passes the "children"
 * array to a list adapter built from the Moshi instance and records in a bitmask whether the key
 * was seen. The mask then decides between the plain constructor and a cached reflective one that
 * applies the default.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3ResponseChildrenJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeV3ResponseChildren>() {
  private val options: JsonReader.Options = JsonReader.Options.of("children")

  private val listOfExposeV3ResponseAdapter: JsonAdapter<List<ExposeV3Response>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExposeV3Response::class.java), emptySet(), "children")

  @Volatile
  private var constructorRef: Constructor<ExposeV3ResponseChildren>? = null

  /**
   * The capacity 46 is exactly the length of "GeneratedJsonAdapter(ExposeV3ResponseChildren)": 21
   * + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ExposeV3ResponseChildren").append(')') }

  override fun fromJson(reader: JsonReader): ExposeV3ResponseChildren {
    var children: List<ExposeV3Response>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "children" is rejected here instead of falling back to the
          // empty-list default.
          children = listOfExposeV3ResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("children", "children", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"children": []} clears bit 0, so mask0 equals 0xfffffffe and the direct
    // constructor runs. With {}, mask0 stays -1, and the reflective path passes that mask so the
    // empty-list default is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ExposeV3ResponseChildren(
          children = children as List<ExposeV3Response>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExposeV3ResponseChildren> = this.constructorRef ?:
          ExposeV3ResponseChildren::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          children,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3ResponseChildren?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children")
    listOfExposeV3ResponseAdapter.toJson(writer, value.children)
    writer.endObject()
  }
}
