/*
 * Shows a header row followed by one row per draft listing in a RecyclerView, and gives drafts in
 * either fraud state a separate layout. New data comes in through addHeaderAndSubmitList, which
 * builds the item list on a background coroutine and passes it to ListAdapter on the main thread.
 * DiffCallback then matches old and new rows by id. The three view-type constants link
 * getItemViewType, onCreateViewHolder and onBindViewHolder: the type chosen for a position decides
 * which layout is inflated and which holder binds it. Child views are found by id and wrapped into
 * the generated binding classes by hand, and inflation stops with an error if a layout lacks one
 * of them.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.offer.api.DraftState
import at.is24.mobile.offer.databinding.OfferListingItemBinding
import at.is24.mobile.offer.databinding.OfferListingFraudItemBinding
import at.is24.mobile.offer.databinding.OfferListingHeaderBinding
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import at.is24.mobile.ui.view.ButtonWithPressAnimation

import com.valmelix.chameleon.Chameleon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The image loader and interaction listener go to every row holder, while chameleon reaches only
 * the fraud holder.
 */
class OfferMyListingsAdapter(
    private val imageLoader: GlideImageLoader,
    private val interactionListener: MyListingInteractionDispatcher,
    private val chameleon: Chameleon
) : ListAdapter<OfferAdapterItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Runs list building off the main thread on the Default dispatcher, with failures labelled
     * through withErrorLogger.
     */
    private val adapterScope: CoroutineScope =
        CoroutineScope(Dispatchers.Default) withErrorLogger "Error in OfferMyListingsAdapter"

    /**
     * Holds the most recent submission so a newer call can cancel one still in flight.
     */
    private var submitJob: Job? = null

    fun addHeaderAndSubmitList(viewState: OfferMyListingsViewState) {
        // Cancelling first keeps an older list from arriving after a newer one; a cancelled job
        // that has not yet entered withContext never calls submitList.
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            // The header always takes position 0, so drafts fill positions 1 to n; three drafts
            // produce four items.
            val items = listOf(OfferAdapterItem.Header(viewState.listMessage)) +
                    viewState.list.map { OfferAdapterItem.Draft(it) }

            // submitList is called on the main thread; ListAdapter then computes the diff against
            // the current list itself.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    /**
     * Example: for [Header, Draft(INACTIVE_FRAUD), Draft(other state)], the types are 0, 2 and 1.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is OfferAdapterItem.Draft -> when (item.state) {
            // Only these two states pick the fraud layout; every other draft state uses the
            // standard listing layout.
            DraftState.FRAUD_CONFIRMED,
            DraftState.INACTIVE_FRAUD
            -> VIEW_TYPE_LISTING_FRAUD
            else -> VIEW_TYPE_LISTING
        }
        is OfferAdapterItem.Header -> VIEW_TYPE_HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is MyListingItemViewHolder -> {
                // The cast depends on getItemViewType and onCreateViewHolder pairing this holder
                // type with Draft items; a mismatch throws ClassCastException.
                holder.bind((getItem(position) as OfferAdapterItem.Draft).draft)
            }

            holder is OfferMyListingHeaderViewHolder -> {
                val item = getItem(position) as OfferAdapterItem.Header
                with(holder.binding) {
                    // A resource id of 0 means "no message": the message view is hidden and setText
                    // is skipped, since setText(0) would fail the resource lookup.
                    emptyText.isVisible = item.listMessageTextResId != 0
                    // The resource id is checked before setText is called with it.
                    if (item.listMessageTextResId != 0) {
                        emptyText.setText(item.listMessageTextResId)
                    }
                }
            }
        }
    }

    /**
     * Each branch inflates without attaching to the parent, since RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.offer_listing_header, parent, false)
            // Lookups whose result is not kept still make inflation fail if that view is absent
            // from the layout.
            val button = view.requireChildView<ButtonWithPressAnimation>(R.id.button)
            val emptyText = view.requireChildView<TextView>(R.id.empty_text)
            // The root cast requires offer_listing_header to have a LinearLayout at its root; any
            // other root throws ClassCastException here.
            OfferMyListingHeaderViewHolder(
                binding = OfferListingHeaderBinding(view as LinearLayout, button, emptyText),
                interactionListener
            )
        }

        VIEW_TYPE_LISTING -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.offer_listing_item, parent, false)
            val address = view.requireChildView<TextView>(R.id.address)
            val buttonGhost = view.requireChildView<Button>(R.id.button_ghost)
            val buttonText = view.requireChildView<Button>(R.id.button_text)
            view.requireChildView<Guideline>(R.id.guide_end)
            view.requireChildView<Guideline>(R.id.guide_start)
            val lastUpdatedContent = view.requireChildView<TextView>(R.id.last_updated_content)
            view.requireChildView<TextView>(R.id.last_updated_label)
            val objectArea = view.requireChildView<TextView>(R.id.object_area)
            val objectId = view.requireChildView<TextView>(R.id.object_id)
            val objectRooms = view.requireChildView<TextView>(R.id.object_rooms)
            val objectType = view.requireChildView<TextView>(R.id.object_type)
            val onlineSinceContent = view.requireChildView<TextView>(R.id.online_since_content)
            val onlineSinceLabel = view.requireChildView<TextView>(R.id.online_since_label)
            val onlineTillContent = view.requireChildView<TextView>(R.id.online_till_content)
            view.requireChildView<TextView>(R.id.online_till_label)
            val price = view.requireChildView<TextView>(R.id.price)
            val stateBullet = view.requireChildView<ImageView>(R.id.state_bullet)
            view.requireChildView<Barrier>(R.id.state_label_barrier)
            val title = view.requireChildView<TextView>(R.id.title)
            // Here the layout root must be a FrameLayout, and the child views are passed in the
            // order the binding constructor expects.
            OfferMyListingViewHolder(
                binding = OfferListingItemBinding(
                    view as FrameLayout,
                    address,
                    buttonGhost,
                    buttonText,
                    lastUpdatedContent,
                    objectArea,
                    objectId,
                    objectRooms,
                    objectType,
                    onlineSinceContent,
                    onlineSinceLabel,
                    onlineTillContent,
                    price,
                    stateBullet,
                    title
                ),
                imageLoader = imageLoader,
                interactionListener = interactionListener,
                resources = parent.resources
            )
        }

        VIEW_TYPE_LISTING_FRAUD -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.offer_listing_fraud_item, parent, false)
            val details = view.requireChildView<TextView>(R.id.details)
            view.requireChildView<Guideline>(R.id.guide_text_end)
            view.requireChildView<Guideline>(R.id.guide_text_start)
            view.requireChildView<TextView>(R.id.hint)
            val title = view.requireChildView<TextView>(R.id.title)
            view.requireChildView<ImageView>(R.id.warning_icon)
            // The fraud layout uses the same loader and listener as ordinary listings, and only
            // its title and details are kept in the binding.
            OfferMyListingFraudViewHolder(
                binding = OfferListingFraudItemBinding(view as FrameLayout, details, title),
                imageLoader = imageLoader,
                interactionListener = interactionListener,
                resources = parent.resources,
                chameleon
            )
        }

        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    // Looks up a required child of an inflated layout, failing with the missing view's resource name.
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Matching by id lets a row whose content changed be rebound in place instead of removed and
     * re-inserted; areContentsTheSame then decides whether a rebind is needed.
     */
    object DiffCallback : DiffUtil.ItemCallback<OfferAdapterItem>() {

        override fun areItemsTheSame(
            oldItem: OfferAdapterItem,
            newItem: OfferAdapterItem,
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: OfferAdapterItem,
            newItem: OfferAdapterItem
        ) = oldItem == newItem
    }

    companion object {
        /**
         * These values must stay distinct, because each one selects both a layout and a holder
         * class.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_LISTING = 1
        private const val VIEW_TYPE_LISTING_FRAUD = 2
    }
}
