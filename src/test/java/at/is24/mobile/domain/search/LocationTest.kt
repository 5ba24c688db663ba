/*
 * Checks Location and GeoHierarchies in three ways. A list of three location subtypes must survive
 * a Parcel round trip. Legacy JSON read with LegacyLocationAdapter must equal the VIENNA constant.
 * The federal-state list must put Wien first and hold the same nine states as ALL_FEDERAL_STATES.
 */
package at.is24.mobile.domain.search

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.locationsearch.ui.LocationLevel
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LocationTest {

    @Test
    fun geoHierarchiesParcelKeepsEachLocationSubtype() {
        val locations = listOf(
            Location.VIENNA,
            Location("1234", "1234 Ort", Location.Type.postcode),
            Location("s1", "Area", Location.Type.customArea),
        )
        val parcel = Parcel.obtain()
        GeoHierarchies(locations).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Compares whole lists, so both the order and each element's subtype must come back.
        assertEquals(locations, GeoHierarchies.CREATOR.createFromParcel(parcel).locations)
        parcel.recycle()
    }

    @Test
    fun legacyJsonReadsIntoTheTypedSubtype() {
        // Only the legacy adapter is registered, so it alone turns the flat id, label, type and
        // regionId object into a Location.
        val moshi = Moshi.Builder().add(Location.Companion.LegacyLocationAdapter).build()
        val json = """{"id":"1040009001","label":"Wien","type":"city","regionId":"009001"}"""
        val location = moshi.adapter(Location::class.java).fromJson(json)
        assertEquals(Location.VIENNA, location)
        // The parsed value must also report itself as a region type, not just compare equal.
        assertEquals(true, location!!.isRegionType)
    }

    @Test
    fun levelFollowsTheIdAndViennaLeadsTheFederalStates() {
        val vienna = Location.ALL_FEDERAL_STATES_WITH_VIENNA_ON_TOP.first()
        assertEquals("Wien", vienna.label)
        assertEquals(LocationLevel.Level1, vienna.locationLevel)
        assertEquals(LocationLevel.Level2, Location.VIENNA.locationLevel)
        // Dropping the last three characters of the level-2 Vienna id must give the level-1 state
        // id.
        assertEquals(vienna.id, Location.VIENNA.id.dropLast(3))
        // The set size catches duplicates: nine distinct entries are required.
        assertEquals(9, Location.ALL_FEDERAL_STATES_WITH_VIENNA_ON_TOP.toSet().size)
        assertEquals(Location.ALL_FEDERAL_STATES.toSet(), Location.ALL_FEDERAL_STATES_WITH_VIENNA_ON_TOP.toSet())
    }
}
