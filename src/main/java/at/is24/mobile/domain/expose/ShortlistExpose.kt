/*
 * Extends Expose with shortlist entry data: times, entry id and etag, sorted tags and a memo.
 * These are parcelled after the base expose fields. fromParcel reads the real-estate type ordinal
 * and then the base fields, and it reads the shortlist fields only for the favorite type.
 * createFavorite, mergeWith and downGrade each convert by writing to a Parcel, rewinding it to
 * position 0, reading it back and recycling it.
 */
package at.is24.mobile.domain.expose

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.ShortListTagType

import java.util.AbstractMap
import java.util.Objects
import java.util.TreeSet

class ShortlistExpose(realEstateType: RealEstateType) : Expose(realEstateType), Parcelable {
    companion object CREATOR : Parcelable.Creator<ShortlistExpose> {
        override fun createFromParcel(parcel: Parcel): ShortlistExpose {
            // Parcels written by this class carry the shortlist fields, so the favorite type is
            // read.
            return fromParcel(parcel, ParcelType.favorite)
        }

        override fun newArray(size: Int): Array<ShortlistExpose?> = arrayOfNulls(size)

        fun fromParcel(parcel: Parcel, parcelType: ParcelType): ShortlistExpose {
            val realEstateType = RealEstateType.values()[parcel.readInt()]
            return ShortlistExpose(realEstateType).also {
                fillFromParcel(parcel, it)
                // ParcelType.expose is used for parcels written by a plain Expose, which end after
                // the base fields.
                if (parcelType == ParcelType.favorite) {
                    it.createdAt = parcel.readLong()
                    it.firstExpiredDate = parcel.readLong()
                    it.shortlistEntryId = parcel.readString()
                    it.shortlistEntryEtag = parcel.readString()
                    val tagCount = parcel.readInt()
                    val tags = TreeSet<ShortListTagType>()
                    for (i in 0 until tagCount) {
                        // Tags are read as ordinals into a TreeSet, which keeps them in enum order
                        // and merges duplicates.
                        tags.add(ShortListTagType.values()[parcel.readInt()])
                    }
                    it.tags = tags
                    it.memo = parcel.readString()
                }
            }
        }

        fun createFavorite(expose: Expose, createdAt: Long): ShortlistExpose {
            val parcel = Parcel.obtain()
            expose.writeToParcel(parcel, 0)
            // Rewinding makes the read start at the real-estate type ordinal, which is written
            // first.
            parcel.setDataPosition(0)
            return fromParcel(parcel, ParcelType.expose).also {
                parcel.recycle()
                // The new favorite gets the fixed entry id "Dummy" and the given creation time;
                // its other shortlist fields keep their defaults.
                it.shortlistEntryId = "Dummy"
                it.createdAt = createdAt
            }
        }
    }

    var createdAt: Long = 0
    var firstExpiredDate: Long = 0
    var shortlistEntryId: String? = null
    var shortlistEntryEtag: String? = null
    var tags: TreeSet<ShortListTagType> = sortedSetOf()

    /** The user's notes on the saved listing. */
    var memo: String? = null

    /**
     * Copies this entry by a parcel round trip and then replaces all of the copy's attributes with
     * those of expose. Pictures, ids and the other base fields stay as they were in this entry.
     */
    fun mergeWith(expose: Expose): ShortlistExpose {
        val parcel = Parcel.obtain()
        this.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val shortlistExpose = fromParcel(parcel, ParcelType.favorite)
        parcel.recycle()
        (shortlistExpose._attributes as AbstractMap<*, *>).clear()
        shortlistExpose.putAll(expose.attributes as AbstractMap<*, *>)
        return shortlistExpose
    }

    fun downGrade(): Expose {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Only the head and the base fields are read; the shortlist fields left in the parcel are
        // dropped.
        val expose = Expose(RealEstateType.values()[parcel.readInt()])
        fillFromParcel(parcel, expose)
        parcel.recycle()
        return expose
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class must match, so a subclass instance is never equal.
        if (other == null || ShortlistExpose::class.java != other.javaClass) {
            return false
        }
        other as ShortlistExpose
        // memo does not take part in equality or in hashCode.
        return createdAt == other.createdAt &&
            firstExpiredDate == other.firstExpiredDate &&
            attributes == other.attributes &&
            shortlistEntryId == other.shortlistEntryId &&
            shortlistEntryEtag == other.shortlistEntryEtag &&
            tags == other.tags
    }

    override fun hashCode(): Int {
        return Objects.hash(createdAt, firstExpiredDate, shortlistEntryId, shortlistEntryEtag, tags, attributes)
    }

    override fun toString(): String {
        return "ShortlistExpose(createdAt=$createdAt, firstExpiredDate=$firstExpiredDate, " +
            "shortlistEntryId=$shortlistEntryId, shortlistEntryEtag=$shortlistEntryEtag, tags=$tags)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields come first and the shortlist fields follow in the order fromParcel reads
        // them.
        super.writeToParcel(dest, flags)
        dest.writeLong(createdAt)
        dest.writeLong(firstExpiredDate)
        dest.writeString(shortlistEntryId)
        dest.writeString(shortlistEntryEtag)
        dest.writeInt(tags.size)
        for (type in tags) {
            dest.writeInt(type.ordinal)
        }
        dest.writeString(memo)
    }

    enum class ParcelType {
        expose, favorite
    }
}
