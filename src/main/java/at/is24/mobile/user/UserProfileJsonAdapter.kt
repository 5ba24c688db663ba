/*
 * Converts `UserProfile` objects to and from JSON with Moshi, handing each property to a delegate
 * adapter that is looked up once from the `Moshi` instance. `fromJson` reads names in any order
 * and matches them against `options` by index. It records which constructor parameters appeared in
 * a bitmask, then builds the object through either the full constructor or a reflective
 * default-argument constructor cached in `constructorRef`. `isPlusMember` is not a constructor
 * parameter, so it is assigned afterwards. `toJson` writes all sixteen properties in a fixed
 * order. The name order in `options`, the `when` branch numbers and the mask bit positions must
 * stay aligned.
 */
package at.is24.mobile.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class UserProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProfile>() {
  /**
   * `selectName` returns a name's position in this list (0 to 15), or -1 for any other name.
   * Inserting or reordering names shifts every branch index after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "accountType",
    "billingCity",
    "billingPostalCode",
    "billingStreet",
    "salutation",
    "firstName",
    "lastName",
    "email",
    "phone",
    "oneClickRequestEnabled",
    "isHomeowner",
    "contactMessage",
    "features",
    "lastServerSync",
    "lastLocalUpdate",
    "isPlusMember",
  )

  private val nullableAccountTypeAdapter: JsonAdapter<AccountType?> =
    moshi.adapter(
      AccountType::class.java,
      emptySet(),
      "accountType",
    )

  /**
   * One nullable string adapter serves all eight string properties, not only `billingCity`.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "billingCity",
    )

  private val nullableGenderAdapter: JsonAdapter<Gender?> =
    moshi.adapter(
      Gender::class.java,
      emptySet(),
      "salutation",
    )

  /**
   * A boxed Boolean adapter, so that `oneClickRequestEnabled` and `isHomeowner` can be null; both
   * properties share it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "oneClickRequestEnabled",
    )

  private val nullableListOfFeatureAdapter: JsonAdapter<List<Feature>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        Feature::class.java,
      ),
      emptySet(),
      "features",
    )

  /**
   * Shared by `lastServerSync` and `lastLocalUpdate`.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
    moshi.adapter(
      LocalDateTime::class.java,
      emptySet(),
      "lastServerSync",
    )

  /**
   * A primitive boolean adapter, used only for `isPlusMember`, the one non-nullable property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType!!,
      emptySet(),
      "isPlusMember",
    )

  /**
   * Holds the reflective default-argument constructor after its first lookup. It is volatile so
   * that other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfile>? = null

  /**
   * Locals stay null until their names are read. A property that is absent from the JSON is left
   * to the constructor's default value, which the mask selects.
   */
  override fun fromJson(reader: JsonReader): UserProfile {
    var accountType: AccountType? = null
    var billingCity: String? = null
    var billingPostalCode: String? = null
    var billingStreet: String? = null
    @Suppress("LocalVariableName")
    var _salutation: Gender? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var oneClickRequestEnabled: Boolean? = null
    var isHomeowner: Boolean? = null
    var contactMessage: String? = null
    var features: List<Feature>? = null
    var lastServerSync: LocalDateTime? = null
    var lastLocalUpdate: LocalDateTime? = null
    var isPlusMember: Boolean? = null
    // All bits start set. Bit i (0 to 14) is cleared when constructor parameter i is read, even
    // when the JSON value is null, so an explicit null passes null instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the entire value, including nested objects or arrays, so unknown fields don't
          // break parsing.
          reader.skipValue()
        }

        0 -> {
          accountType = nullableAccountTypeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          billingCity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          billingPostalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          billingStreet = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          _salutation = nullableGenderAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          oneClickRequestEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          isHomeowner = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }

        11 -> {
          contactMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }

        12 -> {
          features = nullableListOfFeatureAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }

        13 -> {
          lastServerSync = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }

        14 -> {
          lastLocalUpdate = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }

        // `isPlusMember` clears no mask bit because it is not passed to either constructor. A JSON
        // null here fails through `Util.unexpectedNull` instead of being stored.
        15 -> {
          isPlusMember =
            booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "isPlusMember",
                "isPlusMember",
                reader,
              )
        }
      }
    }
    reader.endObject()
    // All 15 constructor parameters were present: the default-arguments constructor is not needed.
    return (if (mask0 == -32768) {
      UserProfile(
        accountType = accountType,
        billingCity = billingCity,
        billingPostalCode = billingPostalCode,
        billingStreet = billingStreet,
        salutation = _salutation,
        firstName = firstName,
        lastName = lastName,
        email = email,
        phone = phone,
        oneClickRequestEnabled = oneClickRequestEnabled,
        isHomeowner = isHomeowner,
        contactMessage = contactMessage,
        features = features,
        lastServerSync = lastServerSync,
        lastLocalUpdate = lastLocalUpdate,
      )
    } else {
      (constructorRef ?: UserProfile::class.java.getDeclaredConstructor(
        AccountType::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Gender::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        Boolean::class.javaObjectType,
        String::class.java,
        List::class.java,
        LocalDateTime::class.java,
        LocalDateTime::class.java,
        Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { constructorRef = it
      })
        .newInstance(
          accountType,
          billingCity,
          billingPostalCode,
          billingStreet,
          _salutation,
          firstName,
          lastName,
          email,
          phone,
          oneClickRequestEnabled,
          isHomeowner,
          contactMessage,
          features,
          lastServerSync,
          lastLocalUpdate,
          mask0,
          null,
        )
    }).also { it.isPlusMember = isPlusMember ?: it.isPlusMember }
  }

  /**
   * Writes every property under the same names that `options` reads, so output from this method
   * can be read back by `fromJson`.
   */
  override fun toJson(
    writer: JsonWriter,
    value_: UserProfile?,
  ) {
    // A null profile is rejected here, so callers that may pass null must wrap this adapter in
    // `nullSafe()`.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountType")
    nullableAccountTypeAdapter.toJson(
      writer,
      value_.accountType,
    )
    writer.name("billingCity")
    nullableStringAdapter.toJson(
      writer,
      value_.billingCity,
    )
    writer.name("billingPostalCode")
    nullableStringAdapter.toJson(
      writer,
      value_.billingPostalCode,
    )
    writer.name("billingStreet")
    nullableStringAdapter.toJson(
      writer,
      value_.billingStreet,
    )
    writer.name("salutation")
    nullableGenderAdapter.toJson(
      writer,
      value_.salutation,
    )
    writer.name("firstName")
    nullableStringAdapter.toJson(
      writer,
      value_.firstName,
    )
    writer.name("lastName")
    nullableStringAdapter.toJson(
      writer,
      value_.lastName,
    )
    writer.name("email")
    nullableStringAdapter.toJson(
      writer,
      value_.email,
    )
    writer.name("phone")
    nullableStringAdapter.toJson(
      writer,
      value_.phone,
    )
    writer.name("oneClickRequestEnabled")
    nullableBooleanAdapter.toJson(
      writer,
      value_.oneClickRequestEnabled,
    )
    writer.name("isHomeowner")
    nullableBooleanAdapter.toJson(
      writer,
      value_.isHomeowner,
    )
    writer.name("contactMessage")
    nullableStringAdapter.toJson(
      writer,
      value_.contactMessage,
    )
    writer.name("features")
    nullableListOfFeatureAdapter.toJson(
      writer,
      value_.features,
    )
    writer.name("lastServerSync")
    nullableLocalDateTimeAdapter.toJson(
      writer,
      value_.lastServerSync,
    )
    writer.name("lastLocalUpdate")
    nullableLocalDateTimeAdapter.toJson(
      writer,
      value_.lastLocalUpdate,
    )
    // Written with the primitive adapter, because this property can never hold null.
    writer.name("isPlusMember")
    booleanAdapter.toJson(
      writer,
      value_.isPlusMember,
    )
    writer.endObject()
  }

  /**
   * The fixed label identifies which adapter this is in logs.
   */
  override fun toString(): String =
    buildString(33) {
      append("GeneratedJsonAdapter(").append("UserProfile").append(')')
    }
}
