/*
 * Binds carousel items into card views for a RecyclerView. onCreateViewHolder inflates the card
 * layout, checks each required child in turn and wraps them in a binding held by a
 * CarouselItemViewHolder. onBindViewHolder then fills that holder from the entry at the same
 * position in the adapter's own items list. Each bind loads the picture and realtor logo through
 * image loaders, shows or hides the optional lines, and gives the item and a shared-element
 * transition target to the holder's click listener.
 */
package at.is24.mobile.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.common.image.GlideRequests
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.appendQueryParameter
import at.is24.mobile.common.image.appendQueryParameterUnsafe
import at.is24.mobile.common.image.getGalleryImagePixelHeight
import at.is24.mobile.common.image.load
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.expose.databinding.ExposeSectionToursBinding
import at.is24.mobile.log.Logger

import com.bumptech.glide.Glide

internal class CarouselAdapter(
    private val listener: CarouselAndroidViewClickListener,
    private val imageLoader: ImageLoader
) : ListAdapter<CarouselItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Item count and binding both read this list, while the diff callback below only acts on lists
     * passed to the ListAdapter base through its own submission path.
     */
    var items: List<CarouselItem> = emptyList()

    companion object {
        // Two items count as the same entry when their ids match, and as unchanged only when the
        // whole items compare equal with ==.
        private val diffCallback = object : DiffUtil.ItemCallback<CarouselItem>() {
            override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CarouselItem,
                newItem: CarouselItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.expose_card_carousel_item, parent, false)
        // missingId always holds the id of the view about to be looked up, so a failed lookup
        // leaves it naming that view; for example, if the address line is found but info line one
        // is not, the exception names carousel_item_infoline_one.
        var missingId = R.id.carousel_item_address_line
        val addressLine = ViewBindings.findChildViewById<TextView>(view, R.id.carousel_item_address_line)
        if (addressLine != null) {
            missingId = R.id.carousel_item_infoline_one
            val infoLineOne = ViewBindings.findChildViewById<TextView>(view, R.id.carousel_item_infoline_one)
            if (infoLineOne != null) {
                missingId = R.id.carousel_item_infoline_two
                val infoLineTwo = ViewBindings.findChildViewById<TextView>(view, R.id.carousel_item_infoline_two)
                if (infoLineTwo != null) {
                    missingId = R.id.carousel_item_new
                    val newLabel = ViewBindings.findChildViewById<TextView>(view, R.id.carousel_item_new)
                    if (newLabel != null) {
                        missingId = R.id.carousel_item_picture
                        val picture = ViewBindings.findChildViewById<ImageView>(view, R.id.carousel_item_picture)
                        if (picture != null) {
                            missingId = R.id.carousel_item_realtor_logo
                            val realtorLogo =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.carousel_item_realtor_logo)
                            if (realtorLogo != null) {
                                // Reached only when all six children were found; the root view
                                // must also be a LinearLayout, or the cast throws.
                                val binding = ExposeSectionToursBinding(
                                    view as LinearLayout,
                                    addressLine,
                                    infoLineOne,
                                    infoLineTwo,
                                    newLabel,
                                    picture,
                                    realtorLogo
                                )
                                return CarouselItemViewHolder(binding, listener, imageLoader)
                            }
                        }
                    }
                }
            }
        }
        // Every child view is required; report the first one that was not found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A position outside items leaves the holder as it was, with nothing rebound.
        items.getOrNull(position)?.let { item ->
            val holder = viewHolder as CarouselItemViewHolder
            val binding = holder.binding
            val carouselItemPicture = binding.exposeTour360Separator as ImageView

            // Request the picture at half the gallery image height
            val pictureUrl = if (item.pictureUrl != null) {
                try {
                    // For example, a gallery image height of 800 px requests h=400. Any exception
                    // here is logged, and the picture is then loaded with a null URL, the same as
                    // for an item without a picture.
                    val height = getGalleryImagePixelHeight(holder.itemView.resources) / 2
                    appendQueryParameter(item.pictureUrl, "h", height.toString())
                } catch (e: Exception) {
                    Logger.e(e, "could not load url '%s'", item.pictureUrl)
                    null
                }
            } else {
                null
            }
            carouselItemPicture.load(holder.imageLoader, pictureUrl, CarouselItemViewHolder.imageLoaderOptions)

            (binding.exposeTourVideoContainer as TextView).visibility =
                if (item.isNew && !item.isMarkedRead) View.VISIBLE else View.GONE
            (binding.exposeTourVideoTitle as TextView).text = item.infoLine

            val attributes = item.attributes
            val infoLineTwo = binding.exposeTour360Container as TextView
            // Attributes are joined by two tab characters, so ["3 rooms", "80 m²"] shows as "3
            // rooms", two tabs, "80 m²"; with no attributes the line is hidden rather than left
            // blank.
            if (attributes.isNotEmpty()) {
                infoLineTwo.visibility = View.VISIBLE
                infoLineTwo.text = attributes.joinToString("\t\t")
            } else {
                infoLineTwo.visibility = View.GONE
            }
            binding.exposeTour360Title.text = item.addressLine

            val carouselItemRealtorLogo = binding.exposeTourVideoSeparator as ImageView
            val realtorLogoUrl = item.realtorLogoUrl
            // Holders are recycled, so clearing the Glide request stops an earlier or still
            // pending logo load from showing in a view whose current item has no logo.
            if (realtorLogoUrl == null) {
                carouselItemRealtorLogo.visibility = View.GONE
                Glide.with(carouselItemRealtorLogo.context).clear(carouselItemRealtorLogo)
            } else {
                carouselItemRealtorLogo.visibility = View.VISIBLE
                // The logo height in pixels is appended to the URL, and dontTransform tells Glide
                // not to apply any transformation to the loaded image.
                val logoHeight = carouselItemRealtorLogo.resources
                    .getDimensionPixelSize(R.dimen.carousel_item_realtor_logo_height)
                val requests = Glide.with(carouselItemRealtorLogo.context) as GlideRequests
                requests.load(appendQueryParameterUnsafe(realtorLogoUrl, "" + logoHeight))
                    .dontTransform()
                    .into(carouselItemRealtorLogo)
            }

            // The click listener stays with the holder across binds, so its item and transition
            // target must be replaced each time, or a click would act on the previously bound
            // item.
            val clickListener = holder.clickListener
            clickListener.item = item
            // Runs on every bind, so the same id can be reported more than once as a card is
            // rebound.
            holder.listener.onItemShown(item.id)

            // For id 42 and section tag "tours" this gives exposeTransitionImage:42:tours. The
            // same string is set on the view and in TransitionElements so that the two match.
            val transitionName = "exposeTransitionImage:" + item.id + ":" + item.sectionTag
            ViewCompat.setTransitionName(carouselItemPicture, transitionName)
            clickListener.transitionElements = TransitionElements(carouselItemPicture, transitionName)
        }
    }
}
