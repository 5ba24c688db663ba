/*
 * Builds the overview gallery's list of pictures, tour entries and ads for an activity, and
 * handles taps and the results of the screens those taps open. bind must run first. It stores the
 * activity, pictures and expose, and builds the item list. It then records in galleryIndexer where
 * each picture lands in the list, and submits the list, which an adapter observer answers by
 * scrolling to the starting position. Picture taps launch the full-screen gallery with request
 * code 3593, and its result is mapped back through galleryIndexer to a list position. unbind drops
 * the activity, so later clicks and results do nothing.
 */
package at.is24.mobile.expose.activity.overviewgallery

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.android.advertisements.models.AdModels
import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.section.tours.ToursNavigation
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.expose.activity.fullscreengallery.GalleryIndexer

internal class OverviewGalleryPresenter(
    private val navigator: OverviewGalleryActivity,
    private val toursNavigation: ToursNavigation,
    private val exposeReferrer: ExposeReferrer,
    private val firebaseScreenViewReporter: FirebaseScreenViewReporter
) {

    /**
     * Empty until bind, and handed whole to the full-screen gallery together with the tapped
     * picture's index.
     */
    private var pictures: List<MediaAttachment> = emptyList()
    private var view: OverviewGalleryActivity? = null
    val galleryIndexer = GalleryIndexer()
    /**
     * Set by bind, and reading it earlier throws; the click handlers return before reaching it
     * when no view is bound.
     */
    private lateinit var expose: BaseExpose

    fun bind(
        view: OverviewGalleryActivity,
        pictures: List<MediaAttachment>,
        selectedGalleryIndex: Int,
        lastScrollPosition: Int?,
        expose: BaseExpose,
    ) {
        this.view = view
        this.pictures = pictures
        this.expose = expose

        val hasVideo = expose.has(ExposeCriteria.TOUR_VIDEO_URL)
        val hasVirtualTour = expose.has(ExposeCriteria.TOUR_VIRTUAL_URL)

        firebaseScreenViewReporter.trackScreenViewEvent("ExposeOverviewGallery", "ExposeOverviewGallery")

        // Counts up across the map, so each picture's Media index equals its position in pictures,
        // before tour entries or ads shift list positions.
        var pictureIndex = 0
        val items = mutableListOf<OverviewGalleryItem>().apply {

            addAll(pictures.map { OverviewGalleryItem.Media(pictureIndex++, it.url, OverviewGalleryItemType.IMAGE) })

            if (hasVideo || hasVirtualTour) {
                // Tour entries show the title picture, else the first picture, else an empty URL
                // when there are no pictures.
                val sampleImageUrl = pictures.find { it.isTitlePicture }?.url
                    ?: pictures.firstOrNull()?.url
                    ?: ""

                if (hasVideo) {
                    add(
                        index = 0,
                        element = OverviewGalleryItem.Media(0, sampleImageUrl, OverviewGalleryItemType.VIDEO)
                    )
                }
                // Virtual Tour goes in front of the video if both are available
                if (hasVirtualTour) {
                    add(
                        index = 0,
                        element = OverviewGalleryItem.Media(0, sampleImageUrl, OverviewGalleryItemType.VIRTUAL_TOUR)
                    )
                }
            }

            // Add the ads
            if (size >= 3) {
                add(index = 3, element = MIDDLE_ADD)
            }
            if (size >= 6) {
                add(END_ADD)
            }

        }

        // Maps picture index to list position. For example, a tour, a video and three pictures
        // give [tour, video, p0, ad, p1, p2, ad], so p1 is saved at 4.
        for ((index, item) in items.withIndex()) {
            if (item is OverviewGalleryItem.Media && item.mediaType == OverviewGalleryItemType.IMAGE) {
                galleryIndexer.saveIndexPosition(item.index, index)
            }
        }

        val scrollPositionFromPictures = galleryIndexer.getScrollPosition(selectedGalleryIndex)
        // A restored position wins over the selected picture's position, and 0 is used when the
        // selected index has no saved position.
        val initialScrollPosition = lastScrollPosition ?: scrollPositionFromPictures ?: 0
        galleryIndexer.saveLastKnownScrollPosition(initialScrollPosition)

        // Scroll to the initial position once the items are in the list
        view.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // It is registered before submitList, so the scroll runs once the list's items are
            // inserted, and again on every range insertion the adapter reports.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                view.scrollToImageAtPosition(initialScrollPosition)
            }
        })

        // Only the ad slots kept by the size checks are passed to the ads manager, and they are
        // passed before the list is submitted.
        val adModels = items.filterIsInstance<OverviewGalleryItem.Ad>().map { it.adModel }
        view.adsManager.preload(view, adModels)

        view.adapter.submitList(items)
    }

    /**
     * Returns the last position given to updateScrollingPositionIndex, or else the initial
     * position that bind saved.
     */
    fun getSelectedImageScrollPosition() = galleryIndexer.lastKnownScrollPosition

    fun unbind() {
        // Only the view is dropped; pictures and expose stay until a later bind replaces them.
        view = null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Result of the full screen gallery
            requestCode == 3593 && resultCode == Activity.RESULT_OK -> {
                data?.extras?.getParcelable<ExposeGalleryActivity.Result>("result")?.let {
                    // galleryIndex is a picture index and is translated to a list position; an
                    // index that was never saved leaves the list where it is.
                    val position = galleryIndexer.getScrollPosition(it.galleryIndex)
                    if (position != null) view?.scrollToImageAtPosition(position)
                }
            }
            // Result of the contact form
            requestCode == 12545 && resultCode == Activity.RESULT_OK -> {
                // The snackbar text depends on whether ContactFormFragment reports the request as
                // added to the shortlist.
                if (ContactFormFragment.requestWasAddedToShortlist(data)) {
                    view?.snackbarView?.showSnackbar(R.string.expose_contact_favorite_saved)
                } else {
                    view?.snackbarView?.showSnackbar(R.string.expose_contact_send_msg)
                }
            }
        }
    }

    /** A tapped picture opens the full-screen gallery on it; its result scrolls this list back. */
    fun onImageClicked(clickedView: View) {
        val item = clickedItem(clickedView) as? OverviewGalleryItem.Media ?: return
        val activity = view ?: return
        val intent = Intent(activity, ExposeGalleryActivity::class.java)
        // Passes item.index, the position within pictures rather than the list position, because
        // the full-screen gallery is given only the pictures list.
        with(ExposeGalleryActivity) { intent.input = ExposeGalleryActivity.Input(expose, pictures, item.index, exposeReferrer) }
        activity.startActivityForResult(intent, 3593)
    }

    /** The video or virtual-tour entry in front of the pictures opens the tour viewer. */
    fun onVideoClicked(clickedView: View) {
        val item = clickedItem(clickedView) as? OverviewGalleryItem.Media ?: return
        // Any media entry that is not VIDEO is treated as the virtual tour.
        if (item.mediaType == OverviewGalleryItemType.VIDEO) {
            toursNavigation.navigateToVideo(expose.require<String>(ExposeCriteria.TOUR_VIDEO_URL), expose, exposeReferrer)
        } else {
            toursNavigation.navigateToVirtualTour(expose.require<String>(ExposeCriteria.TOUR_VIRTUAL_URL), expose, exposeReferrer)
        }
    }

    private fun clickedItem(clickedView: View): OverviewGalleryItem? {
        val activity = view ?: return null
        val holder = activity.binding.recyclerView.findContainingViewHolder(clickedView) ?: return null
        // bindingAdapterPosition is NO_POSITION (-1) for a holder not bound to the adapter, and
        // getOrNull turns that, or any stale position, into null.
        return activity.adapter.currentList.getOrNull(holder.bindingAdapterPosition)
    }

    fun updateScrollingPositionIndex(newScrollPosition: Int) {
        // Overwrites the position that bind seeded, so getSelectedImageScrollPosition reflects the
        // latest call.
        galleryIndexer.saveLastKnownScrollPosition(newScrollPosition)
    }

    private companion object {
        /**
         * These are single shared instances reused by every bind, so any fetchState set on them
         * carries over between binds.
         */
        val MIDDLE_ADD = OverviewGalleryItem.Ad(AdModels.EXPOSE_GALLERY_MIDDLE)
        val END_ADD = OverviewGalleryItem.Ad(AdModels.EXPOSE_GALLERY_LAST)
    }
}
