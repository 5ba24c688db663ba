/*
 * Dagger factory that reads the referrer from ResultListActivity's intent, yielding a nullable
 * string as ResultListActivity.getReferrer returns.
 */
package at.is24.mobile.resultlist.inject

import android.app.Activity
import android.content.Intent

import at.is24.mobile.resultlist.ui.ResultListActivity

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_ResultListReferrerFactory(
    private val activityProvider: Provider<ResultListActivity>,
) : Factory<String?> {
  override fun get(): String? {
    val activity: Activity = activityProvider.get()
    // The intent is read at get time, so whatever intent the activity holds at that moment is the
    // one parsed.
    val intent: Intent = activity.intent
    return ResultListActivity.getReferrer(intent)
  }
}
