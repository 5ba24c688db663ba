package at.is24.mobile.expose.logic

import at.is24.mobile.domain.expose.BaseExpose

/**
 * States that may carry an expose, read through one shared property.
 */
sealed class LoadingStateWithExpose : ExposeLoadingState() {
  abstract val expose: BaseExpose?
}
