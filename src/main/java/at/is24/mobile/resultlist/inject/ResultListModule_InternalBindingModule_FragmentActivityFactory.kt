/*
 * Dagger factory that exposes the provided ResultListActivity as a FragmentActivity, returning the
 * same object without wrapping it.
 */
package at.is24.mobile.resultlist.inject

import androidx.fragment.app.FragmentActivity

import at.is24.mobile.expose.R.menu
import at.is24.mobile.resultlist.ui.ResultListActivity

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_InternalBindingModule_FragmentActivityFactory(
    private val `module`: menu,
    private val resultListActivityProvider: Provider<ResultListActivity>,
) : Factory<FragmentActivity> {
  /**
   * The return compiles only because ResultListActivity is a FragmentActivity subtype.
   */
  override fun get(): FragmentActivity = resultListActivityProvider.get()
}
