/*
 * Shows a search form as a bottom sheet dialog that is backed by a view model shared with the
 * hosting activity, with a submit button that reflects the current result count. onCreateView
 * binds the result presenter to the submit button container, and onDestroyView unbinds it.
 * onViewCreated wires the section list, the toolbar actions and the observers for sections and
 * search results. A bottom sheet callback and a delayed post both call updatePosition, so the
 * result container follows the sheet's bottom edge. Sub-dialogs open through the child fragment
 * manager after the dialog view model has received the dispatcher.
 */
package at.is24.mobile.searchform

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import at.is24.mobile.nav.Navigation
import at.is24.mobile.search.ui.result.SearchFormResultPresenter
import at.is24.mobile.search.ui.result.SearchResultViewImpl
import at.is24.mobile.searchform.databinding.SearchFormFragmentBinding
import at.is24.mobile.searchform.dialogs.BaseBottomFragment
import at.is24.mobile.searchform.dialogs.DialogViewModel
import at.is24.mobile.searchform.dispatching.SearchFormDismissReceiver
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcherImpl
import at.is24.mobile.searchform.ui.SearchFormSubDialogHost
import at.is24.mobile.searchform.ui.section.SearchFormSectionsAdapter
import at.is24.mobile.ui.dialog.InjectingAutoExpandingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import at.is24.mobile.inject.ViewModelFactory
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.searchform.logic.SearchResult
import at.is24.mobile.util.StringUtils
import javax.inject.Inject

class SearchFormFragment : InjectingAutoExpandingBottomSheetDialogFragment(3),
    SearchFormDismissReceiver, SearchFormSubDialogHost {

    lateinit var binding: SearchFormFragmentBinding
    /**
     * Created lazily in the activity scope with the injected factory, so it must not be read
     * before injection has filled that field.
     */
    val model: SearchFormDialogViewModel by activityViewModels { factory }

    /**
     * Activity-scoped with the default factory, so child dialogs of this activity can reach the
     * same instance.
     */
    private val dialogViewModel: DialogViewModel by activityViewModels()

    @Inject
    lateinit var adapter: SearchFormSectionsAdapter

    @Inject
    lateinit var dispatcher: SearchFormDispatcherImpl

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var resultPresenter: SearchFormResultPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both state changes and every slide offset reposition the container, so it moves with the
        // sheet while the sheet is dragged and not only once the sheet settles.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        updatePosition(bottomSheet)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        updatePosition(bottomSheet)
                    }
                }
            )
        }
    }

    // Pins the result container to the visible bottom edge of the sheet.
    private fun updatePosition(bottomSheet: View) {
        // Needs binding, which onCreateView assigns, so this must not run before the view is
        // inflated.
        val resultContainer: View = binding.submitButtonContainer.frameRoot!!
        // Example: sheet height 1600, no padding and top 400 give bottom 1200; with a container
        // height of 150, the container's y becomes 1050.
        val bottom = bottomSheet.height - bottomSheet.paddingBottom - bottomSheet.paddingTop - bottomSheet.top
        val height = resultContainer.height
        // The container is transparent when the sheet has bottom padding and white when it has
        // none.
        resultContainer.setBackgroundColor(if (bottomSheet.paddingBottom != 0) Color.TRANSPARENT else Color.WHITE)
        resultContainer.y = (bottom - height).toFloat()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the presenter binds to it and before any sheet callback calls
        // updatePosition.
        binding = SearchFormFragmentBinding.inflate(inflater, container)
        resultPresenter.bind(SearchResultViewImpl(binding.submitButtonContainer))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resultPresenter.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The toolbar shows elevation only while the list is scrolled away from its top,
                // because canScrollVertically(-1) is false at the top.
                binding.toolbar.elevation =
                    if (recyclerView.canScrollVertically(-1)) TOOLBAR_ELEVATION_DEFAULT else 0f
            }
        })

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.setOnMenuItemClickListener {
            // Any menu item resets the form, and returning true consumes the click.
            model.handleFormChange(SearchFormChangedEvent.ResetFormClicked)
            true
        }

        // This runs on the main thread 200 ms after the view is created: once the sheet is laid
        // out, the result container is pinned to its visible bottom edge.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Safe calls skip the update if the dialog or the sheet view is gone by the time
                // the post runs.
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { updatePosition(it) }
            },
            200L
        )

        // Only on first creation: after recreation, the activity-scoped model keeps its current
        // query, and the argument would otherwise overwrite it.
        if (savedInstanceState == null) {
            arguments?.let { args ->
                with(Navigation.Route.SearchForm) { args.searchQuery }?.let {
                    model.setSearchQuery(it)
                }
            }
        }

        model.sections.observe(viewLifecycleOwner) { items ->
            Logger.facade.d("Query updated: $items")
            adapter.submitList(items)
        }
        // Each emission pairs a result with its query, and the click listener is replaced every
        // time, so submit always uses the latest query.
        model.searchResult.observe(viewLifecycleOwner) { (result, query) ->
            Logger.facade.d("search results: $result")
            val presenter = resultPresenter
            val resultView = presenter.view
            if (resultView != null) {
                resultView.clickListener = { presenter.onSubmitClicked(query) }
            }

            when {
                // The count is formatted with the decimal formatter for the resources'
                // configuration before it is put into the string.
                result is SearchResult.ResultsFound -> {
                    if (resultView != null) {
                        val button = resultView.container.submitButton
                        button.isEnabled = true
                        val resources = resultView.resources
                        val text = resources.getString(
                            R.string.search_form_result_found_count,
                            StringUtils.getDecimalFormatterForDefaultLocale(resources.configuration)
                                .format(result.resultCount)
                        )
                        (button as TextView).text = text
                    }
                }
                // Disabling the button stops the user from submitting a search that has no
                // matches.
                result == SearchResult.NoResultsFound.INSTANCE -> {
                    val currentView = presenter.view
                    if (currentView != null) {
                        val button = currentView.container.submitButton as TextView
                        button.isEnabled = false
                        button.text = currentView.resources.getString(R.string.search_form_result_no_results)
                    }
                }
                // The count is unknown: the button keeps its initial text and stays enabled.
                result == SearchResult.UnknownResults.INSTANCE -> {
                    val currentView = presenter.view
                    if (currentView != null) {
                        val button = currentView.container.submitButton as TextView
                        button.isEnabled = true
                        button.text = currentView.resources.getString(R.string.search_form_result_initial)
                    }
                }
            }
        }
    }

    /**
     * The dispatcher is handed to the dialog view model before the dialog is shown, and the
     * dialog's class simple name serves as the fragment tag.
     */
    override fun show(dialog: BaseBottomFragment) {
        val transaction = childFragmentManager.beginTransaction()
        dialogViewModel.init(dispatcher)
        dialog.show(transaction, dialog::class.simpleName)
    }

    companion object {
        /**
         * 8 density-independent pixels converted with the system display density, for example 8 ×
         * 2.75 = 22 pixels.
         */
        @JvmField
        val TOOLBAR_ELEVATION_DEFAULT = 8f * Resources.getSystem().displayMetrics.density
    }
}
