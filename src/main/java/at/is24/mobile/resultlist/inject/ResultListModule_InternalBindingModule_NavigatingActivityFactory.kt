/*
 * Dagger factory that returns the provided ResultListActivity for the navigating-activity binding,
 * adding no wrapping or caching of its own.
 */
package at.is24.mobile.resultlist.inject

import at.is24.mobile.expose.R.menu
import at.is24.mobile.resultlist.ui.ResultListActivity

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_InternalBindingModule_NavigatingActivityFactory(
    private val `module`: menu,
    private val resultListActivityProvider: Provider<ResultListActivity>,
) : Factory<ResultListActivity> {
  /**
   * Each call goes back to the provider, so the provider's scope decides whether instances are
   * reused.
   */
  override fun get(): ResultListActivity = resultListActivityProvider.get()
}
