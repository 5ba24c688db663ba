/*
 * Checks which contact allowance the checker returns for a listing's required features, using a
 * real user repository and profile repository over a fake profile API. With no user set, an
 * unexpired CONSUMER_PLUS feature gives the plus wall even when login is also required, while an
 * expired one falls back to the login wall or to no wall. Once a user is set, a login requirement
 * on its own no longer guards.
 */
package at.is24.mobile.profile.base.loginwall

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.type.RequiredFeature
import at.is24.mobile.domain.expose.type.RequiredFeatures
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.user.User
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.user.UserProfile
import com.squareup.moshi.Moshi
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UserFeatureAllowanceCheckerImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val userDataRepository = UserDataRepository(context)
    /**
     * The fake API returns an empty profile and echoes every update, so no network is involved.
     */
    private val api = object : ProfileApiClient {
        override suspend fun getCurrentProfileDataForLoggedInUser() = UserProfile()
        override suspend fun updateProfileData(profile: UserProfile) = profile
    }
    private val checker = UserFeatureAllowanceCheckerImpl(
        userDataRepository,
        ProfileRepositoryImpl(
            api,
            userDataRepository,
            PreferenceDataStoreFactory.create { File(context.filesDir, "profile.preferences_pb") },
            MoshiJsonIo(Moshi.Builder().build()),
            CuckooClock(),
            BackgroundDispatcherProvider(Dispatchers.Unconfined),
        ),
    )

    /**
     * Wraps the login flag and the features into RequiredFeatures; when no features are passed,
     * only the login flag applies.
     */
    private fun allowance(loginRequired: Boolean, vararg features: RequiredFeature) =
        checker.getContactFeatureAllowanceForRequiredFeatures(RequiredFeatures(loginRequired, features.toList()))

    @Test
    fun plusWallWinsOverLoginWallAndExpiredFeaturesDoNotGuard() {
        val plus = RequiredFeature("CONSUMER_PLUS")
        // The second argument is a time one day in the past, so this feature counts as expired.
        val expiredPlus = RequiredFeature("CONSUMER_PLUS", LocalDateTime.now().minusDays(1))
        // Null requirements mean no wall at all.
        assertEquals(ContactFeatureAllowance.OK_DEFAULT, checker.getContactFeatureAllowanceForRequiredFeatures(null))
        assertEquals(ContactFeatureAllowance.AFTER_PLUS, allowance(true, plus))
        assertEquals(ContactFeatureAllowance.AFTER_LOGIN, allowance(true, expiredPlus))
        assertEquals(ContactFeatureAllowance.OK_DEFAULT, allowance(false, expiredPlus))

        // Sets a logged-in user on the same repository the checker reads.
        userDataRepository.setUser(User("user", "sso-id"))
        assertEquals(ContactFeatureAllowance.OK_DEFAULT, allowance(true))
    }
}
