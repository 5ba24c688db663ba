/*
 * Carries a link attachment's url, title and optional content type. Moshi annotations map it to
 * JSON, and Parcel passes it between Android components. Every construction path fails unless type
 * is 15.
 */
package at.is24.mobile.domain.attachment

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAttachment(
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String,
    @Json(name = "contentType") val contentType: String? = null,
    @Json(name = "type") val type: Int = 15,
) : Parcelable, SupportsJsonIo {

    init {
        require(type == 15) { "LinkAttachment must have LINK_TYPE type" }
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
        val CREATOR = object : Parcelable.Creator<LinkAttachment> {
            // Must read the fields in the order writeToParcel writes them. A null url or title
            // from the parcel throws at !!, and any type other than 15 fails the init check.
            override fun createFromParcel(source: Parcel) = LinkAttachment(source.readString()!!, source.readString()!!, source.readString(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<LinkAttachment>(size)
        }
    }
}
