/*
 * Checks which criteria-group sections WhatSelectionViewModel offers for the residential world
 * when the initial query has only apartments chosen: the residential type group and the apartment
 * detail-type group, in that order and nothing else.
 */
package at.is24.mobile.searchform.dialogs.what

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.searchform.logic.SectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WhatSelectionViewModelTest {

    @Test
    fun onlyAChosenApartmentOrHouseOffersItsDetailTypes() = runBlocking {
        val model = WhatSelectionViewModel(BackgroundDispatcherProvider(Dispatchers.Unconfined))
        // Set before mapToRealEstateSections is collected; the sections are expected to reflect
        // the types it holds.
        model.initialSearchQuery = SearchQuery().withRealEstateTypes(listOf(RealEstateType.APARTMENT))

        // Only the first emission is taken, and each section is cast to CriteriaGroup, so a
        // section of another kind fails the test with a ClassCastException.
        val groups = model.mapToRealEstateSections(SearchWorld.RESIDENTIAL).first()
            .map { (it as SectionType.CriteriaGroup).groupType }

        assertEquals(
            listOf(CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL, CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT),
            groups,
        )
    }
}
