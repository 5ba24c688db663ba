package at.is24.mobile.expose.logic

import androidx.compose.runtime.Immutable
import at.is24.mobile.domain.expose.ExposeStatisticsData

/**
 * The only shown state that overrides statisticsData with non-null data.
 */
@Immutable
public data class LOADED(override val statisticsData: ExposeStatisticsData) : ExposeStatisticsState()
