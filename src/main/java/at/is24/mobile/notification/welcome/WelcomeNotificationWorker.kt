/*
 * Runs the delayed welcome job. It fetches the use case from the application component, checks the
 * remote flag again, and displays the notification only if the flag is still enabled.
 */
package at.is24.mobile.notification.welcome

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.log.Logger

import javax.inject.Inject

class WelcomeNotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

  @Inject
  lateinit var welcomeNotificationUseCase: WelcomeNotificationUseCase

  override fun doWork(): Result {
    val application = applicationContext as RequesterApplication
    // The @Inject field is filled by hand here, which requires the application context to be a
    // RequesterApplication.
    welcomeNotificationUseCase = application.component.welcomeNotificationUseCaseProvider.get()
    Logger.d("Welcome Notification Job started...")

    welcomeNotificationUseCase.chameleon.getAsync(ScoutConfig.ANDROID_WELCOME_PUSH_ENABLED) { value ->
      if (value) {
        welcomeNotificationUseCase.displayNotification()
      }
    }

    // Success is returned without waiting for the flag callback or the display, so a failed
    // display is not retried.
    return Result.success()
  }
}
