/*
 * Exercises SearchQuery through its generated title, its conversion to API parameters, its Parcel
 * round trip and its copy helpers. It also checks building a shortlist favorite from a listing.
 * Titles come from real string resources, loaded through StringResourceLoaderImpl from the test
 * application context, so the expected texts are those resource strings.
 */
package at.is24.mobile.domain.search

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchQueryTest {

    private val resources = StringResourceLoaderImpl(ApplicationProvider.getApplicationContext(), false)

    @Test
    fun titleJoinsTypesOrNamesTheWorld() {
        val typed = SearchQuery().withRealEstateTypes(listOf(RealEstateType.APARTMENT, RealEstateType.HOUSE))
        // Two types are joined with "and". The next query has no types but a commercial transfer
        // type, and its title names all commercial properties.
        assertEquals("Apartment and House", typed.generatedTitle(resources))
        val commercial = SearchQuery().copy(transferType = TransferType.RENT_LEASE)
        assertEquals("All commercial properties", commercial.generatedTitle(resources))
    }

    @Test
    fun apiParametersCarryTypesRangesLocationsAndFlags() {
        val query = SearchQuery().copy(
            realEstateType = RealEstateType.APARTMENT,
            transferType = TransferType.RENT,
            priceRange = Range(500.0, null),
            isPricePerSqm = true,
            locations = GeoHierarchies(listOf(Location("1040", "1040 Wien", Location.Type.postcode))),
            attributes = mapOf(SearchCriteria.KEYWORDS to "pool, lift", SearchCriteria.BALCONY to SearchCriteria.BALCONY),
        )
        // The converter is called on the object itself, with no instance.
        val params = SearchQueryToApiParameterConverter.convertToApiParameterMap(query)
        assertEquals("APARTMENT", params["typeEstateType"])
        // RESIDENTIAL is expected although the query sets no use type, so the converter derives
        // it.
        assertEquals("RESIDENTIAL", params["typeUseType"])
        assertEquals("rent", params["typeTransferType"])
        // Since isPricePerSqm is true, the price range maps to the priceSqm keys. The value 500.0
        // is written as 500, and the open upper bound leaves no priceSqmTo entry at all.
        assertEquals("500", params["priceSqmFrom"])
        assertEquals(null, params["priceSqmTo"])
        // A postcode location sends its id as zipCode.
        assertEquals("1040", params["zipCode"])
        // Keywords lose the space after each comma: "pool, lift" becomes "pool,lift".
        assertEquals("pool,lift", params["keywords"])
        // The balcony flag is sent under areaOutdoorSpaces.
        assertEquals("BALCONY", params["areaOutdoorSpaces"])
    }

    @Test
    fun queryAndExposeSurviveTheirParcels() {
        val query = SearchQuery().copy(realEstateType = RealEstateType.HOUSE, roomsRange = Range(2.0, null), savedSearchId = "s1")
        val parcel = Parcel.obtain()
        query.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The whole query must compare equal, including the open rooms range and savedSearchId.
        assertEquals(query, SearchQuery.CREATOR.createFromParcel(parcel))

        val expose = Expose(RealEstateType.HOUSE).apply {
            id = "5f5e1000abc"
            put(ExposeCriteria.PRICE, 350000.0)
            put(ExposeCriteria.TITLE, "Haus")
        }
        // The favorite takes the listing's attributes and id, and the given 42L as its creation
        // time.
        val favorite = ShortlistExpose.createFavorite(expose, 42L)
        assertEquals(expose.attributes, favorite.attributes)
        assertEquals("5f5e1000abc", favorite.id)
        assertEquals(42L, favorite.createdAt)
    }

    @Test
    fun copyKeepsTheSavedSearchesNameAndLastRun() {
        // Name and last run are set after the copy call. The test requires
        // addDefaultTransferTypeIfNecessary to carry both of them into its result.
        val saved = SearchQuery().copy(savedSearchId = "s1").apply {
            savedSearchName = "Wien, 3 rooms"
            lastExecuted = 1_700_000_000_000L
        }
        val copy = saved.addDefaultTransferTypeIfNecessary(SearchWorld.RESIDENTIAL)
        assertEquals("Wien, 3 rooms", copy.savedSearchName)
        assertEquals(1_700_000_000_000L, copy.lastExecuted)
    }
}
