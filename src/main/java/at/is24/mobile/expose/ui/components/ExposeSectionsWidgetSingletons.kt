package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ExposeSectionsWidgetSingletons {
  /**
   * Same instance as ExposeSectionsWidgetLambda, reachable through this object.
   */
  val exposeSectionsWidgetLambda: @Composable LazyItemScope.() -> Unit = ExposeSectionsWidgetLambda
  }
