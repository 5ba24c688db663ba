/*
 * Shows the profile fragment for a signed-out user and checks that its sections render and that an
 * edit is saved locally. A test Application builds a profile repository over an API that fails
 * every call, backed by a DataStore file and the user repository. Its injector gives the fragment
 * a view model factory over that repository. The test toggles Property owner, taps Save, then
 * polls until the repository's profile reports isHomeowner as true.
 */
package at.is24.mobile.profile.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.brand.SharedToaster
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.EditProfileViewModel
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.tap
import at.is24.mobile.texts
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.user.UserProfile
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = MyProfileFragmentTest.App::class)
class MyProfileFragmentTest {

    class App : Application(), HasAndroidInjector {
        /**
         * Lazy and held on the Application, so the view model and the test read the same
         * repository instance.
         */
        val profiles by lazy {
            val profileApi = object : ProfileApiClient {
                // Both API calls throw, so any profile the test sees must come from local storage
                // and not from the server.
                override suspend fun getCurrentProfileDataForLoggedInUser(): UserProfile = error("signed out")
                override suspend fun updateProfileData(profile: UserProfile): UserProfile = error("signed out")
            }
            ProfileRepositoryImpl(
                profileApi,
                UserDataRepository(this),
                PreferenceDataStoreFactory.create { File(filesDir, "profile.preferences_pb") },
                MoshiJsonIo(MoshiFactory.createDefaultMoshiInstance()),
                CuckooClock(),
                BackgroundDispatcherProvider(Dispatchers.Unconfined),
            )
        }

        override fun androidInjector() = AndroidInjector<Any> { instance ->
            val legacyNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NoNavControllerNavigator::class.java)) { _, method, _ ->
                error("unused: ${method.name}")
            } as NoNavControllerNavigator
            (instance as MyProfileFragment).factory = ViewModelFactory(Provider {
                EditProfileViewModel(profiles, SharedToaster(this), NavigatorImpl(), legacyNavigator)
            })
        }
    }

    /**
     * Polls at most 200 times, draining the main looper and then sleeping 20 ms, so it gives up
     * after about four seconds without failing; the assertion that follows reports any failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Sleeping lets work on other threads, such as DataStore writes on its IO scope, move
            // on between drains.
            Thread.sleep(20)
        }
    }

    @Test
    fun `signed out, the profile shows its contact information, login data and services and saves an edit locally`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until the model has loaded a profile before reading the screen.
        idleUntil { fragment.model.profile.value != null }
        val root = activity.findViewById<View>(android.R.id.content)

        val shown = texts(root)
        // The message lists every text found, so a failure shows what was on screen.
        assertTrue(shown.toString(), listOf("My profile", "Contact information", "Login data", "Services", "Property owner", "Save").all { it in shown })

        assertTrue(tap(root, "Property owner"))
        assertTrue(tap(root, "Save"))
        val app = activity.application as App
        // The saved edit has to reach the repository's userProfile flow, so the test polls it
        // until the homeowner flag flips.
        idleUntil { app.profiles.userProfile.value.isHomeowner == true }
        assertEquals(true, app.profiles.userProfile.value.isHomeowner)
    }
}
