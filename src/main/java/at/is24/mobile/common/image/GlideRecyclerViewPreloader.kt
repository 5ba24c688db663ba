/*
 * Preloads images for RecyclerView items ahead of scrolling. Each scroll event passes through an
 * adapter that turns it into ListView-style scroll callbacks for a ListPreloader built from the
 * given request manager and providers.
 */
package at.is24.mobile.common.image

import androidx.recyclerview.widget.RecyclerView

import at.is24.mobile.common.image.glide.ListPreloader

import com.bumptech.glide.ListPreloader.PreloadModelProvider
import com.bumptech.glide.ListPreloader.PreloadSizeProvider
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.recyclerview.RecyclerToListViewScrollListener

class GlideRecyclerViewPreloader<T>(
    requestManager: RequestManager,
    modelProvider: PreloadModelProvider<T>,
    sizeProvider: PreloadSizeProvider<T>,
) : RecyclerView.OnScrollListener() {

    private val listPreloader = ListPreloader(requestManager, modelProvider, sizeProvider)
    /**
     * Turns RecyclerView positions into first-visible, visible-count and total-count values for
     * the preloader.
     */
    private val recyclerScrollListener: RecyclerView.OnScrollListener = RecyclerToListViewScrollListener(listPreloader)

    /**
     * Only onScrolled is forwarded; scroll-state changes are not passed on.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerScrollListener.onScrolled(recyclerView, dx, dy)
    }
}
