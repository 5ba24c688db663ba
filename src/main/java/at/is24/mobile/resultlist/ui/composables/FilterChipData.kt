package at.is24.mobile.resultlist.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.adcolony.sdk.d1

@Immutable
data class FilterChipData(
  val isSelected: Boolean = false,
  val title: String,
  val type: d1,
  @DrawableRes val iconStartResId: Int? = null,
  @DrawableRes val iconEndResId: Int? = null,
  val badgeLabel: String? = null,
)
