/*
 * Fills the expose header box with a picture gallery, a single fallback image or a shimmer
 * placeholder, chosen from the expose and the loading state. The expose is read from a Compose
 * State during composition, so this content recomposes when that value changes. The loading state
 * is consulted only while the expose is still null. Editorial properties show just their first
 * picture, and others get a swipeable gallery whose clicks are mapped back to attachments.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache

import at.is24.mobile.android.libcompose.components.shimmerBrush
import at.is24.mobile.android.libcompose.imagegallery.CosmaImageGallery
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState.Error

internal class ExposeImageGalleryContent(
    private val initialGalleryPositionIndex: Int,
    private val onGallerySwiped: () -> Unit,
    private val exposeLoadingState: ExposeLoadingState,
    private val baseExposeState: State<BaseExpose?>,
    private val onGalleryImageClicked: (Int, MediaAttachment) -> Unit,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val baseExpose = baseExposeState.value
        if (baseExpose != null) {
            val expose = baseExposeState.value!!
            if (expose.isEditorialProperty()) {
                // An editorial property with no pictures renders nothing in this branch.
                expose.pictures.firstOrNull()?.let { attachment ->
                    ExposeImageSingleItem(attachment)
                }
            } else {
                // The same sorted list supplies both the URLs and the click lookup, so a gallery
                // position indexes the attachment it displays. For example, position 2 resolves to
                // images[2] in sorted order.
                val images = expose.pictures.sortedWith(PictureComparator())
                // The end-of-gallery lambda is remembered per callback, so it keeps its identity
                // across recompositions until onGallerySwiped changes.
                CosmaImageGallery(
                    images = images.map(MediaAttachment::url),
                    initialPage = initialGalleryPositionIndex,
                    modifier = Modifier.fillMaxWidth(),
                    onImageClick = { position ->
                        onGalleryImageClicked(position, images[position])
                    },
                    onEndOfGallery = remember(onGallerySwiped) { { onGallerySwiped() } },
                )
            }
        } else {
            // With no expose, an Error state shows the single-item view with a null attachment
            // instead of the shimmer, which covers every other state.
            if (exposeLoadingState is Error) {
                ExposeImageSingleItem(attachment = null)
            } else {
                // Shimmer placeholder while the expose is loading
                val brush = shimmerBrush()
                Box(
                    modifier = Modifier.fillMaxSize().drawWithCache {
                        onDrawBehind { drawRect(brush) }
                    },
                )
            }
        }
    }
}
