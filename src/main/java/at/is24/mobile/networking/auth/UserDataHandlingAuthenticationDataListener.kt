/*
 * On logout, launches a coroutine on the application scope that resets the stored user profile,
 * unregisters the device from the push server when a device token is stored, queues a one-off
 * after-logout sync, and removes all web view cookies. The injected dependencies are cast to their
 * concrete implementations to reach internal members, so any other implementation throws a
 * ClassCastException. The steps run in order inside the one coroutine, and an exception ends it
 * and skips every later step.
 */
package at.is24.mobile.networking.auth

import android.webkit.CookieManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import at.is24.mobile.auth.AuthenticationDataListener
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.common.services.SyncService
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.push.registration.PushRegistrationServiceApi
import at.is24.mobile.push.registration.PushRegistrationServiceApiClientImpl
import at.is24.mobile.push.registration.PushRegistrationServiceImpl
import at.is24.mobile.sync.AfterLogoutSyncWorker
import at.is24.mobile.sync.SyncManager
import at.is24.mobile.user.UserProfile
import javax.inject.Provider
import kotlinx.coroutines.launch

public class UserDataHandlingAuthenticationDataListener(
    private val pushRegistrationService: PushRegistrationService,
    private val profileRepositoryProvider: Provider<*>,
    private val syncService: SyncService,
    private val appScopeProvider: AppScopeProvider,
) : AuthenticationDataListener {
  override fun logOut() {
    appScopeProvider as DefaultAppScopeProvider
    DefaultAppScopeProvider.applicationScope.withErrorLogger("failure during logout").launch {
      // reset the stored user profile
      val profileRepository = profileRepositoryProvider.get() as ProfileRepositoryImpl
      profileRepository.userDataRepository.setUser(null)
      // The profile is overwritten with an empty one stamped with the current time rather than
      // deleted, so lastLocalUpdate still records when the reset happened.
      profileRepository.saveInStore(UserProfile(lastLocalUpdate = profileRepository.now()))

      // unregister the device from the push server if it was registered
      val pushRegistration = pushRegistrationService as PushRegistrationServiceImpl
      val deviceIdJwt = pushRegistration.preferences._iS24NoBackupPreferences.getString("push.deviceIdJwt", null)
      // A missing token means the device was never registered, so the server call is skipped.
      if (deviceIdJwt != null) {
        Logger.facade.i("unregisterDeviceFromServer")
        (pushRegistration.apiClient as PushRegistrationServiceApiClientImpl).api
            .announceAuthState(PushRegistrationServiceApi.AuthRequest(deviceIdJwt), null)
      }

      val syncManager = syncService as SyncManager
      Logger.facade.i("running after logout sync now")
      // REPLACE cancels any pending "AfterLogoutSync" work and queues this request instead, so
      // repeated logouts leave a single queued run.
      syncManager.workManager
          .beginUniqueWork(
              "AfterLogoutSync",
              ExistingWorkPolicy.REPLACE,
              OneTimeWorkRequest.Builder(AfterLogoutSyncWorker::class.java).build(),
          )
          .enqueue()

      CookieManager.getInstance().run {
        removeAllCookies(null)
        // Removal alone may only change memory; flush writes the cleared state to persistent
        // storage at once.
        flush()
      }
    }
  }
}
