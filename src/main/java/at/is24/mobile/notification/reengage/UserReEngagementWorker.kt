/*
 * WorkManager job that posts the re-engagement notification when the
 * NOTIFICATION_USER_REENGAGEMENT_ENABLED flag is on. For work tagged returning-user, it also
 * stores returningUserPushState as shown. It always reports success.
 */
package at.is24.mobile.notification.reengage

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.log.Logger

import javax.inject.Inject

class UserReEngagementWorker(context: Context, private val params: WorkerParameters) : Worker(context, params) {

  @Inject
  lateinit var userReEngagementUseCase: UserReEngagementUseCase

  override fun doWork(): Result {

    // Filled from the application component on each run; the cast fails if the application is not
    // a RequesterApplication.
    userReEngagementUseCase = (applicationContext as RequesterApplication)
      .component
      .userReEngagementUseCase()

    Logger.facade.d("Job started...")
    // WorkManager tags the work with the worker's class name too, so the returning-user tag is
    // looked up in the set.
    val isReturningUser = "returning-user" in params.tags
    if (userReEngagementUseCase.chameleon.get(ScoutConfig.NOTIFICATION_USER_REENGAGEMENT_ENABLED)) {
      notifyUser(isReturningUser)
    }
    return Result.success()
  }

  private fun notifyUser(isReturningUser: Boolean) {
    userReEngagementUseCase.notifier.notifyUser()
    if (isReturningUser) {
      // apply() writes asynchronously, so success can be returned before the value reaches disk.
      userReEngagementUseCase.preferences.preferences
        .edit()
        .putString("returningUserPushState", "shown")
        .apply()
    }
  }
}
