package at.is24.mobile.expose.section.statistics

import androidx.compose.runtime.Composable
import at.is24.mobile.expose.logic.UpdateExposeStatisticsUseCase.ExposeStatisticsState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The listing's statistics as the listing screen shows them: counts once loaded, the blurred row
 * with the unlock button without plus membership, the spinner until then. Callers leave the
 * section out on ERROR.
 */
@Composable
fun StatisticsWidget(
    state: ExposeStatisticsState?,
    createdDate: Date?,
    onStatisticsClicked: () -> Unit,
) {
    val viewState = when (state) {
        is ExposeStatisticsState.LOADED -> {
            val statistics = state.statisticsData
            StatisticsSectionViewState.DATA(
                StatisticsSectionData(
                    createdDate?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it) }.orEmpty(),
                    statistics.exposeViews,
                    statistics.contactRequests,
                    statistics.saves,
                ),
            )
        }
        is ExposeStatisticsState.UNAUTHORIZED -> StatisticsSectionViewState.PAYWALL
        is ExposeStatisticsState.ERROR -> StatisticsSectionViewState.ERROR
        else -> StatisticsSectionViewState.LOADING
    }
    StatisticsSectionViewCompose(viewState, onStatisticsClicked)
}
