/*
 * Shows an expose's media full-screen with ads mixed in, and hands the last viewed image index
 * back to the caller. onCreate reads the Input extra, builds the item list and records in
 * GalleryIndexer where each image sits in that list. It then picks a start position and sets the
 * Compose content. The widget feeds scroll positions back through updateScrollingPosition into the
 * same indexer. Back navigation and onSaveInstanceState read it again through
 * findBestGalleryIndex.
 */
package at.is24.mobile.expose.activity.fullscreengallery

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManager
import at.is24.android.advertisements.models.AdModels
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.BaseExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryItem
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryItemType
import at.is24.mobile.expose.composables.localprovider.LocalAds
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class ExposeGalleryActivity : BaseExposeActivity() {

    private val galleryIndexer = GalleryIndexer()

    private lateinit var items: MutableList<OverviewGalleryItem>

    @Inject
    lateinit var contactButtonLogic: ContactButtonLogic
    @Inject
    lateinit var adsManager: CachedAdsManager
    @Inject
    lateinit var exposeReporter: ExposeReporter
    @Inject
    lateinit var firebaseScreenViewReporter: FirebaseScreenViewReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        val transparent = ResourcesCompat.getColor(resources, R.color.transparent, null)
        // A dark bar style with a transparent color lets the gallery draw behind the system bars
        // with light bar icons.
        enableEdgeToEdge(SystemBarStyle.dark(transparent))
        super.onCreate(savedInstanceState)

        exposeReporter.report(ExposeReportingData.EXPOSE_PICTURE_FULLSCREEN)
        exposeReporter.report(FirebaseReportingEvent("expose_fullscreen_opened"))
        firebaseScreenViewReporter.trackScreenViewEvent("ExposeGallery", "ExposeGalleryActivity")

        // Configured before preload further down, which uses the same manager with this activity.
        adsManager.configureWithActivity(this)

        val media = intent.input.media

        // Must run before setContent, whose content collects contactButtonsViewState from this
        // logic; the scope follows this activity's lifecycle.
        contactButtonLogic.init(
            expose = intent.input.expose,
            contactTrigger = ContactTrigger.GALLERY,
            exposeReferrer = intent.input.referrer,
            managedCoroutineScope = LifecycleManagedCoroutineScope(lifecycleScope, lifecycle),
        )

        val urls = media.map { it.url }

        // With 5 urls, images fill positions 0–4, the middle ad is inserted at 3 giving
        // [M0,M1,M2,Ad,M3,M4], then the last ad is appended for 7 items. With 3 or 4 urls only the
        // middle ad is added, and below 3 none.
        items = urls
            .mapIndexed { i, url -> OverviewGalleryItem.Media(i, url, OverviewGalleryItemType.IMAGE) }
            .toMutableList<OverviewGalleryItem>()
            .apply {
                // ad placement depends on the number of images, not on the list already holding ads
                if (urls.size >= 3) add(3, OverviewGalleryItem.Ad(AdModels.EXPOSE_GALLERY_MIDDLE))
                if (urls.size >= 5) add(OverviewGalleryItem.Ad(AdModels.EXPOSE_GALLERY_LAST))

                // Maps each image index to its list position and skips ads, so in the 5-url case
                // image 3 maps to 4 and image 4 to 5.
                forEachIndexed { index, item ->
                    if (item is OverviewGalleryItem.Media) {
                        galleryIndexer.saveIndexPosition(item.index, index)
                    }
                }
            }

        // A saved index from a recreated activity wins over the one passed in. With no urls the
        // range is 0..-1 and coerceIn throws.
        val startIndex = (savedInstanceState?.getInt("index") ?: intent.input.galleryIndex)
            .coerceIn(0, urls.size - 1)

        val adModels = items.filterIsInstance<OverviewGalleryItem.Ad>().map { ad -> ad.adModel }
        adsManager.preload(this, adModels)

        // Turns the image index into a list position that accounts for inserted ads; when this is
        // null, the raw startIndex is used below.
        val scrollingPosition = galleryIndexer.getScrollPosition(startIndex)

        setContent {
            CompositionLocalProvider(LocalAds provides adsManager) {
                // Each new view state recomposes the widget.
                val contactButtonsViewState by contactButtonLogic.contactButtonsViewState.collectAsStateWithLifecycle()

                FullScreenGalleryWidget(
                    items = items,
                    galleryIndex = scrollingPosition ?: startIndex,
                    updatePosition = ::updateScrollingPosition,
                    contactButtonsViewState = contactButtonsViewState,
                    goBack = ::finishWithCurrentPosition,
                )
            }
        }

        // Routes back presses through the same path as the close button, so a result is always set
        // before finishing.
        onBackPressedDispatcher.addCallback(this) { finishWithCurrentPosition() }
    }

    /**
     * Receives list positions from the widget, ads included.
     */
    private fun updateScrollingPosition(position: Int) {
        galleryIndexer.saveLastKnownScrollPosition(position)
    }

    private fun finishWithCurrentPosition() {
        val result = Intent()
        val resultIndex = galleryIndexer.findBestGalleryIndex()
        // An index of 0 is sent as an intent without the "result" extra.
        if (resultIndex != 0) {
            result.putExtra("result", Result(galleryIndex = resultIndex))
        }
        setResult(RESULT_OK, result)
        finishAfterTransition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same "index" key that onCreate reads back.
        outState.putInt("index", galleryIndexer.findBestGalleryIndex())
    }

    override fun finish() {
        super.finish()
        // No enter animation; expose_gallery_exit plays as the exit.
        overridePendingTransition(
            /* enterAnim = */ 0,
            /* exitAnim =  */ R.anim.expose_gallery_exit,
        )
    }

    /**
     * Parcelable payload placed in the result intent under "result".
     */
    @Parcelize
    data class Result(
        val galleryIndex: Int,
    ) : Parcelable

    @Parcelize
    data class Input(
        val expose: BaseExpose,
        val media: List<MediaAttachment>,
        val galleryIndex: Int,
        val referrer: ExposeReferrer,
    ) : Parcelable

    companion object {
        /**
         * Reads and writes Input on an Intent under a single extra key, used both to start this
         * screen and in onCreate.
         */
        var Intent.input by intentExtra<Input>("ExposeGalleryActivity.input")
    }
}
