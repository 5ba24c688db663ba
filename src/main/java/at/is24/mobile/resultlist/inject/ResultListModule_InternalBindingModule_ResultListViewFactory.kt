/*
 * Dagger factory that returns the provided ResultListAndroidViewManager unchanged for the result
 * list view binding.
 */
package at.is24.mobile.resultlist.inject

import at.is24.mobile.expose.R.menu
import at.is24.mobile.resultlist.ui.views.ResultListAndroidViewManager

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_InternalBindingModule_ResultListViewFactory(
    private val `module`: menu,
    private val resultListAndroidViewManagerProvider: Provider<ResultListAndroidViewManager>,
) : Factory<ResultListAndroidViewManager> {
  /**
   * Each call defers to the provider, so its scoping decides whether callers share one view
   * manager.
   */
  override fun get(): ResultListAndroidViewManager =
    resultListAndroidViewManagerProvider.get()
}
