/*
 * Drives a list screen from the activity-scoped view model. onCreate builds the interaction
 * dispatcher that list items and snackbars share. onViewCreated starts the view model once and
 * observes its view state to toggle the loading overlay and the list and to feed the adapter. It
 * also observes snack actions, keeping at most one snackbar tracked.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import at.is24.mobile.inject.ViewModelBindingModule.AppViewModelFactory
import androidx.recyclerview.widget.RecyclerView
import at.is24.mobile.common.extensions.viewBinding
import at.is24.android.R
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.controls.recyclerview.SpaceItemDecoration
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.databinding.OfferFragmentMylistingsBinding
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import at.is24.mobile.offer.reporting.OfferReporter
import com.google.android.material.snackbar.Snackbar
import com.valmelix.chameleon.Chameleon
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class OfferMyListingsFragment : DaggerFragment(R.layout.offer_fragment_mylistings) {

    @Inject
    lateinit var offerNavigation: OfferCoordinator

    @Inject
    lateinit var imageLoader: GlideImageLoader

    @Inject
    lateinit var reporter: OfferReporter

    @Inject
    lateinit var stringResourceLoader: StringResourceLoaderImpl

    @Inject
    lateinit var factory: AppViewModelFactory

    @Inject
    lateinit var chameleon: Chameleon

    lateinit var interactionListener: MyListingInteractionDispatcher

    lateinit var listAdapter: OfferMyListingsAdapter

    // Shared with the hosting activity
    val viewModel: OfferMyListingsViewModel by activityViewModels { factory }
    val binding by viewBinding(OfferFragmentMylistingsBinding::bind)
    private var snackbarShown: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate rather than onViewCreated, so one dispatcher lives as long as the
        // fragment, not its view; it gets the child fragment manager, the view model and the
        // activity's result registry.
        interactionListener = MyListingInteractionDispatcher(
            offerNavigation,
            reporter,
            childFragmentManager,
            stringResourceLoader,
            viewModel,
            requireActivity().activityResultRegistry
        )
        // Registered as an observer so the dispatcher receives the fragment's lifecycle events.
        lifecycle.addObserver(interactionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation: after recreation the activity-scoped view model still holds
        // its state, so init is not repeated.
        if (savedInstanceState == null) {
            viewModel.init()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.loadingOverlay.isVisible = state.showLoading
            binding.list.isVisible = state.showList
            listAdapter.addHeaderAndSubmitList(state)
        }
        viewModel.snackActions.observe(viewLifecycleOwner) { action ->
            snackbarShown?.dismiss()
            snackbarShown = action.showSnackbar(view, stringResourceLoader, interactionListener)
        }

        val defaultPadding = resources.getDimensionPixelSize(R.dimen.default_gap)
        // PREVENT_WHEN_EMPTY holds back the list's saved scroll position until the adapter has
        // items, so a position restored before the drafts arrive is not lost.
        listAdapter = OfferMyListingsAdapter(imageLoader, interactionListener, chameleon)
            .apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
        binding.list.adapter = listAdapter
        binding.list.addItemDecoration(SpaceItemDecoration(defaultPadding, 1))
    }
}
