/*
 * Puts the tours presenter's own content inside a titled listing section, as one item of the
 * listing's lazy list.
 */
package at.is24.mobile.expose.section.tours

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.expose.section.ExposeSectionWidget

@Composable
fun LazyItemScope.ToursSectionWidget(presenter: ToursSectionLogic) {
  ExposeSectionWidget(
    title = stringResource(id = R.string.expose_section_tours_title),
  ) {
    presenter.Content()
  }
}
