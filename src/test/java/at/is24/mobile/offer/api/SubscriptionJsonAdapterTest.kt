/*
 * Checks that the subscription adapter, built over a plain Moshi instance, maps the JSON status
 * field onto the state property, counts OVERDUE as active and CANCELLED as inactive, and reads
 * durationInDays.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionJsonAdapterTest {

  private val adapter = SubscriptionJsonAdapter(Moshi.Builder().build())

  @Test
  fun readsStatusIntoStateAndOnlyCancelledIsInactive() {
    val overdue = adapter.fromJson("""{"status":"OVERDUE","chargedPrice":9.9,"durationInDays":30}""")!!
    assertEquals(Subscription.SubscriptionState.OVERDUE, overdue.state)
    assertTrue(overdue.state!!.isActive)
    assertEquals(30, overdue.durationInDays)

    // The extra unknown key must not break parsing, and date stays null when the payload has none.
    val cancelled = adapter.fromJson("""{"status":"CANCELLED","unknown":1}""")!!
    assertFalse(cancelled.state!!.isActive)
    assertNull(cancelled.date)
  }
}
