package at.is24.mobile.expose.logic

import at.is24.mobile.domain.expose.Expose

/**
 * Narrows the inherited expose to a non-null Expose.
 */
data class Loaded(
  override val expose: Expose
) : LoadingStateWithExpose()
