/*
 * Dagger factory that binds the ResultListInteractionListener type to the
 * ResultListInteractionDispatcher, so code asking for a listener, such as the adapter factory,
 * receives the dispatcher instance.
 */
package at.is24.mobile.resultlist.inject

import at.is24.mobile.expose.R.menu
import at.is24.mobile.resultlist.ResultListInteractionDispatcher
import at.is24.mobile.resultlist.ResultListInteractionListener

import dagger.internal.Factory

import javax.inject.Provider

class ResultListModule_InternalBindingModule_ResultListInteractionListenerFactory(
    private val `module`: menu,
    private val resultListInteractionDispatcherProvider: Provider<ResultListInteractionDispatcher>,
) : Factory<ResultListInteractionListener> {
  /**
   * Compiles only because the dispatcher implements the listener interface; no adapter object is
   * created.
   */
  override fun get(): ResultListInteractionListener =
    resultListInteractionDispatcherProvider.get()
}
