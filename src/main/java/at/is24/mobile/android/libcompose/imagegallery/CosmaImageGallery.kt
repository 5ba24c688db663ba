/*
 * Shows a horizontally scrolling gallery of images from URLs, with a segmented position bar along
 * its bottom edge. The gallery's own pixel size sets how large each image is requested. The row's
 * items come from CosmaImageGalleryRowContent. One LazyListState drives three things: the row
 * itself, the highlighted bar segment, and the callback that reports where a scroll came to rest.
 * GalleryErrorImage is the fallback each item shows when loading fails.
 */
package at.is24.mobile.android.libcompose.imagegallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import com.skydoves.landscapist.ImageOptions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun CosmaImageGallery(
    imageUrls: List<String>,
    initialIndex: Int,
    modifier: Modifier = Modifier,
    indicatorHeight: Dp = 4.dp,
    imageOptions: ImageOptions = ImageOptions(
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    ),
    onItemClicked: (Int) -> Unit = {},
    onScrolledToItem: (index: Int) -> Unit = {},
) = BoxWithConstraints(modifier) {
    // initialIndex is read only when the state is first remembered, so changing it later does not
    // move an already shown gallery.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // constraints are in pixels, so a 1080 by 720 px gallery asks for images at IntSize(1080, 720)
    // rather than at their full source size.
    val imageRequestSize = IntSize(constraints.maxWidth, constraints.maxHeight)

    // Uses the same listState as the LazyRow, so it sees that row's scrolls.
    UpdateIndexOnScrollingSideEffect(
        listState = listState,
        onScrolledToItem = onScrolledToItem,
    )

    // Each item fills the whole viewport, so the first visible item is the page the user mostly
    // sees.
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        content = CosmaImageGalleryRowContent(
            imageUrls = imageUrls,
            imageOptions = imageOptions,
            imageRequestSize = imageRequestSize,
            onItemClicked = onItemClicked,
        ),
    )

    // position indicator, one segment per image
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(indicatorHeight),
    ) {
        // Every segment has weight 1, so the width is split evenly: 4 images on 400 px give 100 px
        // each. An empty list draws no segment. Reading firstVisibleItemIndex here recomposes the
        // bar as the user scrolls.
        imageUrls.indices.forEach { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        if (index == listState.firstVisibleItemIndex) CosmaColors.BrownGray else CosmaColors.LightGray,
                    ),
            )
        }
    }
}

/**
 * SrcIn keeps only the drawable's alpha and paints it BrownGray. ContentScale.Inside never
 * enlarges the drawable.
 */
@Composable
internal fun GalleryErrorImage() {
    Image(
        painter = painterResource(R.drawable.property_no_image),
        contentDescription = "no image available",
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape)
            .border(width = 1.dp, color = CosmaColors.LightGray),
        contentScale = ContentScale.Inside,
        colorFilter = BlendModeColorFilter(CosmaColors.BrownGray, BlendMode.SrcIn),
    )
}

/**
 * The effect enters composition while a scroll runs and leaves once isScrollInProgress turns
 * false. Its onDispose then reports the index. It also fires if the gallery leaves composition
 * mid-scroll.
 */
@Composable
fun UpdateIndexOnScrollingSideEffect(
    listState: LazyListState,
    onScrolledToItem: (index: Int) -> Unit,
) {
    if (listState.isScrollInProgress) {
        // The Unit key keeps one effect alive for the whole scroll instead of restarting it on
        // each recomposition.
        DisposableEffect(Unit) {
            // reports the settled position once scrolling has stopped
            onDispose {
                // This is the leftmost visible item, even if only a sliver of it still shows.
                onScrolledToItem(listState.firstVisibleItemIndex)
            }
        }
    }
}

/**
 * Each id is put into the same picture URL template, and the results are collected into an
 * immutable list for previews.
 */
val urlsCosmaImageGalleryPreview: ImmutableList<String> = listOf(
    "012.0015I00000J29Nm-888e8656bc61470fa3121568199cbec7",
    "012.0015I00000J29Nm-4e4818b170574537a7333c7d718b16b3",
    "012.0015I00000J29Nm-f5de06327dd040f59c04f42afeef5189",
    "012.0015I00000J29Nm-1e43c665d8d54f2ba8d36e4f59c51b1d",
    "012.0015I00000J29Nm-1deb5a50c4d94c1da177074d8ff5752c",
    "012.0015I00000J29Nm-5593dbf0f8fc4d16a1763ddecc65448b",
    "012.0015I00000J29Nm-2b5ad7401e4b4f39acbc52e6253ba6cc",
    "012.0015I00000J29Nm-61f5fcffa8ac4defbc7359c80d1e0940",
    "012.0015I00000J29Nm-dfcb9914d6184e45b9d903f52fc9aef0",
    "012.0015I00000J29Nm-0e9b00fbdfcb44fa90ed67548a193313",
    "012.0015I00000J29Nm-d5adeee97e98451aa1708bcd8e669562",
    "012.0015I00000J29Nm-30074a199147432d88b5799c52c19c7d",
    "012.0015I00000J29Nm-167ec49b5195436aa15d1189a8341908",
    "012.0015I00000J29Nm-62b11f53d47e49acb331a4aa73db556f",
).map {
    "https://pictures.listing-portal.example/prod.www.listing-portal.example/pictureserver/loadPicture?q=70&id=$it"
}.toImmutableList()
