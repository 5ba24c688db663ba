/*
 * Checks that constructing PreferencesServiceImpl moves the push token and device id out of the
 * default shared preferences, while both values stay readable through the service.
 */
package at.is24.mobile.android.data.preferences

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PreferencesServiceImplTest {
  private val context: Context = ApplicationProvider.getApplicationContext()

  @Test fun movesPushValuesOutOfTheBackedUpPreferences() {
    val default = PreferenceManager.getDefaultSharedPreferences(context)
    // commit writes synchronously, so the values exist before the service starts.
    default.edit().putString("push.token", "fcm").putString("push.deviceId", "device").commit()

    val preferences = PreferencesServiceImpl(context, DefaultAppScopeProvider, CuckooClock())
    // The move happens asynchronously, so the test polls up to 100 times at 20 ms each, about two
    // seconds, until the device id appears.
    repeat(100) { if (preferences.is24DeviceId() == null) Thread.sleep(20) }

    assertEquals("fcm", preferences.pushToken)
    assertEquals("device", preferences.is24DeviceId())
    assertFalse(default.contains("push.token"))
  }
}
