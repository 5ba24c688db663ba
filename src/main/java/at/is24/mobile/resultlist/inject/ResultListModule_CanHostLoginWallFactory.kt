/*
 * Dagger factory that hands out whatever ResultListActivity its provider returns, asking the
 * provider again on each get call.
 */
package at.is24.mobile.resultlist.inject

import at.is24.mobile.resultlist.ui.ResultListActivity

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_CanHostLoginWallFactory(
    private val activityProvider: Provider<ResultListActivity>,
) : Factory<ResultListActivity> {
  override fun get(): ResultListActivity = activityProvider.get()
}
