/*
 * Tests the language chooser from start to end. ChangeLanguageCommand opens the dialog from
 * LanguageSelectDialogProvider on a bare AppCompatActivity, and the test clicks the first list
 * item. It then checks what the Firebase handler received and what UserLanguage stored. Reporting
 * drops every event. The handler appends each language it gets to handled, so that list also shows
 * how many times it was called.
 */
package at.is24.mobile.more.language

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.language.LanguageType
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ChangeLanguageCommandTest {

    @Test
    fun choosingALanguageStoresAndReportsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val handled = mutableListOf<LanguageType>()
        // This instance is passed to the provider and read again at the end, so the stored choice
        // is seen through the same object.
        val userLanguage = UserLanguage(context, null)
        val provider = LanguageSelectDialogProvider(
            StringResourceLoaderImpl(context, false),
            userLanguage,
            object : Reporting { override fun trackEvent(event: Reporting.Event) = Unit },
            object : FirebaseUserPropertiesHandler {
                override fun handleCurrentLanguage(languageType: LanguageType) { handled += languageType }
            },
        )

        ChangeLanguageCommand(provider).navigateFrom(activity)
        // Idling runs the posted work, so the dialog is showing before getLatestDialog looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // "Deutsch" must be at position 0, which is the item clicked below.
        assertEquals("Deutsch", dialog.listView.adapter.getItem(0).toString())
        // Clicks position 0 with no view and an id of 0, as a tap on the first row would.
        dialog.listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The handler must have been called exactly once, with GERMAN.
        assertEquals(listOf(LanguageType.GERMAN), handled)
        assertEquals(LanguageType.GERMAN, userLanguage.appLanguageType)
    }
}
