/*
 * Checks when ContactDetailsViewModel allows a finance lead to be submitted, and how it stores a
 * picked birth date. The view model sits on a real profile repository. Its API returns an empty
 * profile and echoes updates, and user data and a preferences DataStore file live in the app's
 * files directory. submitEnabled drains the main looper before reading, so each check follows the
 * update just before it.
 */
package at.is24.mobile.finance.calculator.viewmodels

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.user.Gender
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.user.UserProfile
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ContactDetailsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * updateProfileData returns its argument unchanged, so a saved profile comes back exactly as
     * sent.
     */
    private val api = object : ProfileApiClient {
        override suspend fun getCurrentProfileDataForLoggedInUser() = UserProfile()
        override suspend fun updateProfileData(profile: UserProfile) = profile
    }
    private val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
    private val viewModel = ContactDetailsViewModel(
        ProfileRepositoryImpl(
            api,
            UserDataRepository(context),
            PreferenceDataStoreFactory.create { File(context.filesDir, "finance-profile.preferences_pb") },
            MoshiJsonIo(Moshi.Builder().build()),
            CuckooClock(),
            dispatchers,
        ),
        dispatchers,
    )

    /**
     * Holds enough fields for submitting; the first test removes one at a time to see submitting
     * switch off.
     */
    private val complete = FinanceProfile(
        birthday = "01.02.1990", email = "a@b.at", gender = Gender.FEMALE, lastName = "Berg", name = "Anna",
        nationality = "Österreich", occupation = Occupation.WHITE_COLLAR, phone = "0664", workTime = WorkTime.entries.first(),
    )

    private fun submitEnabled(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value!!.submitEnabled
    }

    @Test fun leadIsSubmittableOnlyWithRequiredFieldsAndWithoutValidationErrors() {
        viewModel.initWithFinanceProfile(complete)
        assertTrue(submitEnabled())

        // Clearing the work time blocks submitting. Restoring it while leaving nationality empty
        // blocks it too, so an empty string counts as missing.
        viewModel.updateDataWithProfile { it.copy(workTime = null) }
        assertFalse(submitEnabled())
        viewModel.updateDataWithProfile { it.copy(workTime = complete.workTime, nationality = "") }
        assertFalse(submitEnabled())
        viewModel.updateDataWithProfile { it.copy(nationality = complete.nationality) }
        assertTrue(submitEnabled())

        // A validation error on one field blocks submitting even with all fields filled, and a
        // null message for the same field clears it.
        viewModel.onValidationError("email", "invalid")
        assertFalse(submitEnabled())
        viewModel.onValidationError("email", null)
        assertTrue(submitEnabled())
    }

    @Test fun pickedBirthDateKeepsItsUtcDay() {
        viewModel.initWithFinanceProfile(complete)
        // Idling here lets the initial profile settle before the date change, so the later check
        // reads the changed state.
        shadowOf(Looper.getMainLooper()).idle()
        // The date picker hands over midnight UTC of the picked day.
        viewModel.changeBirthDate(633830400000)
        shadowOf(Looper.getMainLooper()).idle()
        // The expected string is the profile's own birthday in day.month.year form, so turning the
        // UTC midnight into a date must not move it to a neighbouring day.
        assertEquals("01.02.1990", viewModel.state.value!!.financeProfile!!.birthday)
    }
}
