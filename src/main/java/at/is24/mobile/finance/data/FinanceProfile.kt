/*
 * Holds a user's finance profile, mapped to and from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. The JSON keys "location" and "occupation" fill
 * locationLabel and occupationString, while "occupationEnum" fills the typed occupation.
 * writeToParcel and createFromParcel must handle the same fields in the same order. Nullable enums
 * travel as a presence flag followed by the constant's name. birthDateAsUtcTimestamp turns the
 * birthday text into epoch milliseconds.
 */
package at.is24.mobile.finance.data

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.json.SupportsJsonIo
import at.is24.mobile.user.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class FinanceProfile(
    @Json(name = "birthday") val birthday: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "gender") val gender: Gender? = null,
    @Json(name = "householdIncome") val householdIncome: String? = null,
    @Json(name = "hasFoundProperty") val hasFoundProperty: Boolean? = null,
    @Json(name = "householdIncomeLong") val householdIncomeLong: Long = 0,
    @Json(name = "householdPersons") val householdPersons: String? = null,
    @Json(name = "lastName") val lastName: String = "",
    @Json(name = "location") val locationLabel: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "nationality") val nationality: String = "",
    @Json(name = "occupation") val occupationString: String = "",
    @Json(name = "occupationEnum") val occupation: Occupation? = null,
    @Json(name = "phone") val phone: String = "",
    @Json(name = "plz") val plz: String = "",
    @Json(name = "timeframe") val timeframe: String = "",
    @Json(name = "workTime") val workTime: WorkTime? = null
) : Parcelable, SupportsJsonIo {

  /**
   * Parses birthday as day.month.year, so "01.02.1990" gives midnight UTC of 1 February 1990 in
   * milliseconds. Any exception while parsing is logged as a warning and turned into null, so
   * callers never see a throw.
   */
  fun birthDateAsUtcTimestamp(): Long? =
      try {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        // Fixing UTC keeps the result independent of the device time zone; with the default zone
        // the same text would map to a different instant per region.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val parsedDate = dateFormat.parse(birthday)
        parsedDate?.time
      } catch (e: Exception) {
        Logger.facade.w(e, "could not parse birthday '$birthday' to date long")
        null
      }

  /**
   * Returns true for every occupation except OTHER, including when occupation is null.
   */
  fun workTimesSelectable(): Boolean = occupation != Occupation.OTHER

  override fun describeContents(): Int = 0

  // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
  override fun writeToParcel(out: Parcel, flags: Int) {
    // This field order is the parcel format. createFromParcel reads the values back in exactly
    // this sequence, so a new field must go at the same position in both.
    out.writeString(birthday)
    out.writeString(email)
    if (gender == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(gender.name)
    }
    out.writeString(householdIncome)
    if (hasFoundProperty == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The Boolean follows its presence flag as an int, 1 for true and 0 for false, and is read
      // back as any non-zero value meaning true.
      out.writeInt(if (hasFoundProperty) 1 else 0)
    }
    out.writeLong(householdIncomeLong)
    out.writeString(householdPersons)
    out.writeString(lastName)
    out.writeString(locationLabel)
    out.writeString(name)
    out.writeString(nationality)
    out.writeString(occupationString)
    if (occupation == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(occupation.name)
    }
    out.writeString(phone)
    out.writeString(plz)
    out.writeString(timeframe)
    if (workTime == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(workTime.name)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<FinanceProfile> =
        object : Parcelable.Creator<FinanceProfile> {

          // Non-null String fields use orEmpty, so a null read from the parcel becomes an empty
          // string. Enums come back through valueOf on the written name, which throws if no
          // constant has that name.
          override fun createFromParcel(source: Parcel): FinanceProfile =
              FinanceProfile(
                  birthday = source.readString().orEmpty(),
                  email = source.readString().orEmpty(),
                  gender = if (source.readInt() == 0) null else Gender.valueOf(source.readString()!!),
                  householdIncome = source.readString(),
                  hasFoundProperty = if (source.readInt() == 0) null else source.readInt() != 0,
                  householdIncomeLong = source.readLong(),
                  householdPersons = source.readString(),
                  lastName = source.readString().orEmpty(),
                  locationLabel = source.readString().orEmpty(),
                  name = source.readString().orEmpty(),
                  nationality = source.readString().orEmpty(),
                  occupationString = source.readString().orEmpty(),
                  occupation =
                      if (source.readInt() == 0) null else Occupation.valueOf(source.readString()!!),
                  phone = source.readString().orEmpty(),
                  plz = source.readString().orEmpty(),
                  timeframe = source.readString().orEmpty(),
                  workTime = if (source.readInt() == 0) null else WorkTime.valueOf(source.readString()!!)
              )

          // Parcelable arrays are filled by the framework, so the slots start as null.
          override fun newArray(size: Int): Array<FinanceProfile?> = arrayOfNulls(size)
        }
  }
}
