/*
 * Turns each received broadcast into queued work for `ShareTargetReportingService`.
 */
package at.is24.mobile.feedback

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

class ShareTargetReportingBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    // `apply` changes the received intent itself, pointing it at the service component.
    val serviceIntent = intent.apply {
      component = ComponentName(context, ShareTargetReportingService::class.java)
    }
    // `JobIntentService` needs the same job id every time work is queued for this service class.
    JobIntentService.enqueueWork(context, ShareTargetReportingService::class.java, 2419, serviceIntent)
  }
}
