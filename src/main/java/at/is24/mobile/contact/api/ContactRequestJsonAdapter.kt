/*
 * Converts ContactRequest objects to and from JSON objects with ten keys, of which only propertyId
 * must be present and non-null. fromJson reads keys in any order, skips unknown ones, and clears
 * one bit of mask0 for each optional key it sees. When all nine optional keys appeared, it uses
 * the plain constructor. Otherwise the cached defaults constructor supplies defaults for the
 * absent properties. toJson writes every key in the listed order.
 */
package at.is24.mobile.contact.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContactRequest>() {

  /**
   * These indices, 0 to 9, are the selectName results handled in fromJson, and the optional key at
   * index i owns bit i of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "propertyId",
    "email",
    "name",
    "phoneNumber",
    "address",
    "messageBody",
    "salutation",
    "firstName",
    "lastName",
    "isHomeowner"
  )

  /**
   * Used only for propertyId, where the code turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "propertyId")

  /**
   * One adapter serves all nine nullable string fields, and a JSON null simply yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Boxed Boolean type, so isHomeowner can be read and written as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isHomeowner")

  /**
   * Filled on the first call that needs defaults and reused afterwards; volatile so other threads
   * see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<ContactRequest>? = null

  override fun fromJson(reader: JsonReader): ContactRequest? {
    reader.beginObject()
    // Cleared bits mark the properties read from JSON; set bits fall back to their defaults.
    var mask0 = -1
    var propertyId: kotlin.String? = null
    var email: kotlin.String? = null
    var name: kotlin.String? = null
    var phoneNumber: kotlin.String? = null
    var address: kotlin.String? = null
    var messageBody: kotlin.String? = null
    var salutation: kotlin.String? = null
    var firstName: kotlin.String? = null
    var lastName: kotlin.String? = null
    var isHomeowner: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for propertyId fails here, while an absent key fails only after the loop,
          // when the object is built.
          propertyId = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("propertyId",
                  "propertyId", reader)

        }

        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          // Every optional branch clears its bit even when the value read is null, so an explicit
          // null overrides the property's default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          messageBody = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          salutation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isHomeowner = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xfffffc01 has bits 1 to 9 cleared and only bit 0 set, meaning every optional key was
    // present; bit 0 belongs to propertyId, which never gets a default.
    if (mask0 == 0xfffffc01.toInt()) {
      return ContactRequest(
          propertyId = propertyId
                  ?: throw Util.missingProperty("propertyId",
                      "propertyId", reader),
          email = email,
          name = name,
          phoneNumber = phoneNumber,
          address = address,
          messageBody = messageBody,
          salutation = salutation,
          firstName = firstName,
          lastName = lastName,
          isHomeowner = isHomeowner
      )
    } else {
      // Use the synthetic defaults constructor for the properties that were absent.
      val localConstructor: Constructor<ContactRequest> = this.constructorRef
          ?: ContactRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // For example, JSON with only propertyId and email leaves mask0 at 0xfffffffd. Bits 2 to 9
      // stay set, so name through isHomeowner take their defaults instead of the null locals
      // passed here.
      return localConstructor.newInstance(
          propertyId
                  ?: throw Util.missingProperty("propertyId",
                      "propertyId", reader),
          email,
          name,
          phoneNumber,
          address,
          messageBody,
          salutation,
          firstName,
          lastName,
          isHomeowner,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContactRequest?) {
    // Null is rejected; callers that need null output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("propertyId")
    stringAdapter.toJson(writer, value.propertyId)

    // Whether a null field appears in the output depends on the writer's serializeNulls setting.
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)

    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)

    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)

    writer.name("messageBody")
    nullableStringAdapter.toJson(writer, value.messageBody)

    writer.name("salutation")
    nullableStringAdapter.toJson(writer, value.salutation)

    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)

    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)

    writer.name("isHomeowner")
    nullableBooleanAdapter.toJson(writer, value.isHomeowner)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactRequest)"
}
