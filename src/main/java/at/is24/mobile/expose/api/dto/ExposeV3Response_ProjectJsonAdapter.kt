/*
 * Converts a Project to and from a JSON object with the keys objectState and state, and hands each
 * value to an enum adapter taken from the given Moshi. fromJson records in a bitmask which keys it
 * read. When both keys were read it calls the plain constructor. Otherwise it uses reflection to
 * call the constructor that fills absent parameters with their declared defaults. toJson writes
 * both keys back in a fixed order.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.domain.expose.type.ObjectStateType
import at.is24.mobile.domain.expose.type.ProjectStateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_ProjectJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeV3Response.Project>() {
    /**
     * The key order sets the indices that selectName returns: 0 for objectState, 1 for state, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectState", "state")

    private val nullableObjectStateTypeAdapter: JsonAdapter<ObjectStateType?> = moshi.adapter(ObjectStateType::class.java,
        emptySet(), "objectState")

    private val nullableProjectStateTypeAdapter: JsonAdapter<ProjectStateType?> = moshi.adapter(ProjectStateType::class.java,
        emptySet(), "state")

    /**
     * Holds the defaults constructor once it has been looked up. Volatile lets other threads see
     * the stored reference, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Project>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ExposeV3Response.Project)") }

    override fun fromJson(reader: JsonReader): ExposeV3Response.Project? {
        var objectState: ObjectStateType? = null
        var state: ProjectStateType? = null
        // All bits start set. Bit 0 is cleared when objectState is read and bit 1 when state is
        // read, even if the JSON value is null, so an explicit null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    objectState = nullableObjectStateTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    state = nullableProjectStateTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1. Example: a lone "state" key gives -1 and not 2 =
        // 0xfffffffd, which fails this test, so objectState takes its default in the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return ExposeV3Response.Project(
                objectState = objectState,
                state = state,
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor ?: ExposeV3Response.Project::class.java.getDeclaredConstructor(
                ObjectStateType::class.java,
                ProjectStateType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return constructor.newInstance(
                objectState,
                state,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Project?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectState")
        nullableObjectStateTypeAdapter.toJson(writer, value.objectState)

        writer.name("state")
        nullableProjectStateTypeAdapter.toJson(writer, value.state)

        writer.endObject()
    }
}
