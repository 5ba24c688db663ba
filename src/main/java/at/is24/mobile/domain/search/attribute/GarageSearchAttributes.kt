/*
 * Declares a seven-constant attribute set that reuses criteria of the default set. Like that set,
 * it parcels each constant as its ordinal and reads it back through entries.
 */
package at.is24.mobile.domain.search.attribute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.search.criteria.SearchCriteria

enum class GarageSearchAttributes(override val criteria: SearchCriteria, @StringRes override val resId: Int) :
    SearchAttribute, Parcelable {

    LOCATIONS(SearchCriteria.LOCATIONS, R.string.no_information),
    RADIUS(SearchCriteria.RADIUS, R.string.no_information),
    PRICE_RANGE(SearchCriteria.PRICE_RANGE, R.string.search_preferences_label_price),
    RANGE_TYPE_PRICE_PER_SQM(SearchCriteria.PRICE_SQM_FLAG, R.string.search_preferences_label_price),
    AREA(SearchCriteria.AREA_RANGE, R.string.sc_area),
    /**
     * Labelled differently from the ROOMS_RANGE in DefaultSearchAttributes; SearchAttributeMapper
     * keeps only that earlier one for the shared criteria.
     */
    ROOMS_RANGE(SearchCriteria.ROOMS_RANGE, R.string.search_preferences_label_rooms),
    KEYWORDS(SearchCriteria.KEYWORDS, R.string.sc_keywords);


    override val group: Int get() = criteria.group

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GarageSearchAttributes> {
            // Ordinals are local to this enum: KEYWORDS is 6 here but 19 in
            // DefaultSearchAttributes, so the value must be read with this CREATOR.
            override fun createFromParcel(source: Parcel) = entries[source.readInt()]
            override fun newArray(size: Int) = arrayOfNulls<GarageSearchAttributes>(size)
        }
    }
}
