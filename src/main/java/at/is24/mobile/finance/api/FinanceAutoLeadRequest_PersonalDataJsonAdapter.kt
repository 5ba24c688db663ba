/*
 * Converts the PersonalData JSON object to and from a FinanceAutoLeadRequest.PersonalData value
 * using Moshi. fromJson matches each key against a fixed name table and stores the value in a
 * local nullable. It then builds the result through one of two constructors. If workingHours was
 * present, it uses the ordinary constructor. If workingHours was absent, it uses the Kotlin
 * synthetic default-argument constructor, so that field takes its declared default. That
 * reflective constructor is looked up lazily and cached in a volatile field shared by every call,
 * and toJson writes all ten fields back in a fixed order.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName")
public class FinanceAutoLeadRequest_PersonalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest.PersonalData>() {
  /**
   * selectName returns the position of the key in this list, and the when branches in fromJson
   * depend on those positions, so reordering or inserting names here must be mirrored there.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("lastName", "firstName", "gender", "dateOfBirth", "email", "phoneNumber",
      "nationality", "zip", "employmentType", "workingHours")

  /**
   * One adapter serves every non-null String field; the name argument only labels the lookup for
   * Moshi's error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastName")

  /**
   * Used for dateOfBirth and workingHours, the two fields that may legitimately be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dateOfBirth")

  /**
   * Written from any thread that parses; if two threads race, each may look the constructor up
   * once, and either result is usable.
   */
  @Volatile
  private var constructorRef: Constructor<FinanceAutoLeadRequest.PersonalData>? = null

  override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest.PersonalData {
    // All bits start set; only bit 9, for the tenth parameter workingHours, is ever cleared, and
    // only when that key appears.
    var mask = -1
    var lastName: String? = null
    var firstName: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var nationality: String? = null
    var zip: String? = null
    var employmentType: String? = null
    var workingHours: String? = null

    reader.beginObject()
    while(reader.hasNext()) {
      // -1 means the key is not in options; both the name and its whole value are skipped so
      // unknown keys don't derail parsing.
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null on a required field fails here with unexpectedNull; a key that
        // never appears is reported later as missingProperty.
        0 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
        2 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
        // dateOfBirth is not tracked in the mask, so an absent key and a JSON null both pass null
        // to the constructor.
        3 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        5 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        6 -> nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality", "nationality", reader)
        7 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        8 -> employmentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("employmentType", "employmentType", reader)
        9 -> {
          workingHours = nullableStringAdapter.fromJson(reader)
          // Clears bit 9 (0x200): -1 becomes 0xFFFFFDFF, the exact value tested after the loop.
          mask = mask and 0xFFFFFDFF.toInt()
        }
      }
    }
    reader.endObject()
    // Example: input containing workingHours leaves mask at 0xFFFFFDFF and takes the plain
    // constructor; input without it leaves mask at -1 and falls to the default-argument path.
    val result = if (mask == 0xFFFFFDFF.toInt()) {
      FinanceAutoLeadRequest.PersonalData(
          lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          dateOfBirth = dateOfBirth,
          email = email ?: throw Util.missingProperty("email", "email", reader),
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          nationality = nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
          zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
          employmentType = employmentType ?: throw Util.missingProperty("employmentType", "employmentType", reader),
          workingHours = workingHours
      )
    } else {
      // The synthetic constructor takes the ten field values, then the Int mask, then the marker
      // type; its parameter list must match the data class's parameter order and count.
      val localConstructor: Constructor<FinanceAutoLeadRequest.PersonalData> = this.constructorRef ?:
          FinanceAutoLeadRequest.PersonalData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required fields are still checked before the call; the trailing null fills the marker
      // parameter, and mask tells the constructor to substitute workingHours' default.
      localConstructor.newInstance(
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          dateOfBirth,
          email ?: throw Util.missingProperty("email", "email", reader),
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
          zip ?: throw Util.missingProperty("zip", "zip", reader),
          employmentType ?: throw Util.missingProperty("employmentType", "employmentType", reader),
          workingHours,
          mask,
          null
      )
    }
    return result;
  }

  /**
   * A null value is rejected rather than written; callers needing null output must use the
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: FinanceAutoLeadRequest.PersonalData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    // A null dateOfBirth is written as a JSON null, which the writer may drop together with its
    // name depending on its serializeNulls setting.
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("nationality")
    stringAdapter.toJson(writer, value.nationality)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.name("employmentType")
    stringAdapter.toJson(writer, value.employmentType)
    writer.name("workingHours")
    nullableStringAdapter.toJson(writer, value.workingHours)
    writer.endObject()
  }

  /**
   * The capacity is a size hint only; the text is the adapter label used in Moshi diagnostics.
   */
  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("FinanceAutoLeadRequest.PersonalData").append(')')
  }
}
