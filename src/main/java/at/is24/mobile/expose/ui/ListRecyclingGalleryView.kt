/*
 * A horizontal gallery built on RecyclerView that snaps page by page. showImages creates or reuses
 * the inner adapter and hands it the image URLs, with title pictures first or a single fallback.
 * It also passes the current preloader and can scroll to a requested item. The adapter adds an "h"
 * query parameter to each URL, loads it through ImageLoader, may preload the next URL, and shows a
 * no_image placeholder page when there are no URLs. When scrolling settles, galleryScrollListener
 * gets the first fully visible position, and a tap on an item sends its position to
 * galleryClickListener.
 */
package at.is24.mobile.expose.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.common.image.GlideRecyclerViewPreloader
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.appendQueryParameter
import at.is24.mobile.ui.NonPredictiveLinearLayoutManager
import at.is24.mobile.ui.view.LinePagerIndicatorRecyclerViewItemDecoration

class ListRecyclingGalleryView(ctx: Context, attr: AttributeSet?) : RecyclerView(ctx, attr) {

    /**
     * The adapter gets this value only during showImages, so a later assignment has no effect
     * until showImages runs again.
     */
    var preloader: GlideRecyclerViewPreloader<String>? = null
    var galleryClickListener: ((position: Int) -> Unit)? = null
    /**
     * Called each time scrolling settles, and only when some item is completely visible.
     */
    internal var galleryScrollListener: ((position: Int) -> Unit)? = null

    init {
        layoutManager = NonPredictiveLinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            // let RecyclerView's prefetching prefetch one item ahead
            setInitialPrefetchItemCount(1)
        }

        // Snapping lets each scroll settle on a single aligned item, which the idle check below
        // relies on to find a completely visible one.
        PagerSnapHelper().attachToRecyclerView(this)
        // show line pager indicator
        addItemDecoration(
            LinePagerIndicatorRecyclerViewItemDecoration(
                activeIndicatorColor = context.getAttributeColor(R.attr.colorPrimary),
                indicatorColor = ContextCompat.getColor(context, R.color.brand_light_gray),
                indicatorHeight = ctx.resources.getDimension(R.dimen.expose_gallery_scrollbar_height),
            ),
        )

        addOnScrollListener(
            object : OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == SCROLL_STATE_IDLE) {
                        val currentItem =
                            (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        // While no item is fully visible, the lookup returns NO_POSITION, and no
                        // callback is sent.
                        if (currentItem != RecyclerView.NO_POSITION) {
                            galleryScrollListener?.invoke(currentItem)
                        }
                    }
                }
            },
        )
    }

    /** Scrolls the gallery to the given item position. */
    private fun setGalleryItemPosition(newItemPosition: Int) {
        Logger.d("scrolling gallery to position $newItemPosition")
        // Negative positions become 0, and positions past the end are passed on unchanged.
        layoutManager!!.scrollToPosition(newItemPosition.coerceAtLeast(0))
    }

    /**
     * Null when no item is completely visible or no holder is bound at that position.
     */
    val currentVisibleImageView: ImageView?
        get() = (findViewHolderForPosition(galleryItemPosition) as? AdapterViewHolder)?.imageView

    /**
     * Shows the attachment images with the title picture first, or the fallback image if there are none,
     * and scrolls to [currentItem].
     */
    fun showImages(
        mediaAttachments: List<MediaAttachment>,
        fallbackImageRef: String?,
        currentItem: Int,
        imageLoader: ImageLoader,
    ) {
        // The adapter is created only once, so calls after the first one ignore their imageLoader.
        if (adapter == null) {
            adapter = ListRecyclingGalleryViewAdapter(imageLoader)
        }

        // sortedBy is stable and puts false before true, so title pictures come first and the
        // others keep their order: for [A, T, B] with title T, the result is [T, A, B].
        val pictures =
            mediaAttachments
                .sortedBy { !it.isTitlePicture }
                .map { it.url }
                .ifEmpty {
                    // With no attachments and a null fallback, the list is empty and the adapter
                    // shows one no_image page.
                    listOfNotNull(fallbackImageRef)
                }

        (adapter as ListRecyclingGalleryViewAdapter).also {
            it.imageUrls = pictures
            it.preloader = preloader
        }.notifyDataSetChanged()

        // scroll only when not at the first item
        if (currentItem != 0) {
            // A currentItem of 0 causes no scroll, so a gallery already scrolled elsewhere stays
            // where it is.
            setGalleryItemPosition(currentItem)
        }
    }

    /** Obtain the current gallery image position. */
    val galleryItemPosition: Int
        get() {
            // Returns NO_POSITION (-1) while a scroll leaves no item fully visible.
            val current = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            return current
        }

    inner class ListRecyclingGalleryViewAdapter(private val imageLoader: ImageLoader) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var preloader: GlideRecyclerViewPreloader<String>? = null
        var imageUrls: List<String> = listOf()

        /** Returns the image url at [position] sized to the gallery image height. */
        fun getImageUrlForPosition(position: Int): String =
            imageUrls[position].appendQueryParameter(
                "h",
                context.resources.getGalleryImagePixelHeight().toString(),
            )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder =
            AdapterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.expose_card_gallery_item,
                    parent,
                    false,
                ),
            )

        /**
         * With zero URLs this still reports 1, so an empty gallery shows a placeholder page.
         */
        override fun getItemCount() = imageUrls.size.coerceAtLeast(1)

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            with(holder as AdapterViewHolder) {
                if (position < imageUrls.size) {
                    val sizedImageUrl = getImageUrlForPosition(position)

                    imageLoader.loadImageInto(imageView, sizedImageUrl, imageOptions, null)

                    // preload the next image unless this is the first item
                    if (position != 0 && position + 1 < imageUrls.size) {
                        preloader?.let {
                            val nextSizedImageUrl = getImageUrlForPosition(position + 1)
                            it.listPreloader.preloadItem(nextSizedImageUrl, 0, 0)
                        }
                    }
                } else if (position == 0) {
                    imageView.setImageResource(R.drawable.no_image)
                }

                // Set again on every bind, so a recycled holder reports the position it is bound
                // to now.
                holder.itemView.setOnClickListener { galleryClickListener?.invoke(position) }
            }
        }
    }

    class AdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
    }

    companion object {
        /**
         * Shared by every bound item and exposed to Java as a static field.
         */
        @JvmField
        val imageOptions = ImageLoaderOptions(
            R.drawable.img_loading_background,
            R.drawable.no_image,
            false,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
            false,
            false,
            null,
        )
    }
}
