package at.is24.mobile.expose.logic

import at.is24.mobile.domain.expose.BaseExpose

/**
 * Holds a non-null BaseExpose, unlike Loaded, which requires a full Expose.
 */
data class InitialBaseExpose(
  override val expose: BaseExpose
) : LoadingStateWithExpose()
