/*
 * Enumerates the attributes of the default search form, pairing each with a SearchCriteria and the
 * string resource of its label, and passes each through a Parcel as a bare ordinal. The writer and
 * the reader must therefore agree on the order of the constants. Inserting or reordering one
 * shifts every later ordinal, so a value written before the change would read back as a different
 * attribute.
 */
package at.is24.mobile.domain.search.attribute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.search.criteria.SearchCriteria

enum class DefaultSearchAttributes(override val criteria: SearchCriteria, @StringRes override val resId: Int) :
    SearchAttribute, Parcelable {

    LOCATIONS(SearchCriteria.LOCATIONS, R.string.no_information),
    RADIUS(SearchCriteria.RADIUS, R.string.no_information),
    PRICE_RANGE(SearchCriteria.PRICE_RANGE, R.string.search_preferences_label_price),
    /**
     * Shares the price label with PRICE_RANGE but stands for the separate per-square-metre flag
     * criteria.
     */
    RANGE_TYPE_PRICE_PER_SQM(SearchCriteria.PRICE_SQM_FLAG, R.string.search_preferences_label_price),
    AREA(SearchCriteria.AREA_RANGE, R.string.sc_area),
    ROOMS_RANGE(SearchCriteria.ROOMS_RANGE, R.string.sc_room_range),
    BALCONY(SearchCriteria.BALCONY, R.string.sc_openspace_balcony),
    TERRACE(SearchCriteria.TERRACE, R.string.sc_openspace_terrace),
    GARDEN(SearchCriteria.GARDEN, R.string.sc_openspace_garden),
    OLDBUILDING(SearchCriteria.OLDBUILDING, R.string.sc_apartment_oldbuilding),
    NO_COMISSION(SearchCriteria.NO_COMMISSION, R.string.sc_apartment_no_comission),
    PARKING(SearchCriteria.PARKING, R.string.sc_parking),
    BATHTUB(SearchCriteria.BATHTUB, R.string.sc_apartment_bathtub),
    BARRIER_FREE(SearchCriteria.BARRIER_FREE, R.string.sc_barrier_free),
    WHEELCHAIR_ACCESSIBLE(SearchCriteria.WHEELCHAIR_ACCESSIBLE, R.string.sc_wheelchair_accessible),
    SENIOR_FRIENDLY(SearchCriteria.SENIOR_FRIENDLY, R.string.sc_senior_friendly),
    REMOTE_VIEWING_AVAILABLE(SearchCriteria.REMOTE_VIEWING_AVAILABLE, R.string.sc_remote_viewing),
    TOURS_VIDEO(SearchCriteria.TOURS_VIDEO, R.string.sc_tours_video),
    TOURS_VIRTUAL(SearchCriteria.TOURS_VIRTUAL, R.string.sc_tours_virtual),
    KEYWORDS(SearchCriteria.KEYWORDS, R.string.sc_keywords),
    REALTOR_ID(SearchCriteria.REALTOR_ID, R.string.no_information);

    /**
     * Read from the criteria on each access rather than stored, so it always matches that
     * criteria's group.
     */
    override val group: Int get() = criteria.group

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultSearchAttributes> {
            // Indexes values() with the written ordinal, so 2 gives PRICE_RANGE; with 21
            // constants, any number outside 0..20 throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<DefaultSearchAttributes>(size)
        }
    }
}
