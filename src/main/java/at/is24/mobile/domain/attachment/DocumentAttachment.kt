/*
 * Carries a document attachment's url, title and optional content type. Moshi annotations map it
 * to JSON, and Parcel passes it between Android components. Construction by any of these paths
 * fails unless type is 9.
 */
package at.is24.mobile.domain.attachment

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentAttachment(
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String,
    @Json(name = "contentType") val contentType: String? = null,
    @Json(name = "type") val type: Int = 9,
) : Parcelable, SupportsJsonIo {

    init {
        require(type == 9) { "DocumentAttachment must have PDF_TYPE type" }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(url)
        out.writeString(title)
        out.writeString(contentType)
        out.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentAttachment> {
            // Reads the fields in the same order writeToParcel writes them. The !! throws if url
            // or title comes back null, and a stored type other than 9 fails the init check.
            override fun createFromParcel(source: Parcel) = DocumentAttachment(source.readString()!!, source.readString()!!, source.readString(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<DocumentAttachment>(size)
        }
    }
}
