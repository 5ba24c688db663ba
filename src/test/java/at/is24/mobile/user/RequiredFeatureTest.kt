/*
 * Checks RequiredFeature.isNotExpired: a feature with no until time, or one a day ahead in UTC, is
 * not expired, and one a day past is expired.
 */
package at.is24.mobile.user

import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RequiredFeatureTest {
  @Test
  fun featureWithoutOrWithFutureUntilIsNotExpiredAndPastUntilIs() {
    val now = LocalDateTime.now(ZoneOffset.UTC)
    assertTrue(RequiredFeature("CONSUMER_PLUS").isNotExpired)
    assertTrue(RequiredFeature("CONSUMER_PLUS", now.plusDays(1)).isNotExpired)
    assertFalse(RequiredFeature("CONSUMER_PLUS", now.minusDays(1)).isNotExpired)
  }
}
