package at.is24.mobile.expose.logic

import androidx.compose.runtime.Immutable
import at.is24.mobile.domain.expose.ExposeStatisticsData

/**
 * Sealed, so a `when` over states must cover every subclass.
 */
@Immutable
public sealed class ExposeStatisticsState {
    public open val statisticsData: ExposeStatisticsData? = null
}
