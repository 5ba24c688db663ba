/*
 * Checks that the feature converter keeps a feature whose active value is not a boolean, with a
 * null flag, and still reads the feature that follows it.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.user.Feature
import com.squareup.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureResponseJsonConverterTest {
  @Test
  fun aFeatureWhoseActiveFlagIsNoBooleanIsReadWithoutItAndTheNextFeatureFollows() {
    val json = """{"plus":{"active":"yes","since":"2024"},"alerts":{"active":true}}"""
    val response = FeatureResponseJsonConverter.fromJson(JsonReader.of(Buffer().writeUtf8(json)))
    assertEquals(listOf(Feature("plus", null), Feature("alerts", true)), response?.features)
  }
}
