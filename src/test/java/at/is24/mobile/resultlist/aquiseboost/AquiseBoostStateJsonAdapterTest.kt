/*
 * Feeds JSON strings to the Moshi adapter for AquiseBoostState. It checks that missing optional
 * keys fall back to their defaults, that present ones are read, and that an explicit null for a
 * defaulted key fails.
 */
package at.is24.mobile.resultlist.aquiseboost

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class AquiseBoostStateJsonAdapterTest {
    private val adapter = AquiseBoostStateJsonAdapter(Moshi.Builder().build())
    /**
     * The three keys every case needs; the tests splice them into a JSON object and add optional
     * keys after them.
     */
    private val required = """"companyName":"Acme","cwid":"c1","profileImageUrl":"p.png""""

    @Test
    fun absentOptionalKeysTakeTheirDefaultsAndPresentOnesAreRead() {
        assertEquals(
            AquiseBoostState(logoImageUrl = null, companyName = "Acme", cwid = "c1", profileImageUrl = "p.png"),
            adapter.fromJson("{$required}"),
        )
        assertEquals(
            AquiseBoostState("l.png", "https://realtor", "Acme", "c1", "p.png", SpecializationType.DEVELOPER),
            adapter.fromJson("""{$required,"logoImageUrl":"l.png","realtorPageUrl":"https://realtor","specializationType":"DEVELOPER"}"""),
        )
    }

    @Test(expected = JsonDataException::class)
    fun explicitNullForDefaultedKeyIsRejected() {
        adapter.fromJson("""{$required,"realtorPageUrl":null}""")
    }
}
