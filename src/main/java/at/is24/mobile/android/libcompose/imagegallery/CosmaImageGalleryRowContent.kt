/*
 * Builds the LazyRow content for the gallery as a function object: one item per URL, each sized to
 * the row's viewport. Each item loads its image through Glide at the given request size. While
 * loading it shows a placeholder drawable, and on failure it shows GalleryErrorImage. A click
 * passes the item's position to onItemClicked.
 */
package at.is24.mobile.android.libcompose.imagegallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import at.is24.android.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

internal class CosmaImageGalleryRowContent(
    private val imageUrls: List<String>,
    private val imageOptions: ImageOptions,
    private val imageRequestSize: IntSize,
    private val onItemClicked: (index: Int) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * LazyRow calls this with its scope to declare the items.
     */
    override fun invoke(content: LazyListScope) {
        content.run {
            // Keys come from positions, not URLs, so duplicate URLs never clash. A single
            // contentType lets every item reuse another's composition.
            items(
                count = imageUrls.size,
                key = { it.toString() },
                contentType = { String::class },
            ) { idx ->
                val url = imageUrls[idx]

                // fillParentMaxSize gives each item the full viewport, so one image shows per
                // page. The image is centered vertically within it.
                Column(
                    modifier = Modifier.fillParentMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // requestSize overrides any size set in the caller's imageOptions. The
                    // clickable area covers only the image, not the empty space around it.
                    // previewPlaceholder is shown in IDE previews, where no network load runs.
                    GlideImage(
                        imageModel = { url },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .background(color = Color.Cyan, shape = RectangleShape)
                            .clickable { onItemClicked(idx) },
                        imageOptions = imageOptions.copy(requestSize = imageRequestSize),
                        previewPlaceholder = R.drawable.img_loading_background,
                        loading = {
                            Image(
                                painter = painterResource(R.drawable.img_loading_background),
                                contentDescription = null,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop,
                            )
                        },
                        failure = {
                            GalleryErrorImage()
                        },
                    )
                }
            }
        }
    }
}
