/*
 * Maps the Meta object to and from a JSON object of ten optional keys. Strings and booleans are
 * parsed directly, while the nested Features, Account, Creation, Auditing, UserRequirements and
 * Popularity values are handed to adapters that Moshi supplies at construction. fromJson fills
 * local variables as keys arrive, tracks the seen keys in a ten-bit mask, and then builds Meta
 * either directly or through the reflectively cached default-arguments constructor. toJson writes
 * every key back in fixed order.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {
  /**
   * The position in this list is the index selectName returns, and index n clears bit 2^n in
   * mask0. Adding a key therefore needs a new branch, a new bit, a new constructor parameter and
   * an updated comparison value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exposeId", "parentId", "features",
      "privateInsertion", "account", "creation", "auditing", "userRequirements", 
      "hasChildren", "popularity")

  /**
   * This adapter is shared by exposeId and parentId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "exposeId")

  private val nullableFeaturesAdapter: JsonAdapter<Meta.Features?> =
      moshi.adapter(Meta.Features::class.java, emptySet(), "features")

  /**
   * This adapter is shared by privateInsertion and hasChildren; a JSON null yields null rather
   * than false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "privateInsertion")

  private val nullableAccountAdapter: JsonAdapter<Meta.Account?> =
      moshi.adapter(Meta.Account::class.java, emptySet(), "account")

  private val nullableCreationAdapter: JsonAdapter<Meta.Creation?> =
      moshi.adapter(Meta.Creation::class.java, emptySet(), "creation")

  private val nullableAuditingAdapter: JsonAdapter<Meta.Auditing?> =
      moshi.adapter(Meta.Auditing::class.java, emptySet(), "auditing")

  private val nullableUserRequirementsAdapter: JsonAdapter<Meta.UserRequirements?> =
      moshi.adapter(Meta.UserRequirements::class.java, emptySet(), "userRequirements")

  private val nullablePopularityAdapter: JsonAdapter<Meta.Popularity?> =
      moshi.adapter(Meta.Popularity::class.java, emptySet(), "popularity")

  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  override fun fromJson(reader: JsonReader): Meta {
    var exposeId: String? = null
    var parentId: String? = null
    var features: Meta.Features? = null
    var privateInsertion: Boolean? = null
    var account: Meta.Account? = null
    var creation: Meta.Creation? = null
    var auditing: Meta.Auditing? = null
    var userRequirements: Meta.UserRequirements? = null
    var hasChildren: Boolean? = null
    var popularity: Meta.Popularity? = null
    // With ten keys, reading every one clears the low ten bits, leaving -1024.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped together with their values, so extra fields in the payload do
      // not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          exposeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          parentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          features = nullableFeaturesAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          privateInsertion = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          account = nullableAccountAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          creation = nullableCreationAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          auditing = nullableAuditingAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          userRequirements = nullableUserRequirementsAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          hasChildren = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          popularity = nullablePopularityAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
      }
    }
    reader.endObject()
    // Only a payload holding all ten keys takes this direct path. For example, a payload missing
    // just popularity leaves bit 9 set, so mask0 = -1024 + 512 = -512 and the reflective path
    // applies popularity's default.
    if (mask0 == -1024) {
      return Meta(
          exposeId = exposeId,
          parentId = parentId,
          features = features,
          privateInsertion = privateInsertion,
          account = account,
          creation = creation,
          auditing = auditing,
          userRequirements = userRequirements,
          hasChildren = hasChildren,
          popularity = popularity
      )
    } else {
      // The ten parameter types must follow Meta's constructor in exact order, with the two
      // Boolean and two String slots in their own positions. The Int mask and the marker come
      // last, and a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor: Constructor<Meta> = this.constructorRef ?:
          Meta::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Meta.Features::class.java, Boolean::class.javaObjectType, Meta.Account::class.java,
          Meta.Creation::class.java, Meta.Auditing::class.java, Meta.UserRequirements::class.java, 
          Boolean::class.javaObjectType, Meta.Popularity::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to tell this constructor
      // apart from the normal one.
      return localConstructor.newInstance(
          exposeId,
          parentId,
          features,
          privateInsertion,
          account,
          creation,
          auditing,
          userRequirements,
          hasChildren,
          popularity,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in options order no matter what order they were read in; null fields follow
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exposeId")
    nullableStringAdapter.toJson(writer, value.exposeId)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value.parentId)
    writer.name("features")
    nullableFeaturesAdapter.toJson(writer, value.features)
    writer.name("privateInsertion")
    nullableBooleanAdapter.toJson(writer, value.privateInsertion)
    writer.name("account")
    nullableAccountAdapter.toJson(writer, value.account)
    writer.name("creation")
    nullableCreationAdapter.toJson(writer, value.creation)
    writer.name("auditing")
    nullableAuditingAdapter.toJson(writer, value.auditing)
    writer.name("userRequirements")
    nullableUserRequirementsAdapter.toJson(writer, value.userRequirements)
    writer.name("hasChildren")
    nullableBooleanAdapter.toJson(writer, value.hasChildren)
    writer.name("popularity")
    nullablePopularityAdapter.toJson(writer, value.popularity)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the 21-character prefix, the 21-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta").append(')') }
}
