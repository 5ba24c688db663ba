/*
 * Schedules a one-time background job for a welcome notification and, when that job runs, chooses
 * which of three messages to show. Scheduling waits for a remote flag and then enqueues unique
 * work. The worker later calls displayNotification. That method checks saved searches and
 * favourite exposes on a background scope, then passes the chosen MessageType to the notifier.
 */
package at.is24.mobile.notification.welcome

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.log.Logger
import at.is24.mobile.notification.welcome.WelcomeNotificationNotifier.MessageType
import at.is24.mobile.search.services.SearchServiceImpl

import com.valmelix.chameleon.Chameleon

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class WelcomeNotificationUseCase(
    private val workManagerProvider: Provider<WorkManager>,
    private val searchService: SearchService,
    private val exposeService: ExposeService,
    private val notifier: WelcomeNotificationNotifier,
    val chameleon: Chameleon,
    private val currentTime: CuckooClock,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) {

  /**
   * The lambda logs any exception this scope hands it, so a failed lookup in displayNotification
   * produces a log entry instead of a notification.
   */
  private val scope =
      SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) { exception ->
        Logger.e(exception, "Exception in WelcomeNotificationUseCase")
      }

  companion object {
    /**
     * These codes are returned by messageToDisplay and mapped to MessageType in
     * displayNotification, so both places must change together.
     */
    private const val MESSAGE_SEARCH = 0
    private const val MESSAGE_CONTACT = 1
    private const val MESSAGE_MORE = 2

    // The code names no delay for the welcome notification; one day after the first start.
    private val WELCOME_DELAY_SECONDS = TimeUnit.DAYS.toSeconds(1)
  }

  /**
   * Once the remote flag answers, true enqueues the welcome worker, false only logs. KEEP leaves
   * a welcome job that is already queued as it is.
   */
  fun scheduleWelcomeNotificationJob() {
    chameleon.getAsync(ScoutConfig.ANDROID_WELCOME_PUSH_ENABLED) { enabled ->
      if (enabled) {
        // The delay counts from when the work is enqueued, so with KEEP the first call that gets
        // scheduled decides when the job fires.
        val workRequest = OneTimeWorkRequest.Builder(WelcomeNotificationWorker::class.java)
            .addTag("welcome_notification")
            .setInitialDelay(WELCOME_DELAY_SECONDS, TimeUnit.SECONDS)
            .build()
        workManagerProvider.get()
            .enqueueUniqueWork("welcome_notification", ExistingWorkPolicy.KEEP, workRequest)
        Logger.d("Scheduled job for welcome notification in $WELCOME_DELAY_SECONDS seconds from now.")
      } else {
        Logger.d("Disabled: welcome notification was not scheduled")
      }
    }
  }

  // No saved search -> search message; no favourite contacted yet -> contact message; otherwise -> more message
  private suspend fun messageToDisplay(): Int {
    (searchService as SearchServiceImpl).savedSearchesRepository.getLatestSearch() ?: return MESSAGE_SEARCH
    // Only the first emitted key set is used. A flow that ends without emitting gives null, which
    // is treated the same as having no favourites.
    val favouriteExposesIds =
        (exposeService as ExposeServiceImpl).favoritesCache.observeKeys().distinctUntilChanged().firstOrNull()
    if (favouriteExposesIds.isNullOrEmpty()) return MESSAGE_CONTACT
    // For example, favourites {A, B} with only B contacted gives MESSAGE_MORE, and neither
    // contacted gives MESSAGE_CONTACT.
    val hasContactMessage = favouriteExposesIds.any { exposeId ->
      exposeService.getExposeState(ExposeId(exposeId)).isContacted
    }

    return if (hasContactMessage) {
      MESSAGE_MORE
    } else {
      MESSAGE_CONTACT
    }
  }

  fun displayNotification() {
    // Returns at once, and the lookups and display run later on the background dispatcher.
    scope.launch {
      when (messageToDisplay()) {
        MESSAGE_SEARCH -> notifier.displayMessage(MessageType.Search)
        MESSAGE_CONTACT -> notifier.displayMessage(MessageType.Contact)
        MESSAGE_MORE -> notifier.displayMessage(MessageType.More)
        else -> Unit
      }
    }
  }
}
