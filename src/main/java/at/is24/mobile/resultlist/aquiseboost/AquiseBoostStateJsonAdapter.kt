/*
 * Reads and writes AquiseBoostState as JSON through Moshi. fromJson walks the object once and
 * matches each key to its index in options. Each value goes into a local, and the bit of each
 * defaulted property that is read gets cleared in mask. If both defaulted properties were read,
 * the object is built with the primary constructor; otherwise the Kotlin defaults constructor is
 * used. toJson writes all six keys in the same order under their JSON names.
 */
package at.is24.mobile.resultlist.aquiseboost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AquiseBoostStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AquiseBoostState>() {
  /**
   * The indices here are what selectName returns, and they must match the when branches in
   * fromJson. Reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "logoImageUrl",
    "realtorPageUrl",
    "companyName",
    "cwid",
    "profileImageUrl",
    "specializationType",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "logoImageUrl",
  )

  /**
   * This one non-null adapter is shared by all four required String properties, whatever the name
   * argument says.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "profilePageUrl",
  )

  private val specializationTypeAdapter: JsonAdapter<SpecializationType> = moshi.adapter(
    SpecializationType::class.java,
    emptySet(),
    "specializationType",
  )

  @Volatile
  private var constructorRef: Constructor<AquiseBoostState>? = null

  override fun fromJson(reader: JsonReader): AquiseBoostState {
    var logoImageUrl: String? = null
    var profilePageUrl: String? = null
    var companyName: String? = null
    var cwid: String? = null
    var profileImageUrl: String? = null
    var specializationType: SpecializationType? = null

    // Mask bits follow constructor parameter positions: bit 1 is profilePageUrl and bit 5 is
    // specializationType. Every bit starts set, meaning "use the default", and reading a key
    // clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          logoImageUrl = nullableStringAdapter.fromJson(reader)// We don't null-check Since this property is nullable.
        }

        1 -> {
          // A key that is present with an explicit null is rejected. Only a key that is missing
          // entirely falls back to the default.
          profilePageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "profilePageUrl",
            "realtorPageUrl",
            reader,
          )
          // Clears bit 1 (0x2), so -1 becomes 0xfffffffd.
          mask = mask and 0xffff_fffd.toInt()
        }

        2 -> {
          companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "companyName",
            "companyName",
            reader,
          )
        }

        3 -> {
          cwid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cwid",
            "cwid",
            reader,
          )
        }

        4 -> {
          profileImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "profileImageUrl",
            "profileImageUrl",
            reader,
          )
        }

        5 -> {
          specializationType = specializationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "specializationType",
            "specializationType",
            reader,
          )
          // Clears bit 5 (0x20). If both defaulted keys arrived, mask ends at 0xffffffdd.
          mask = mask and 0xffff_ffdf.toInt()
        }
      }
    }
    reader.endObject()

    // Example: JSON with realtorPageUrl but no specializationType leaves mask at 0xfffffffd. The
    // else branch then runs, and the default SALES fills in.
    if (mask == 0xffff_ffdd.toInt()) {
      // Every property with a default value was read, so the primary constructor can be used.
      return AquiseBoostState(
        logoImageUrl = logoImageUrl,
        profilePageUrl = profilePageUrl as String,
        companyName = companyName ?: throw Util.missingProperty("companyName", "companyName", reader),
        cwid = cwid ?: throw Util.missingProperty("cwid", "cwid", reader),
        profileImageUrl = profileImageUrl ?: throw Util.missingProperty("profileImageUrl", "profileImageUrl", reader),
        specializationType = specializationType as SpecializationType,
      )
    } else {
      // Some defaulted properties are missing: the synthetic defaults constructor fills them in from the mask.
      val localConstructor: Constructor<AquiseBoostState> = this.constructorRef
        ?: AquiseBoostState::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          SpecializationType::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // The null locals of unread defaulted properties are passed but replaced, because their mask
      // bits are still set. Missing required properties throw before construction, and the final
      // null fills the constructor marker parameter.
      return localConstructor.newInstance(
        logoImageUrl,
        profilePageUrl,
        companyName ?: throw Util.missingProperty("companyName", "companyName", reader),
        cwid ?: throw Util.missingProperty("cwid", "cwid", reader),
        profileImageUrl ?: throw Util.missingProperty("profileImageUrl", "profileImageUrl", reader),
        specializationType,
        mask,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AquiseBoostState?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("logoImageUrl")
    nullableStringAdapter.toJson(writer, value.logoImageUrl)

    // Properties go out under their JSON names, so profilePageUrl is written as realtorPageUrl.
    // This keeps the output readable by fromJson.
    writer.name("realtorPageUrl")
    stringAdapter.toJson(writer, value.profilePageUrl)

    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)

    writer.name("cwid")
    stringAdapter.toJson(writer, value.cwid)

    writer.name("profileImageUrl")
    stringAdapter.toJson(writer, value.profileImageUrl)

    writer.name("specializationType")
    specializationTypeAdapter.toJson(writer, value.specializationType)

    writer.endObject()
  }

  /**
   * The 38 only presizes the builder; the resulting text is fixed.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("AquiseBoostState").append(')')
  }
}
