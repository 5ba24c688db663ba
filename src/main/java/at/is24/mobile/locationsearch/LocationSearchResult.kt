/*
 * Wraps the chosen locations so they can be returned as a parcelable result.
 */
package at.is24.mobile.locationsearch

import android.os.Parcelable
import at.is24.mobile.domain.search.Location
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LocationSearchResult(val selection: List<Location>) : Parcelable
