/*
 * Shows an expose's media attachments as a scrolling list, vertical in portrait and horizontal
 * otherwise, with a toolbar menu and a contact button overlay. onCreate wires the adapter, layout
 * manager, menu presenter and contact logic, then binds the presenter with setup data read from
 * the launching intent. Scroll events feed the first visible position to the presenter, which also
 * supplies the position saved across recreation and the gallery index handed back to the caller.
 * The toolbar up arrow and the back callback both finish with a Result carrying that index.
 * SetupData and Result are hand-written Parcelables whose read order must mirror their write
 * order.
 */
package at.is24.mobile.expose.activity.overviewgallery

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.controls.recyclerview.SpaceItemDecoration
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.BaseExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.ExposeSnackbarView
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryActivityBinding
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryItemOverlayBinding
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.expose.footer.ContactButtonContent
import at.is24.mobile.expose.header.ExposeMenuPresenter
import at.is24.mobile.expose.header.MenuAndroidView
import at.is24.mobile.expose.ExposeHolder
import androidx.core.content.ContextCompat
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.contact.ContactTrigger
import com.google.android.material.appbar.AppBarLayout
import kotlin.LazyThreadSafetyMode

class OverviewGalleryActivity : BaseExposeActivity() {
    /**
     * Must be assigned before onCreate, which binds it and whose listeners call into it; onDestroy
     * unbinds it.
     */
    internal lateinit var presenter: OverviewGalleryPresenter

    /**
     * Must be assigned before onCreate, which configures it with this activity and hands it to the
     * adapter.
     */
    lateinit var adsManager: CachedAdsManager
    lateinit var imageLoader: GlideImageLoader
    lateinit var contactButtonLogic: ContactButtonLogic
    lateinit var exposeMenuPresenter: ExposeMenuPresenter
    /**
     * Created in onCreate, not supplied from outside; InitialScrollObserver reaches it through
     * this field to unregister itself.
     */
    internal lateinit var adapter: OverviewGalleryAdapter

    /**
     * Inflated on first access without synchronization, so it must only be touched from one
     * thread; setContentView in onCreate is its first use.
     */
    val binding: ExposeOverviewGalleryActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ExposeOverviewGalleryActivityBinding.inflate(layoutInflater)
    }

    /**
     * Lazy so the binding exists first; onCreate binds and onDestroy unbinds this same instance.
     */
    private val menuView by lazy { MenuAndroidView(binding.toolbar) }

    internal val snackbarView by lazy { ExposeSnackbarView(binding.coordinator) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any view lookups below, since it also triggers the binding's inflation.
        setContentView(binding.root)

        adsManager.configureWithActivity(this)

        // Its click does the same as the back callback at the end of onCreate: it returns the best
        // visible gallery index to the caller.
        val upArrow = ImageButton(this).apply {
            setImageResource(R.drawable.brand_back_charcoal)
            background = ContextCompat.getDrawable(this@OverviewGalleryActivity, R.drawable.ripple_unbound)
            setOnClickListener {
                val resultIntent = Intent()
                val bestVisibleGalleryIndex = presenter.galleryIndexer.findBestGalleryIndex()
                resultIntent.putExtra(EXTRA_RESULT, Result(bestVisibleGalleryIndex))
                setResult(Activity.RESULT_OK, resultIntent)
                // Runs the reverse of the enter transition before the activity finishes.
                finishAfterTransition()
            }
            setPadding(0, 0, 0, 0)
        }
        binding.toolbar.addView(upArrow)

        // Portrait scrolls vertically and other orientations horizontally.
        val (decorationOrientation, layoutOrientation) = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> RecyclerView.VERTICAL to RecyclerView.VERTICAL
            else -> RecyclerView.HORIZONTAL to RecyclerView.HORIZONTAL
        }

        // Only in portrait does the toolbar scroll away with the list and come back on any reverse
        // scroll; the cast assumes the toolbar's parent is an AppBarLayout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }

        menuView.setCollapsed()
        // Image and video clicks are forwarded to the presenter with the adapter position of the
        // tapped item.
        adapter = OverviewGalleryAdapter(
            imageLoader,
            adsManager,
            { position -> presenter.onImageClicked(position) },
            { position -> presenter.onVideoClicked(position) },
        )
        binding.recyclerView.adapter = adapter
        // Converts 8 dp to pixels with the system display density, e.g. density 2.75 gives 22 px,
        // spaced along the same axis the list scrolls.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration((8 * Resources.getSystem().displayMetrics.density).toInt(), decorationOrientation),
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this, layoutOrientation, false)
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Any layout manager other than LinearLayoutManager makes this listener do
                    // nothing.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    presenter.updateScrollingPositionIndex(layoutManager.findFirstVisibleItemPosition())
                }
            },
        )
        // The adapter starts with an empty list before the presenter is bound.
        adapter.submitList(emptyList())

        val setupData = intent.setupData

        exposeMenuPresenter.bind(menuView, snackbarView, ExposeHolder(setupData.expose, setupData.expose.exposeId))

        contactButtonLogic.init(
            expose = setupData.expose,
            contactTrigger = ContactTrigger.GALLERY,
            exposeReferrer = intent.exposeReferrer,
            managedCoroutineScope = LifecycleManagedCoroutineScope(
                lifecycleScope,
                lifecycle,
            ),
        )
        binding.exposeContactButtons.galleryOverlayButtonSetup(contactButtonLogic)

        // Null on a fresh start, which lets presenter.bind and the scroll below tell a first
        // launch from recreation; a missing key on recreation falls back to 0.
        val savedScrollPosition = savedInstanceState?.getInt(INSTANCE_STATE_INDEX, 0)

        presenter.bind(
            this,
            setupData.imageList,
            setupData.galleryIndex,
            savedScrollPosition,
            setupData.expose,
        )

        // Only scrolls after recreation; onRestoreInstanceState later applies the same saved
        // position again.
        savedScrollPosition?.let { scrollToImageAtPosition(it) }

        // Tied to this activity's lifecycle, so it is removed on destroy; it replaces the default
        // back action with returning the result.
        onBackPressedDispatcher.addCallback(this) {
            val resultIntent = Intent()
            val bestVisibleGalleryIndex = presenter.galleryIndexer.findBestGalleryIndex()
            resultIntent.putExtra(EXTRA_RESULT, Result(bestVisibleGalleryIndex))
            setResult(Activity.RESULT_OK, resultIntent)
            finishAfterTransition()
        }
    }

    private fun ExposeOverviewGalleryItemOverlayBinding.galleryOverlayButtonSetup(contactButtonLogic: ContactButtonLogic) {
        // The cast throws if the layout ever supplies a view other than a ComposeView here.
        val galleryOverlayButton = galleryOverlayButton as ComposeView
        // Disposes the composition when the view tree's lifecycle is destroyed rather than when
        // the view is detached.
        galleryOverlayButton.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        galleryOverlayButton.setContent {
            ContactButtonContent(contactButtonLogic)
        }
    }

    /**
     * Undoes both binds from onCreate, passing back the same lazily created menu view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbind()
        exposeMenuPresenter.unbind(menuView)
    }

    /**
     * Runs after onStart and scrolls to the saved position once more, after onCreate already did
     * so from the same bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        scrollToImageAtPosition(savedInstanceState.getInt(INSTANCE_STATE_INDEX, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the key that onCreate and onRestoreInstanceState read back.
        outState.putInt(INSTANCE_STATE_INDEX, presenter.getSelectedImageScrollPosition())
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the presenter handle results of activities it started from here.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Scrolls to the attachment image at the specified position.
     *
     * @param scrollPosition The position of the attachment image to scroll to.
     */
    fun scrollToImageAtPosition(scrollPosition: Int) {
        // The presenter's index is updated even when the layout manager is missing and the scroll
        // itself is skipped.
        presenter.updateScrollingPositionIndex(scrollPosition)
        (binding.recyclerView.layoutManager as LinearLayoutManager?)?.scrollToPosition(scrollPosition)
    }

    /**
     * Launch arguments: the media list, the gallery index to start at and the expose.
     */
    data class SetupData(
        val imageList: List<MediaAttachment>,
        val galleryIndex: Int,
        val expose: BaseExpose,
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes: list size, then that many attachments, then
         * index, then expose; e.g. a count of 3 reads three attachments. A null attachment or
         * expose throws.
         */
        @Suppress("DEPRECATION")
        constructor(src: Parcel) : this(
            MutableList(src.readInt()) { src.readParcelable<MediaAttachment>(MediaAttachment::class.java.classLoader)!! },
            src.readInt(),
            src.readParcelable(BaseExpose::class.java.classLoader)!!,
        )

        override fun describeContents(): Int {
            // Zero because no file descriptors are written.
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The size goes first so the reading constructor knows how many attachments follow.
            dest.writeInt(imageList.size)
            imageList.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(galleryIndex)
            dest.writeParcelable(expose, flags)
        }

        /**
         * The companion is named CREATOR, the name Android's Parcelable lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<SetupData> {
            override fun createFromParcel(parcel: Parcel): SetupData {
                return SetupData(parcel)
            }

            override fun newArray(size: Int): Array<SetupData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sent back to the caller with the gallery index best visible on exit; callers read it through
     * getResult.
     */
    data class Result(
        val galleryIndex: Int,
    ) : Parcelable {
        constructor(src: Parcel) : this(
            src.readInt(),
        )

        override fun describeContents() =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The only field, read back by the Parcel constructor.
            dest.writeInt(galleryIndex)
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val EXTRA_SETUP_DATA = "OverviewGalleryActivity.extra.setupData"
        /**
         * Bundle key for the saved scroll position.
         */
        private const val INSTANCE_STATE_INDEX = "index"
        private const val EXTRA_EXPOSE_REFERRER = "OverviewGalleryActivity.extra.exposeReferrer"
        /**
         * Lets a caller set and onCreate read the setup data as an intent extra under the key
         * above.
         */
        var Intent.setupData: SetupData by intentExtra(EXTRA_SETUP_DATA)
        private const val EXTRA_RESULT = "result"
        fun getResult(data: Intent?): Result? {
            // Yields null when data or its extras are null or nothing was stored under the result
            // key.
            return data?.extras?.getParcelable(EXTRA_RESULT)
        }
        /**
         * Referrer passed through to the contact logic in onCreate.
         */
        var Intent.exposeReferrer: ExposeReferrer by intentExtra(EXTRA_EXPOSE_REFERRER)
    }
}
