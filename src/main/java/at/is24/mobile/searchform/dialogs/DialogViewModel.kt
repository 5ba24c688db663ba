/*
 * Keeps the search form dispatcher in a ViewModel so dialogs can reach it; it stays null until
 * init is called.
 */
package at.is24.mobile.searchform.dialogs

import androidx.lifecycle.ViewModel

import at.is24.mobile.log.Logger
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher

class DialogViewModel : ViewModel() {

    var dispatcher: SearchFormDispatcher? = null

    init {
        Logger.d("New instance of $this")
    }

    fun init(dispatcher: SearchFormDispatcher) {
        this.dispatcher = dispatcher
    }
}
