/*
 * Checks the Bundle property delegates. A missing entry reads as its default or as null, and a
 * required one throws IllegalArgumentException. Assignments are written into the Bundle under the
 * delegate's key, where plain Bundle getters can read them back.
 */
package at.is24.mobile.common.extensions

import android.os.Bundle
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PropertyExtensionsTest {
    private var Bundle.startPage: Int by bundleExtraOrDefault("startPage", -1)
    private var Bundle.title: String? by bundleExtraOrNull("title")
    private var Bundle.url: String by bundleExtra("url")

    @Test
    fun `missing extras read as default or null, a required one throws`() {
        val bundle = Bundle()
        assertEquals(-1, bundle.startPage)
        assertNull(bundle.title)
        // exceptionOrNull()!! fails the test with a NullPointerException if reading url did not
        // throw.
        runCatching { bundle.url }.let { assertEquals(IllegalArgumentException::class, it.exceptionOrNull()!!::class) }

        bundle.startPage = 1
        bundle.url = "https://example.com"
        assertEquals(1, bundle.getInt("startPage"))
        assertEquals("https://example.com", bundle.url)
    }
}
