/*
 * Describes one filter chip of the inline search form: selection, title, type, optional start and
 * end icons, and an optional badge label.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class FilterChipData(
  val isSelected: Boolean = false,
  val title: String,
  val type: FilterChipDataType,
  @DrawableRes val iconStartResId: Int? = null,
  @DrawableRes val iconEndResId: Int? = null,
  val badgeLabel: String? = null,
)
