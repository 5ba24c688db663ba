/*
 * Checks ExposeParser's JSON round trip for listings, using a parser built on the default Moshi
 * instance wrapped in MoshiJsonIo. A listing serialized to a JSON object and parsed into a fresh
 * listing of the same type must keep its id and its typed attributes. Separately, shortlist meta
 * JSON must fill the favorite's tags and memo.
 */
package at.is24.mobile.domain.persistence

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.expose.type.ShortListTagType
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.networking.json.MoshiJsonIo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExposeParserTest {

    private val parser = ExposeParser(MoshiJsonIo(MoshiFactory.createDefaultMoshiInstance()))

    @Test
    fun storedExposeReadsBackWithItsAttributes() {
        val stored = Expose(RealEstateType.APARTMENT).apply {
            id = "e1"
            put(ExposeCriteria.MARKETING_TYPE, MarketingType.RENT)
            put(ExposeCriteria.PRICE, 1150.0)
            put(ExposeCriteria.OBJECT_CITY, "Wien")
        }
        val json = parser.serializeExposeToJsonObject(stored)

        // The target starts empty except for its type, so every value asserted below must come
        // from the JSON.
        val read = Expose(RealEstateType.APARTMENT)
        parser.parseAttributesIntoExpose(json, read)

        assertEquals("e1", read.id)
        assertEquals(MarketingType.RENT, read.get<MarketingType>(ExposeCriteria.MARKETING_TYPE))
        // A delta of 0.0 demands the exact double back.
        assertEquals(1150.0, read.get<Double>(ExposeCriteria.PRICE)!!, 0.0)
        assertEquals("Wien", read.get<String>(ExposeCriteria.OBJECT_CITY))
    }

    @Test
    fun unknownShortlistTagIsSkippedAndTheOthersRead() {
        val favorite = ShortlistExpose(RealEstateType.APARTMENT)
        // Called on the companion with a raw JSON string. The tag list mixes two known tags with
        // one unknown name.
        ExposeParser.parseMetaAttributesIntoShortlistExpose(
            favorite,
            """{"id":"s1","tags":["APPLIED","NEW_SERVER_TAG","GOT_ACCEPTED"],"memo":"call back"}""",
        )

        // The unknown tag is dropped without an error, and the known ones keep their order.
        assertEquals(listOf(ShortListTagType.APPLIED, ShortListTagType.GOT_ACCEPTED), favorite.tags.toList())
        assertEquals("call back", favorite.memo)
    }
}
