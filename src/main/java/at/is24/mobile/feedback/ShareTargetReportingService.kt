/*
 * A `JobIntentService` whose `onCreate` fills `reporting` through the application's Dagger
 * injector and then wraps it in a `ShareTargetReporter`.
 */
package at.is24.mobile.feedback

import android.content.Intent

import androidx.core.app.JobIntentService

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.expose.BaseExpose

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class ShareTargetReportingService : JobIntentService() {

  lateinit var shareTargetReporter: ShareTargetReporter

  @Inject
  lateinit var reporting: Reporting

  override fun onCreate() {
    super.onCreate()
    (application as HasAndroidInjector).androidInjector().inject(this)
    shareTargetReporter = ShareTargetReporter(reporting)
  }

  override fun onHandleWork(intent: Intent) {
  }

  companion object {
    var lastExpose: BaseExpose? = null
  }
}
