/*
 * A named required feature with an optional expiry time, which can be passed in a Parcel or
 * written as JSON.
 */
package at.is24.mobile.user

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.networking.json.SupportsJsonIo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime
import java.time.ZoneOffset

@JsonClass(generateAdapter = true)
data class RequiredFeature(
  @Json(name = "name")
  val name: String,
  @Json(name = "until")
  val until: LocalDateTime? = null,
) : Parcelable,
  SupportsJsonIo {
  /**
   * until is compared with the current UTC wall time, and null means the feature never expires.
   * For example, until 10:00 checked at 09:00 UTC gives true.
   */
  val isNotExpired: Boolean
    get() = until?.isAfter(LocalDateTime.now(ZoneOffset.UTC)) ?: true

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeString(name)
    // Writing until as Serializable lets null survive the round trip. createFromParcel must read
    // name and then until in this same order.
    dest.writeSerializable(until)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RequiredFeature> {
      override fun createFromParcel(source: Parcel) =
        RequiredFeature(source.readString()!!, source.readSerializable() as LocalDateTime?)

      override fun newArray(size: Int) = arrayOfNulls<RequiredFeature>(size)
    }
  }
}
