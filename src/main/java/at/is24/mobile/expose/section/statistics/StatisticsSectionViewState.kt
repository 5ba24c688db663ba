package at.is24.mobile.expose.section.statistics

/**
 * What the statistics section shows; the paywall draws its row blurred over empty counts.
 */
sealed class StatisticsSectionViewState(open val data: StatisticsSectionData = StatisticsSectionData("", 0, 0, 0)) {
    data object LOADING : StatisticsSectionViewState()
    data object PAYWALL : StatisticsSectionViewState()
    data object ERROR : StatisticsSectionViewState()
    data class DATA(override val data: StatisticsSectionData) : StatisticsSectionViewState(data)
}
