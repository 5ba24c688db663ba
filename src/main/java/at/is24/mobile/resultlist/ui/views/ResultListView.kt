/*
 * Lifecycle contract for the result list screen: bind with a query and optional saved state, save
 * state, then unbind.
 */
package at.is24.mobile.resultlist.ui.views

import android.os.Bundle
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel

interface ResultListView {

    val viewModel: ResultListViewModel

    fun bind(query: SearchQuery, savedInstanceState: Bundle?)

    fun onSaveInstanceState(outState: Bundle)

    fun unbind()

}
