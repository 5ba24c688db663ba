/*
 * Hosts a Compose screen that shows a list of listings, wired to its view model and injected
 * helpers. Dagger fills the injected fields before the view is created, and the view model is then
 * built lazily from the injected factory. onCreateView builds a ComposeView that exposes the image
 * loader, the Glide request manager, the feature checker and the design variant to nested
 * composables through composition locals. It observes the view model's list items as state and
 * renders them with contactedContent. The item interactions send clicks back to the view model: a
 * listing click navigates, the contact actions open the contact form or send a one-click request,
 * and delete and favourite are ignored.
 */
package at.is24.mobile.contacted.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.navigation.coordinators.ResultListCoordinator
import at.is24.mobile.contacted.ContactedComposeViewModel
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.composables.ListingItemInteractions
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.expose.composables.localprovider.LocalListingDesignVariant
import at.is24.mobile.expose.composables.localprovider.LocalUserFeatures
import at.is24.mobile.expose.config.ListingDesignConfig
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import com.valmelix.chameleon.Chameleon
import com.skydoves.landscapist.glide.LocalGlideRequestManager

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class ContactedComposeFragment : DaggerFragment() {
	@Inject
	lateinit var factory: ViewModelFactory

	@Inject
	lateinit var imageLoader: ImageLoader

	@Inject
	lateinit var chameleon: Chameleon

	@Inject
	lateinit var userFeatureAllowanceChecker: UserFeatureAllowanceChecker

	/**
	 * Created on first access using the injected factory, so it can only be read after
	 * DaggerFragment has run injection in onAttach.
	 */
	private val viewModel: ContactedComposeViewModel by viewModels { factory }

	/**
	 * Passed into contactedContent so each item click reaches the view model.
	 */
	private val interactions: ListingItemInteractions = object : ListingItemInteractions {
		override fun onListingClicked(listing: Listing, position: Int) {
			(viewModel.navigator as ResultListCoordinator).navigateToExpose(listing.id, ExposeReferrer.Contacted, position)
		}

		override fun onDeleteClicked(listing: Listing) {
			// Do nothing.
		}

		override fun onMarkFavoriteClicked(listing: Listing, favored: Boolean) {
			// Do nothing.
		}

		// Contact and ask-location share one view-model call, differing only in the boolean flag
		// (false here, true below).
		override fun onContactClicked(listing: Listing) {
			viewModel.handleOpenContactForm(listing.id, false)
		}

		override fun onAskLocationClicked(listing: Listing) {
			viewModel.handleOpenContactForm(listing.id, true)
		}

		override fun onOneClickContactRequest(listing: Listing) {
			viewModel.handleOneClickContactRequest(listing)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(context = requireContext()).apply {
			val itemConfig = ListingWidgetConfig(false, false, false, true)
			setContent {
				// Composition locals let deeply nested listing composables read these dependencies
				// without passing them as parameters.
				CompositionLocalProvider(
					LocalUserFeatures provides userFeatureAllowanceChecker,
					LocalImageLoader provides imageLoader,
					LocalGlideRequestManager provides (imageLoader as GlideImageLoader).glide,
					LocalListingDesignVariant provides chameleon.get(ListingDesignConfig)
				) {
					// Recomposes whenever the LiveData emits; the value is nullable until the
					// first emission.
					val listItems = viewModel.listItems.observeAsState()
					CosmaTheme {
						contactedContent(itemConfig, interactions, listItems)
					}
				}
			}
		}
	}
}
