/*
 * Checks that a DelegateFactory throws IllegalStateException from get while no delegate is set,
 * and returns the delegate's value once one is assigned.
 */
package at.is24.mobile.inject

import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DelegateFactoryTest {

    @Test
    fun `a cycle placeholder refuses get until its delegate is set, then forwards to it`() {
        val placeholder = DelegateFactory<String>()
        assertThrows(IllegalStateException::class.java) { placeholder.get() }

        placeholder.delegate = Provider { "reporting" }

        assertEquals("reporting", placeholder.get())
    }
}
