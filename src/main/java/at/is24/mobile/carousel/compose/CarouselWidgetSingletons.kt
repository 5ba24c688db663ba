package at.is24.mobile.carousel.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import at.is24.android.R

// "Show all results" label centered in its box
internal val showAllLabel: @Composable () -> Unit = {
  Box(Modifier) {
    // The lambda captures no state, so this one shared instance can be reused wherever the
    // show-all label is drawn.
    Text(
      stringResource(R.string.home_section_header_action_result_all),
      Modifier.align(Alignment.Center)
    )
  }
}

// Placeholder item shown while the carousel is loading
internal val loadingPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit = {
  CarouselItemWidget(null)
}
