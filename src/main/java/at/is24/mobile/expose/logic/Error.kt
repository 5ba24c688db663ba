package at.is24.mobile.expose.logic

import at.is24.mobile.domain.expose.BaseExpose

/**
 * Failed load; expose may be null, and isRetry marks repeated attempts.
 */
data class Error(
  override val expose: BaseExpose?,
  val isRetry: Boolean,
  val exception: Throwable
) : LoadingStateWithExpose()
