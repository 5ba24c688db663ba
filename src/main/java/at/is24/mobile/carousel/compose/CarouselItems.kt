package at.is24.mobile.carousel.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The row's items for one state: the loaded cards (with a "show all" item as footer when asked
 * and the header action exists), five loading placeholders, or a single retry item.
 */
internal fun LazyListScope.carouselItems(
  section: CarouselWidgetState,
  showFooter: Boolean,
  onNewItemsClick: (Int) -> Unit,
  onItemClick: (index: Int) -> Unit,
  testTag: String,
  fullyVisibleAds: List<Int>,
  onTitleClick: (() -> Unit)?,
  onAction: () -> Unit,
) {
  when (section) {
    is CarouselWidgetState.Loaded -> {
      items(section.carouselItems.size) { index ->
        CarouselItemWidget(section.carouselItems[index], { onItemClick(index) }, "$testTag:item$index")
      }
      if (showFooter && onTitleClick != null) {
        item(key = "moreButton") {
          Box(Modifier.clickable(role = Role.Button, onClick = onTitleClick)) {
            showAllLabel()
          }
        }
      }
    }
    is CarouselWidgetState.Loading -> items(5, itemContent = loadingPlaceholderItem)
    is CarouselWidgetState.Error -> {
      val retryContent = LazyRetryContent(onAction)
      item { retryContent(this) }
    }
  }
}
