/*
 * Converts ExposeV3Response to and from JSON with Moshi, using one nested adapter per property
 * obtained from the Moshi instance at construction. fromJson reads keys in any order, stores each
 * value in a local, and clears one bit of mask0 for each recognised key. When the object ends, the
 * mask shows whether all thirteen keys appeared. If they did, the normal constructor is called.
 * Otherwise a reflectively found defaults constructor receives the mask, so absent properties take
 * their declared defaults. toJson writes all thirteen keys in a fixed order through the same
 * adapters.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeV3Response>() {
  /**
   * selectName returns a key's index in this list, so the order here must match both the when
   * branches in fromJson and the bit each branch clears. Inserting a name in the middle shifts
   * every later index and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "description", "area", "condition", "priceInformation", "pictures", "attachments",
      "localization", "contact", "meta", "object", "fitting", "project")

  /**
   * Every nested adapter here is nullable, so an explicit JSON null is read as null instead of
   * throwing.
   */
  private val nullableTypeAdapter: JsonAdapter<ExposeV3Response.Type?> =
      moshi.adapter(ExposeV3Response.Type::class.java, emptySet(), "type")

  private val nullableDescriptionAdapter: JsonAdapter<ExposeV3Response.Description?> =
      moshi.adapter(ExposeV3Response.Description::class.java, emptySet(), "description")

  private val nullableAreaAdapter: JsonAdapter<ExposeV3Response.Area?> =
      moshi.adapter(ExposeV3Response.Area::class.java, emptySet(), "area")

  private val nullableConditionAdapter: JsonAdapter<ExposeV3Response.Condition?> =
      moshi.adapter(ExposeV3Response.Condition::class.java, emptySet(), "condition")

  private val nullablePriceInformationAdapter: JsonAdapter<ExposeV3Response.PriceInformation?> =
      moshi.adapter(ExposeV3Response.PriceInformation::class.java, emptySet(), "priceInformation")

  /**
   * A parameterized type makes Moshi resolve an adapter for the element class instead of a raw
   * List.
   */
  private val nullableListOfPictureAdapter: JsonAdapter<List<ExposeV3Response.Picture>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExposeV3Response.Picture::class.java), emptySet(), "pictures")

  private val nullableListOfAttachmentAdapter: JsonAdapter<List<ExposeV3Response.Attachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExposeV3Response.Attachment::class.java), emptySet(), "attachments")

  private val nullableLocalizationAdapter: JsonAdapter<ExposeV3Response.Localization?> =
      moshi.adapter(ExposeV3Response.Localization::class.java, emptySet(), "localization")

  private val nullableContactAdapter: JsonAdapter<ExposeV3Response.Contact?> =
      moshi.adapter(ExposeV3Response.Contact::class.java, emptySet(), "contact")

  private val nullableMetaAdapter: JsonAdapter<ExposeV3Response.Meta?> =
      moshi.adapter(ExposeV3Response.Meta::class.java, emptySet(), "meta")

  private val nullable_ObjectAdapter: JsonAdapter<ExposeV3Response._Object?> =
      moshi.adapter(ExposeV3Response._Object::class.java, emptySet(), "object")

  private val nullableFittingAdapter: JsonAdapter<ExposeV3Response.Fitting?> =
      moshi.adapter(ExposeV3Response.Fitting::class.java, emptySet(), "fitting")

  private val nullableProjectAdapter: JsonAdapter<ExposeV3Response.Project?> =
      moshi.adapter(ExposeV3Response.Project::class.java, emptySet(), "project")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response>? = null

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(ExposeV3Response)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response").append(')') }

  override fun fromJson(reader: JsonReader): ExposeV3Response {
    var type: ExposeV3Response.Type? = null
    var description: ExposeV3Response.Description? = null
    var area: ExposeV3Response.Area? = null
    var condition: ExposeV3Response.Condition? = null
    var priceInformation: ExposeV3Response.PriceInformation? = null
    var pictures: List<ExposeV3Response.Picture>? = null
    var attachments: List<ExposeV3Response.Attachment>? = null
    var localization: ExposeV3Response.Localization? = null
    var contact: ExposeV3Response.Contact? = null
    var meta: ExposeV3Response.Meta? = null
    var `object`: ExposeV3Response._Object? = null
    var fitting: ExposeV3Response.Fitting? = null
    var project: ExposeV3Response.Project? = null
    // Starts with all 32 bits set. Bit n is cleared when the key at options index n is read, so a
    // set bit among the low thirteen means that parameter was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats in the JSON, it is read again and the later value replaces the earlier
      // one; its bit is simply cleared again.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableTypeAdapter.fromJson(reader)
          // Clears bit 0. A key's bit is cleared even when its value is JSON null, so an explicit
          // null reaches the constructor instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableDescriptionAdapter.fromJson(reader)
          // Each branch clears the bit equal to its index; 0xfffffffd is every bit except bit 1.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          area = nullableAreaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          condition = nullableConditionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          priceInformation = nullablePriceInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          pictures = nullableListOfPictureAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          attachments = nullableListOfAttachmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          localization = nullableLocalizationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          contact = nullableContactAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          meta = nullableMetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          `object` = nullable_ObjectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          fitting = nullableFittingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          project = nullableProjectAdapter.fromJson(reader)
          // 0xffffefff clears bit 12, the highest of the thirteen bits in use.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop an unrecognised key and its whole value, nested
          // objects included, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has bits 0 through 12 clear, which happens only when every known key appeared at
    // least once. Example: JSON with only "type" and "area" clears bits 0 and 2, leaving mask0 at
    // 0xfffffffa, so the reflective branch runs.
    return if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ExposeV3Response(
          type = type,
          description = description,
          area = area,
          condition = condition,
          priceInformation = priceInformation,
          pictures = pictures,
          attachments = attachments,
          localization = localization,
          contact = contact,
          meta = meta,
          `object` = `object`,
          fitting = fitting,
          project = project
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExposeV3Response> = this.constructorRef ?:
          ExposeV3Response::class.java.getDeclaredConstructor(ExposeV3Response.Type::class.java,
          ExposeV3Response.Description::class.java, ExposeV3Response.Area::class.java,
          ExposeV3Response.Condition::class.java, ExposeV3Response.PriceInformation::class.java,
          List::class.java, List::class.java, ExposeV3Response.Localization::class.java,
          ExposeV3Response.Contact::class.java, ExposeV3Response.Meta::class.java,
          ExposeV3Response._Object::class.java, ExposeV3Response.Fitting::class.java,
          ExposeV3Response.Project::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which parameters to replace with
      // defaults, and the final null fills the DEFAULT_CONSTRUCTOR_MARKER slot. The argument order
      // must match the parameter list passed to getDeclaredConstructor above.
      localConstructor.newInstance(
          type,
          description,
          area,
          condition,
          priceInformation,
          pictures,
          attachments,
          localization,
          contact,
          meta,
          `object`,
          fitting,
          project,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written in options order. With Moshi's default writer settings, a null value
   * drops its key from the output unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value: ExposeV3Response?) {
    // A null top-level value is refused; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value.type)
    writer.name("description")
    nullableDescriptionAdapter.toJson(writer, value.description)
    writer.name("area")
    nullableAreaAdapter.toJson(writer, value.area)
    writer.name("condition")
    nullableConditionAdapter.toJson(writer, value.condition)
    writer.name("priceInformation")
    nullablePriceInformationAdapter.toJson(writer, value.priceInformation)
    writer.name("pictures")
    nullableListOfPictureAdapter.toJson(writer, value.pictures)
    writer.name("attachments")
    nullableListOfAttachmentAdapter.toJson(writer, value.attachments)
    writer.name("localization")
    nullableLocalizationAdapter.toJson(writer, value.localization)
    writer.name("contact")
    nullableContactAdapter.toJson(writer, value.contact)
    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value.meta)
    writer.name("object")
    nullable_ObjectAdapter.toJson(writer, value.`object`)
    writer.name("fitting")
    nullableFittingAdapter.toJson(writer, value.fitting)
    writer.name("project")
    nullableProjectAdapter.toJson(writer, value.project)
    writer.endObject()
  }
}
