/*
 * Shows a horizontal, one-page-at-a-time RecyclerView gallery of image URLs. When not in edit
 * mode, init installs the layout manager, a pager snap helper, a line indicator decoration and a
 * scroll listener. The adapter loads each URL through ImageLoader, adding an h parameter with the
 * gallery pixel height. With no URLs it shows a single placeholder item. galleryReadyListener
 * fires at most once: on the first finished load, or when the placeholder is bound. Tapping an
 * item scrolls to it and reports the position to galleryClickListener. UrlStringDiffUtilCallback
 * matches old and new URL lists by string equality.
 */
package at.is24.mobile.expose.section.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.`FastScroller$2`
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.view.LinePagerIndicatorRecyclerViewItemDecoration

import com.adcolony.sdk.o

import okio.Options

import okio.getAttributeColor

class ExposeRecyclingGalleryView(ctx: Context, attr: AttributeSet?) : RecyclerView(ctx, attr) {

    var galleryClickListener: ((Int) -> Unit)? = null
    var galleryScrollListener: ((Int) -> Unit)? = null

    /**
     * The getter returns the first fully visible item. That is -1 (NO_POSITION) when no item is
     * fully visible, for example mid-swipe.
     */
    var galleryItemPosition: Int
        get() = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        set(value) {
            Logger.d("scrolling gallery to position $value")
            // Negative values are clamped, so writing back a -1 read scrolls to 0. This relies on
            // init having set a layout manager, which does not happen in edit mode.
            layoutManager!!.scrollToPosition(value.coerceAtLeast(0))
        }

    private var initialized = false

    init {
        // The layout preview skips all setup, so it gets no layout manager or decorations.
        if (!isInEditMode) {
            layoutAnimation = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
                // Only affects prefetching when this gallery is nested inside another
                // RecyclerView; one item is enough because a single page shows at a time.
                initialPrefetchItemCount = 1
            }
            // Snaps each fling or drag to exactly one item, which gives the paging behaviour.
            PagerSnapHelper().attachToRecyclerView(this)
            addItemDecoration(
                LinePagerIndicatorRecyclerViewItemDecoration(
                    activeColor = getAttributeColor(R.attr.colorPrimary, context),
                    passiveColor = ContextCompat.getColor(context, R.color.brand_light_gray),
                    linePagerIndicatorHeight = ctx.resources.getDimension(R.dimen.expose_gallery_scrollbar_height),
                )
            )
            addOnScrollListener(`FastScroller$2`(this, 3))
        }
    }

    private class GalleryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
    }

    /**
     * fills the gallery with url pictures.
     */
    class ExposeRecyclingGalleryViewAdapter(
        private val galleryView: ExposeRecyclingGalleryView,
        private val imageLoader: ImageLoader,
        private var galleryReadyListener: (() -> Unit)?,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Assigning a new list does not notify the adapter by itself. The caller must dispatch the
         * change, for example by comparing old and new lists with UrlStringDiffUtilCallback.
         */
        var imageUrls: List<String> = emptyList()
        val isFullscreen: Boolean = false

        /**
         * Computed once per adapter and kept as a string, ready to be used as a query parameter
         * value.
         */
        private val galleryImageHeight = Options.getGalleryImagePixelHeight(galleryView.resources).toString()

        /**
         * After the first successful load, the ready listener is cleared, so later loads don't
         * call it again. Failed loads never call it.
         */
        private val imageLoaderCallback = object : ImageLoader.Callback {

            override fun onFinishImageLoading() {
                galleryReadyListener?.invoke()
                galleryReadyListener = null
            }

            override fun onLoadFailed() = Unit
        }

        /**
         * An empty list still reports one item so the placeholder has a slot. For example, 0 URLs
         * gives a count of 1, and 3 URLs gives 3.
         */
        override fun getItemCount(): Int {
            val count = imageUrls.size
            return if (count == 0) 1 else count
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as GalleryItemViewHolder
            val imageCount = imageUrls.size
            with(itemHolder.imageView) {
                // A position past the end can only occur for an empty list, and then only at
                // position 0.
                if (position < imageCount) {
                    val url = if (isFullscreen) imageUrls[position] else Options.appendQueryParameter(
                        imageUrls[position],
                        "h",
                        galleryImageHeight
                    )
                    imageLoader.loadImageInto(this, url, if (isFullscreen) imageOptionsFullscreen else imageOptions, imageLoaderCallback)
                    if (!isFullscreen) {
                        // The click listener is set on every bind, so a recycled holder always
                        // reports its current position. Scrolling happens before the listener is
                        // notified.
                        itemHolder.itemView.setOnClickListener {
                            galleryView.galleryItemPosition = position
                            galleryView.galleryClickListener?.invoke(position)
                        }
                    }
                } else if (position == 0) {
                    // No image load starts here, so the ready listener is fired and cleared
                    // directly. Otherwise an empty gallery would never signal that it is ready.
                    setImageResource(R.drawable.property_no_image)
                    galleryReadyListener?.invoke()
                    galleryReadyListener = null
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GalleryItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        if (isFullscreen) R.layout.expose_section_gallery_item_fullscreen else R.layout.expose_card_gallery_item,
                        parent,
                        false
                    )
            )
        }
    }

    class UrlStringDiffUtilCallback(
        private val oldSections: List<String>,
        private val newSections: List<String>,
    ) : o() {
        /**
         * Items match when their URL strings are equal. areContentsTheSame always returns true, so
         * a kept URL never counts as changed.
         */
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldSections[oldPosition] == newSections[newPosition]
        }

        override fun getOldListSize(): Int {
            return oldSections.size
        }

        override fun getNewListSize(): Int {
            return newSections.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Card images are cropped to fill their slot. Fullscreen images use FIT_CENTER to show the
         * whole picture. Both fall back to CENTER_INSIDE when loading fails.
         */
        val imageOptions = ImageLoaderOptions(
            placeholderId = R.drawable.img_loading_background,
            fallbackId = R.drawable.property_no_image,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            failureScaleType = ImageView.ScaleType.CENTER_INSIDE
        )

        val imageOptionsFullscreen = ImageLoaderOptions(
            placeholderId = R.drawable.img_loading,
            fallbackId = R.drawable.img_broken,
            scaleType = ImageView.ScaleType.FIT_CENTER,
            failureScaleType = ImageView.ScaleType.CENTER_INSIDE
        )
    }
}
