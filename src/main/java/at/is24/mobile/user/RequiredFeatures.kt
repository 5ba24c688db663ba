/*
 * Holds a login flag and a list of RequiredFeature, which can be passed in a Parcel or handled as
 * JSON. writeToParcel writes the flag as 1 or 0, then the list size, then each feature through
 * that feature's own writeToParcel. CREATOR must read these back in the same order.
 */
package at.is24.mobile.user

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.networking.json.SupportsJsonIo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredFeatures(
  @Json(name = "loginRequired")
  val loginRequired: Boolean,
  @Json(name = "features")
  val features: List<RequiredFeature>,
) : Parcelable,
  SupportsJsonIo {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeInt(if (loginRequired) 1 else 0)
    dest.writeInt(features.size)
    features.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RequiredFeatures> {
      override fun createFromParcel(source: Parcel) =
        RequiredFeatures(source.readInt() == 1, List(source.readInt()) { RequiredFeature.CREATOR.createFromParcel(source) })

      override fun newArray(size: Int) = arrayOfNulls<RequiredFeatures>(size)
    }
  }
}
