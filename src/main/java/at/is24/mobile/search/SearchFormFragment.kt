/*
 * Runs the search form screen. It inflates the layout and gives the submit button container to a
 * result presenter. It fills a list with form sections from a view model shared with the activity.
 * It turns each search result into the submit button's enabled state and label. Toolbar clicks go
 * to the dispatcher as interaction events. The presenter's view is set in onCreateView and cleared
 * in onDestroyView, so the observers reach it only through null-safe calls.
 */
package at.is24.mobile.search

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.search.databinding.SearchFormFragmentBinding
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.dispatching.SearchFormInteractionEvent
import at.is24.mobile.search.logic.SearchResult
import at.is24.mobile.search.ui.result.SearchFormResultPresenter
import at.is24.mobile.search.ui.result.SearchResultViewImpl
import at.is24.mobile.search.ui.section.SearchFormSectionsAdapter
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.primaryLocale
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SearchFormFragment : DaggerFragment() {
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var adapter: SearchFormSectionsAdapter
    @Inject lateinit var resultPresenter: SearchFormResultPresenter
    @Inject lateinit var dispatcher: SearchFormDispatcher
    /**
     * The view model is shared with the hosting activity. Its factory must be injected before the
     * first access, which DaggerFragment does in onAttach.
     */
    private val model: SearchFormViewModel by activityViewModels { factory }

    lateinit var binding: SearchFormFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.search_form_fragment, container, false)
        binding = SearchFormFragmentBinding.bind(rootView)

        val resultView = SearchResultViewImpl(binding.submitButtonContainer)
        resultPresenter.view = resultView
        // The button stays disabled with the initial label until the first search result reaches
        // the observer below.
        binding.submitButtonContainer.submitButton.isEnabled = false
        binding.submitButtonContainer.submitButton.text =
            resultView.resources.getString(R.string.search_form_result_initial)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the view stops the injected presenter from keeping a reference to a destroyed
        // view hierarchy.
        resultPresenter.view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Lift the toolbar once the list is scrolled away from the top
                binding.toolbar.elevation =
                    if (recyclerView.canScrollVertically(-1)) TOOLBAR_ELEVATION_DEFAULT else 0f
            }
        })
        binding.toolbar.setNavigationOnClickListener {
            dispatcher.invoke(SearchFormInteractionEvent.DismissFormClicked)
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.searchFormMenuReset -> dispatcher.invoke(SearchFormInteractionEvent.ResetFormConfirmed)
            }

            // Returning false reports the menu click as not handled, even for the reset item.
            false
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicate observers.
        model.sections.observe(viewLifecycleOwner) {
            Logger.d("Query updated: $it")
             adapter.submitList(it)
        }

        // Each emission carries the result together with the query it was computed for.
        model.searchResult.observe(viewLifecycleOwner) { (result, searchQuery) ->
            Logger.d("search results: $result")
            val resultView = resultPresenter.view
            // The click listener is replaced on every emission, so a submit always uses the query
            // behind the label currently shown.
            resultView?.clickListener = { resultPresenter.onSubmitClicked(searchQuery) }
            if (result is SearchResult.ResultsFound) {
                resultView?.let {
                    it.container.submitButton.isEnabled = true
                    // The count is formatted for the device's primary locale before it goes into
                    // the label.
                    val count = StringUtils.getDecimalFormatterForLocale(it.resources.configuration.primaryLocale)
                        .format(result.resultCount)
                    it.container.submitButton.text =
                        it.resources.getString(R.string.search_form_result_found_count, count)
                }
            } else if (result == SearchResult.NoResultsFound) {
                resultPresenter.view?.let {
                    it.container.submitButton.isEnabled = false
                    it.container.submitButton.text = it.resources.getString(R.string.search_form_result_no_results)
                }
            } else if (result == SearchResult.Error) {
                // The search can still be submitted although no count is known
                resultPresenter.view?.let {
                    it.container.submitButton.isEnabled = true
                    it.container.submitButton.text = it.resources.getString(R.string.search_form_result_initial)
                }
            }
        }
    }

    companion object {
        /**
         * Converts 8 dp to pixels with the system density; for example, density 2.0 gives 16 px.
         * The value is computed once, when the companion object is first loaded.
         */
        val TOOLBAR_ELEVATION_DEFAULT = 8f * Resources.getSystem().displayMetrics.density
    }
}
