package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ExposeSectionsWidgetSingletons {
  /**
   * Same instance as ExposeSectionsBottomGap, reachable through this object.
   */
  val bottomGap: @Composable LazyItemScope.() -> Unit = ExposeSectionsBottomGap
  }
