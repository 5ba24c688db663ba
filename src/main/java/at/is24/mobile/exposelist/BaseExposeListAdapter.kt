/*
 * Provides a generic base list adapter for expose rows that shares image and gallery state across
 * rows. A coroutine on a background dispatcher collects login state changes and forces a full
 * rebind on the main thread until release() cancels it. A Glide preloader asks the inner provider
 * for at most one picture URL per position. A shared view pool and a weak map keyed by expose id
 * keep gallery views and each row's gallery page across rebinds.
 */
package at.is24.mobile.exposelist

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.image.GlideRecyclerViewPreloader
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHoldingListItem
import at.is24.mobile.expose.ui.ListRecyclingGalleryView
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

@SuppressLint("NotifyDataSetChanged")
abstract class BaseExposeListAdapter<Item, ViewHolder : BaseListViewHolder>(
    val imageLoader: ImageLoader,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    diffsUtilCallback: DiffUtil.ItemCallback<Item>,
) : ListAdapter<Item, ViewHolder>(diffsUtilCallback) {

    val scope = CoroutineScope(Dispatchers.Default).withErrorLogger("Error in BaseExposeListAdapter")

    // Redraws the list on every login state change after the initial one
    var jobUserFeatureAllowance = scope.launch {
        userFeatureAllowanceChecker
            .userDataRepository
            .userLoginStateChanges()
            .asFlow()
            .drop(1)
            .onEach {
                // The scope runs on Dispatchers.Default, but notifyDataSetChanged must be called
                // on the main thread.
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
            .collect()
    }

    val preloadSizeProvider = ViewPreloadSizeProvider<String>()
    val preloader = GlideRecyclerViewPreloader(
        imageLoader.glide,
        ExposeGalleryPreLoadProvider(),
        preloadSizeProvider
    )

    val pictureGalleryViewPool = RecyclerView.RecycledViewPool()
    /**
     * Keys are held weakly, so an entry can disappear once its id string is no longer referenced
     * elsewhere; getCurrentGalleryPosition then returns 0.
     */
    val exposeGalleryPosition = WeakHashMap<String, Int>()
    /**
     * Stores (expose id, page index) pairs, and a repeated id overwrites the earlier index.
     */
    val exposeGalleryPositionCallback: (Pair<String, Int>) -> Unit = {
        exposeGalleryPosition[it.first] = it.second
    }

    fun getCurrentGalleryPosition(item: BaseExpose): Int = exposeGalleryPosition[item.id] ?: 0

    inner class ExposeGalleryPreLoadProvider : ListPreloader.PreloadModelProvider<String> {

        override fun getPreloadItems(position: Int): List<String> {
            // Positions past the end and items that hold no expose produce an empty list, so
            // nothing is preloaded for them.
            val exposeToPreload: BaseExpose? = if (position < itemCount) {
                (getItem(position) as? ExposeHoldingListItem)?.expose
            } else null

            return if (exposeToPreload != null) {
                // Only the first gallery URL is preloaded, so three pictures give one URL. With no
                // pictures it falls back to the title picture, or to an empty string when that is
                // missing too.
                exposeToPreload.pictures.map { it.url }.ifEmpty {
                    listOf(exposeToPreload[ExposeCriteria.TITLE_PICTURE]?.url ?: "")
                }.take(1)
            } else emptyList()
        }

        override fun getPreloadRequestBuilder(url: String): RequestBuilder<*> =
            imageLoader.preload(url, ListRecyclingGalleryView.imageOptions)
    }

    /**
     * This is final and empty, so subclasses cannot hook into recycling.
     */
    final override fun onViewRecycled(holder: ViewHolder) {
    }

    fun release() {
        // Only the login state collector is cancelled; the scope itself stays active.
        jobUserFeatureAllowance?.cancel()
    }
}
