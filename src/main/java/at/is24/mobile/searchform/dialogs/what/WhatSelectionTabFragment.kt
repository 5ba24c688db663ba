/*
 * Shows one world's real-estate sections in a RecyclerView, using the activity's
 * WhatSelectionViewModel so every tab edits the same per-world queries. The world comes from the
 * fragment arguments, user actions reach the model through WhatSelectionDispatcher, and each
 * emitted section list is submitted to the adapter.
 */
package at.is24.mobile.searchform.dialogs.what

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.searchform.ui.section.SearchFormSectionsAdapter
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class WhatSelectionTabFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so tabs for different worlds share one instance and its query map.
     */
    private val model by activityViewModels<WhatSelectionViewModel> { factory }
    private val whatSelectionDispatcher by lazy { WhatSelectionDispatcher(model) }
    /**
     * Lazy because it needs a context; first touched in onViewCreated, when the fragment is
     * attached.
     */
    private val adapter by lazy { SearchFormSectionsAdapter(whatSelectionDispatcher, StringResourceLoaderImpl(requireContext().applicationContext, false)) }

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.search_form_what_selection_tab_fragment, container, false)
        // Throws with the resource name if the inflated layout lacks the list view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        this.recyclerView = recyclerView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        // requireArguments throws when no arguments were set; the flow is collected on
        // model.coroutineDispatcher and observation ends with the view lifecycle.
        model.mapToRealEstateSections(requireArguments().world)
            .asLiveData(model.coroutineDispatcher)
            .observe(viewLifecycleOwner) { sections ->
                adapter.submitList(sections)
            }
    }

    companion object {
        /**
         * Key "world" in the arguments Bundle, read by onViewCreated; callers set it before the
         * fragment is shown.
         */
        var Bundle.world: SearchWorld by bundleExtra("world")
    }
}
