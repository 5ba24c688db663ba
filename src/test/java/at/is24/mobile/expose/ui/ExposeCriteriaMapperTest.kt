/*
 * Checks the row ExposeCriteriaMapper builds for a child listing from its floor, room count and
 * outdoor areas.
 */
package at.is24.mobile.expose.ui

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExposeCriteriaMapperTest {

    private val mapper = ExposeCriteriaMapper(StringResourceLoaderImpl(ApplicationProvider.getApplicationContext(), false))

    /**
     * Only the floor varies between calls; the 2.5 rooms and both the garden and balcony areas
     * stay fixed.
     */
    private fun child(floor: Double) = mapper.mapToChildExpose(
        Expose(RealEstateType.LIVING_ALL).apply {
            id = "child"
            put(ExposeCriteria.FLOOR, floor)
            put(ExposeCriteria.NUMBER_OF_ROOMS, 2.5)
            put(ExposeCriteria.GARDEN_AREA, 20.0)
            put(ExposeCriteria.BALCONY_AREA, 5.0)
        }
    )

    @Test
    fun childRowShowsOrdinalFloorTruncatedRoomsAndOutdoorSpacesInOrder() {
        val child = child(21.0)
        assertEquals("21st floor", child.title)
        assertEquals("2 rooms", child.rooms)
        // Balcony comes before Garden although the garden area is put first, so the order comes
        // from the mapper and not from insertion.
        assertEquals("Balcony, Garden", child.attributes)
        // 21 takes "st" but 12 takes "th", and a floor of 0 gives the unknown text instead of an
        // ordinal.
        assertEquals("12th floor", child(12.0).title)
        assertEquals("Floor unknown", child(0.0).title)
    }
}
