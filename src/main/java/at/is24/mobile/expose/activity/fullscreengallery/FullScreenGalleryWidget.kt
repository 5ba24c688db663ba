package at.is24.mobile.expose.activity.fullscreengallery

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryItem
import at.is24.mobile.expose.footer.ContactButtonContent
import at.is24.mobile.expose.logic.ContactButtonLogic

/**
 * The full-screen gallery: the pictures and ads side by side, one a page, starting at
 * galleryIndex; each settled page is handed to updatePosition. A close icon at the top and the
 * contact buttons at the bottom lie over it.
 */
@Composable
internal fun FullScreenGalleryWidget(
    items: List<OverviewGalleryItem>,
    galleryIndex: Int,
    updatePosition: (Int) -> Unit,
    contactButtonsViewState: ContactButtonLogic.ContactButtonsViewState,
    goBack: () -> Unit,
) {
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = galleryIndex)
    LaunchedEffect(listState.firstVisibleItemIndex) { updatePosition(listState.firstVisibleItemIndex) }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        LazyRow(
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
            modifier = Modifier.fillMaxSize(),
        ) {
            itemsIndexed(items) { _, item ->
                when (item) {
                    is OverviewGalleryItem.Media -> ZoomableImage(imageUrl = item.mediaUrl)
                    // The ad's page; the ads manager fills no ad here, so it stays empty
                    is OverviewGalleryItem.Ad -> Box(modifier = Modifier.fillParentMaxSize())
                }
            }
        }
        IconButton(onClick = goBack, modifier = Modifier.align(Alignment.TopStart).safeDrawingPadding()) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = "closeIcon", tint = Color.White)
        }
        ContactButtonContent(
            contactButtonsViewState,
            Modifier.align(Alignment.BottomCenter).safeDrawingPadding(),
        )
    }
}
