/*
 * Describes a picture attachment: a url read from the JSON key scaledUrl, a title-picture flag and
 * an optional caption, which Parcel passes between Android components. Every parameter has a
 * default, so an empty constructor call works, but construction fails unless type is 7.
 */
package at.is24.mobile.domain.attachment

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAttachment(
    @Json(name = "scaledUrl") val url: String = "",
    @Json(name = "isTitlePicture") val isTitlePicture: Boolean = false,
    @Json(name = "caption") val caption: String? = null,
    @Json(name = "type") val type: Int = 7,
) : Parcelable, SupportsJsonIo {

    init {
        require(type == 7) { "PictureAttachment must have PICTURE_TYPE type" }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(url)
        // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel turns any
        // non-zero value back into true, so the order of these writes must match its reads.
        out.writeInt(if (isTitlePicture) 1 else 0)
        out.writeString(caption)
        out.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaAttachment> {
            override fun createFromParcel(source: Parcel) = MediaAttachment(source.readString()!!, source.readInt() != 0, source.readString(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MediaAttachment>(size)
        }
    }
}
