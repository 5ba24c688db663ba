/*
 * Pushes a referrer through Java serialization and checks that the copy still equals the singleton
 * INSTANCE and keeps its reporting name.
 */
package at.is24.mobile.expose.activity

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ExposeReferrerTest {

  /**
   * Writes the referrer with ObjectOutputStream into memory and reads it back with
   * ObjectInputStream; use closes each stream.
   */
  private fun roundTrip(referrer: ExposeReferrer): Any {
    val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(referrer) } }
    return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
  }

  @Test
  fun `a referrer passed through an intent stays equal to its instance and keeps its reporting name`() {
    val copy = roundTrip(ExposeReferrer.ShortListOneClickRequest.INSTANCE) as ExposeReferrer

    assertEquals(ExposeReferrer.ShortListOneClickRequest.INSTANCE, copy)
    assertEquals("shortlist_1cr", copy.reportingParameterName)
    // A different referrer's instance must not be equal, so equality does not hold for every
    // referrer.
    assertNotEquals(ExposeReferrer.ShortList.INSTANCE, copy)
  }
}
