/*
 * Parses one full listing JSON into ExposeV3Response with the default Moshi instance and checks
 * that each nested part is filled. The JSON also holds an unknown top-level key and an empty
 * project object, and both must parse without error.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.networking.json.MoshiFactory
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExposeV3ResponseParsingTest {

  private val adapter = MoshiFactory.createDefaultMoshiInstance().adapter(ExposeV3Response::class.java)

  @Test
  fun `a listing response fills every part of the one response class`() {
    val response = adapter.fromJson(
      """{"type":{"estateType":"APARTMENT","transferType":"RENT","propertyTypeAttribute":{"isDeveloperProject":true}},
        "area":{"numberOfRooms":2.5,"parking":{"GARAGE":{"rent":80.0,"count":1}}},
        "priceInformation":{"primaryPrice":950.0,"prices":{"mainRent":{"total":800.0}},"costs":{"heatingCosts":{"total":70}}},
        "pictures":[{"url":"https://img/1.jpg","isTitlePicture":true},{"url":"https://img/2.jpg"}],
        "contact":{"firstName":"Ann","phone":{"private":"0301234"}},
        "localization":{"geo":{"lat":52.5,"lon":13.4},"address":{"city":"Berlin"}},
        "meta":{"exposeId":"123","hasChildren":false,"features":{"BRAND_BAR":{"backgroundColor":"#fff"}},
          "userRequirements":{"contact":{"login":{},"features":[{"name":"PLUS","until":"2030-01-02T03:04:05"}]}}},
        "object":{"tourOptions":[{"url":"https://tour","type":"VIDEO"}]},
        "project":{},"unknownKey":1}"""
    )!!

    // Every part is nullable, so each path is unwrapped with !!, and a missing part fails at that
    // point.
    assertEquals("APARTMENT", response.type!!.estateType)
    assertEquals(true, response.type!!.propertyTypeAttribute!!.isDeveloperProject)
    assertEquals(2.5, response.area!!.numberOfRooms!!, 0.0)
    // parking is a map keyed by the JSON key GARAGE.
    assertEquals(80.0, response.area!!.parking!!["GARAGE"]!!.rent!!, 0.0)
    assertEquals(800.0, response.priceInformation!!.prices!!.mainRent!!.total!!, 0.0)
    // The integer 70 in the JSON reads as the double 70.0.
    assertEquals(70.0, response.priceInformation!!.costs!!.heatingCosts!!.total!!, 0.0)
    assertTrue(response.pictures!![0].isTitlePicture)
    // The second picture has no isTitlePicture key and reads as false.
    assertFalse(response.pictures!![1].isTitlePicture)
    // The JSON key private is read into the property privat.
    assertEquals("0301234", response.contact!!.phone!!.privat)
    assertEquals("Berlin", response.localization!!.address!!.city)
    val meta = response.meta!!
    assertEquals("123", meta.exposeId)
    // The BRAND_BAR key is read into brandBar.
    assertEquals("#fff", meta.features!!.brandBar!!.backgroundColor)
    val contactRequirements = meta.userRequirements!!.contact!!
    // An empty login object must read as not required.
    assertFalse(contactRequirements.isLoginRequired!!.required)
    // The until text is parsed by the LocalDateTime support into all six date and time fields.
    assertEquals(LocalDateTime.of(2030, 1, 2, 3, 4, 5), contactRequirements.features!![0].until)
    // object is a Kotlin keyword, hence the backticks.
    assertEquals("VIDEO", response.`object`!!.tourOptions!![0].type)
    assertNull(response.project!!.state)
    // The JSON has no description key, so that part stays null.
    assertNull(response.description)
  }
}
