/*
 * A concrete listing that starts with an empty attribute map, adds etag and unsaved memo fields,
 * and implements Parcelable. writeToParcel writes the fixed fields in a set order and then the
 * attribute map. CREATOR reads the type ordinal first to construct the instance, so that int must
 * stay the first value written.
 */
package at.is24.mobile.domain.expose

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.domain.RealEstateType
import java.util.EnumMap

@Suppress("UNUSED")
open class Expose(realEstateType: RealEstateType) : BaseExpose(realEstateType, EnumMap(ExposeCriteria::class.java)) {

    var etag: String? = null
    var unsavedMemo: String? = null

    override fun toString() = "Expose($id)"

    /* Parceable */

    @SuppressLint("ParcelClassLoader")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are stored by ordinal and read back through entries, so reordering RealEstateType
        // changes the meaning of parcelled data.
        dest.writeInt(realEstateType.ordinal)
        dest.writeList(pictures.toList())
        dest.writeList(documents.toList())
        dest.writeList(links.toList())
        dest.writeString(id)
        // The state is also stored by its ordinal, which ties the parcel to the declaration order
        // of ExposePublishingState.
        dest.writeInt(state.ordinal)
        dest.writeString(etag)
        dest.writeString(unsavedMemo)
        dest.writeParcelable(requiredFeaturesContact, flags)

        // Attributes go last, after every fixed field; reading must follow this same order.
        attributes.parcelAttributes(dest)
    }

    /**
     * Zero declares that no file descriptors are parcelled.
     */
    final override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Expose> = createParcel { Expose(RealEstateType.entries[it.readInt()]) }
    }
}
