/*
 * Converts TopPropertyDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * accepts keys in any order, matches each against a fixed name table, keeps values in locals and
 * skips unknown keys. It then builds the object through the primary constructor, or through a
 * reflective constructor that applies the accountCwid default when that key was absent. A bit mask
 * records whether accountCwid was supplied. toJson writes all eleven properties in declaration
 * order under their JSON names, using the same delegate adapters.
 */
package at.is24.mobile.resultlist.topproperty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("DEPRECATION")
class TopPropertyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TopPropertyDto>() {
    /**
     * Order matters: selectName returns an index into this list, and the branches in fromJson
     * expect 0 for _id through 10 for realtorLogo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "title", "link", "companyName", "pictures", "exposeId", "target", "accountCwid", "positionId",
        "reportingKey", "realtorLogo",
    )

    /**
     * Used for _id, exposeId and realtorLogo, so an explicit JSON null is accepted for them; the
     * last argument only names the property in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every non-null String property; a JSON null read through it comes back as null,
     * and each branch turns that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "pictures",
        )

    @Volatile
    private var constructorRef: Constructor<TopPropertyDto>? = null

    override fun fromJson(reader: JsonReader): TopPropertyDto {
        var id: String? = null
        var title: String? = null
        var link: String? = null
        var companyName: String? = null
        var pictures: List<String>? = null
        var exposeId: String? = null
        var target: String? = null
        var accountCwid: String? = null
        var positionId: String? = null
        var reportingKey: String? = null
        var realtorLogo: String? = null

        reader.beginObject()
        // Starts with every bit set; bit 7 stands for accountCwid, the eighth parameter and the
        // only one with a default, and it is cleared once that key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A key that is present but null fails right away, whereas a key that is absent is
                // only reported after the object has been closed.
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link", reader)
                3 -> companyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "companyName",
                    "companyName",
                    reader,
                )

                4 -> pictures = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "pictures",
                    "pictures",
                    reader,
                )

                5 -> exposeId = nullableStringAdapter.fromJson(reader)
                6 -> target = stringAdapter.fromJson(reader) ?: throw unexpectedNull("target", "target", reader)
                7 -> {
                    accountCwid = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accountCwid",
                        "accountCwid",
                        reader,
                    )
                    // Masking with 0xFFFFFF7F clears bit 7 (value 128), so -1 becomes -129.
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> positionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "positionId",
                    "positionId",
                    reader,
                )

                9 -> reportingKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "reportingKey",
                    "reportingKey",
                    reader,
                )

                10 -> realtorLogo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys (index -1) have both their name and value consumed, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -129 means accountCwid was read, so the primary constructor is called
        // directly; the !! holds because the bit is cleared only after a non-null assignment.
        // Required properties that are still missing throw missingProperty here.
        if (mask == -129) {
            return TopPropertyDto(
                id = id,
                title = title ?: throw missingProperty("title", "title", reader),
                link = link ?: throw missingProperty("link", "link", reader),
                companyName = companyName ?: throw missingProperty("companyName", "companyName", reader),
                pictures = pictures ?: throw missingProperty("pictures", "pictures", reader),
                exposeId = exposeId,
                target = target ?: throw missingProperty("target", "target", reader),
                accountCwid = accountCwid!!,
                positionId = positionId ?: throw missingProperty("positionId", "positionId", reader),
                reportingKey = reportingKey ?: throw missingProperty("reportingKey", "reportingKey", reader),
                realtorLogo = realtorLogo,
            )
        } else {
            // If accountCwid is absent the mask stays -1, and this constructor takes the eleven
            // properties plus the int mask and a marker; for each set bit that it covers, it uses
            // the declared default, so accountCwid gets "" instead of the null passed in.
            val constructor = constructorRef ?: TopPropertyDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter; the required-property checks run in
            // the same order as on the direct path.
            return constructor.newInstance(
                id,
                title ?: throw missingProperty("title", "title", reader),
                link ?: throw missingProperty("link", "link", reader),
                companyName ?: throw missingProperty("companyName", "companyName", reader),
                pictures ?: throw missingProperty("pictures", "pictures", reader),
                exposeId,
                target ?: throw missingProperty("target", "target", reader),
                accountCwid,
                positionId ?: throw missingProperty("positionId", "positionId", reader),
                reportingKey ?: throw missingProperty("reportingKey", "reportingKey", reader),
                realtorLogo,
                mask,
                null,
            )
        }
    }

    /**
     * Only non-null values can be written; callers that may hold null need the nullSafe() wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value: TopPropertyDto?) {
        val obj = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Nullable properties are handed to the writer as null, so whether they appear in the
        // output depends on how the writer treats nulls.
        writer.name("_id")
        nullableStringAdapter.toJson(writer, obj.id)
        writer.name("title")
        stringAdapter.toJson(writer, obj.title)
        writer.name("link")
        stringAdapter.toJson(writer, obj.link)
        writer.name("companyName")
        stringAdapter.toJson(writer, obj.companyName)
        writer.name("pictures")
        listOfStringAdapter.toJson(writer, obj.pictures)
        writer.name("exposeId")
        nullableStringAdapter.toJson(writer, obj.exposeId)
        writer.name("target")
        stringAdapter.toJson(writer, obj.target)
        writer.name("accountCwid")
        stringAdapter.toJson(writer, obj.accountCwid)
        writer.name("positionId")
        stringAdapter.toJson(writer, obj.positionId)
        writer.name("reportingKey")
        stringAdapter.toJson(writer, obj.reportingKey)
        writer.name("realtorLogo")
        nullableStringAdapter.toJson(writer, obj.realtorLogo)
        writer.endObject()
    }

    /**
     * Labels this adapter in logs and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TopPropertyDto)"
}
