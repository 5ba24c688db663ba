/*
 * Parses listing API JSON into domain Expose objects with a Moshi built from
 * ExposeResponseJsonAdapter and LocalDateTimeAdapter. The cases cover a single listing, a
 * project's list of children, and pictures that lack a url.
 */
package at.is24.mobile.expose.api

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.networking.json.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExposeResponseJsonAdapterTest {

  // built as the listing API's converter builds it
  private val moshi = Moshi.Builder().add(ExposeResponseJsonAdapter()).add(LocalDateTimeAdapter).build()

  @Test
  fun `a listing response becomes the domain listing`() {
    // fromJson returns a nullable result, and !! turns a null into an immediate failure.
    val expose = moshi.adapter(Expose::class.java).fromJson(
      """{"meta":{"exposeId":"123"},"type":{"estateType":"APARTMENT","transferType":"RENT",
        "propertyTypeAttribute":{"isDeveloperProject":true}},
        "description":{"title":"Nice <b>flat</b>"},"area":{"totalArea":70.0}}"""
    )!!

    assertEquals("123", expose.id)
    assertEquals(RealEstateType.APARTMENT, expose.realEstateType)
    assertEquals(MarketingType.RENT, expose.get<MarketingType>(ExposeCriteria.MARKETING_TYPE))
    // The developer flag comes from type.propertyTypeAttribute.isDeveloperProject in the JSON.
    assertTrue(expose.isDeveloperProject())
    // The HTML tags in the title are stripped, leaving the text between them.
    assertEquals("Nice flat", expose.get<String>(ExposeCriteria.TITLE))
    // without a primary area the total area stands in as living space
    assertEquals(70.0, expose.get<Double>(ExposeCriteria.LIVING_SPACE)!!, 0.0)
  }

  @Test
  fun `children of a project are parsed one listing each`() {
    // Each child object becomes one Expose. The second child has no type object and must still
    // parse.
    val children = moshi.adapter(ExposeApi.ExposeList::class.java).fromJson(
      """{"children":[{"meta":{"exposeId":"1"},"type":{"estateType":"HOUSE"}},{"meta":{"exposeId":"2"}}]}"""
    )!!.exposeList

    assertEquals(listOf("1", "2"), children.map { it.id })
    assertEquals(RealEstateType.HOUSE, children[0].realEstateType)
    // With no transferType in the JSON, the marketing type stays unset.
    assertFalse(children[1].has(ExposeCriteria.MARKETING_TYPE))
  }

  @Test
  fun `pictures without an url still give the listing`() {
    val expose = moshi.adapter(Expose::class.java).fromJson(
      """{"meta":{"exposeId":"7"},"type":{"estateType":"APARTMENT"},"pictures":[{"title":"Kitchen"},{"url":"https://pictures.example/2.jpg"}]}"""
    )!!

    assertEquals("7", expose.id)
    // Both pictures are kept, including the one without a url.
    assertEquals(2, expose.pictures.size)
  }
}
