/*
 * Checks how IdleState and LoadingState fold a loaded Page into result list items, paging and
 * query id through toIdle.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.domain.search.Page
import at.is24.mobile.resultlist.ui.ResultListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultListStateTest {

    /**
     * Only the listing type is set, so the item kind asserted below follows from it.
     */
    private fun expose(type: ListingType) =
        Expose(RealEstateType.LIVING_ALL).apply { put(ExposeCriteria.LISTING_TYPE, type) }

    @Test
    fun `pages append once, premium listings become smart premium items and paging follows the page`() {
        val first = Page(listOf(expose(ListingType.DEFAULT), expose(ListingType.PREMIUM)), 3, 0, 2)
        // Loads page 0 of a total of 3 with query id 7; paging reports page 0, a next page and the
        // total 3.
        val idle = IdleState.INITIAL.toIdle(first, 7, null, emptyMap())

        assertEquals(2, idle.items.size)
        assertTrue(idle.items[0] is ResultListItem.ExposeItem)
        assertTrue(idle.items[1] is ResultListItem.SmartPremiumItem)
        assertEquals(ResultListPaging(0, true, 3), idle.paging)
        assertEquals(7, idle.queryId)

        // The same page number again leaves the items as they are.
        assertEquals(2, LoadingState(idle).toIdle(first, 7, null, emptyMap()).items.size)

        // Page 1 adds one item, reaching the total of 3, and hasNextPage turns false.
        val last = idle.toIdle(Page(listOf(expose(ListingType.DEFAULT)), 3, 1, 2), 7, null, emptyMap())
        assertEquals(3, last.items.size)
        assertFalse(last.paging.hasNextPage)
    }
}
