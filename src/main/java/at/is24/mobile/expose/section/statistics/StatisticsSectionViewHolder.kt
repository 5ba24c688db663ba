/*
 * Binds a statistics section to a compose view driven by the shared view model. On create, the
 * holder gives the section's expose to the view model. When an expose exists, it starts statistics
 * loading in the view model's scope, then sets the themed compose content. The unlock callback
 * reports the paywall click and shows the plus member wall for the current expose id. Release
 * cancels the holder's job and the view model's request job.
 */
package at.is24.mobile.expose.section.statistics

import android.os.Bundle
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope

import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionStatisticsBinding
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.nav.login.LoginWallSource

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class StatisticsSectionViewHolder(
    public val parent: ViewGroup,
    public val viewModel: StatisticsSectionViewModel,
) : BindingSectionViewHolder<StatisticsSection, ExposeSectionStatisticsBinding>(
    parent,
    ExposeSectionStatisticsBinding::inflate,
    true,
) {
    private var userProfileJob: Job? = null

    override fun create(section: Section) {
        super.create(section)
        // The cast throws for any other section type, so this holder must only be paired with
        // StatisticsSection.
        val statisticsSection = section as StatisticsSection

        with(viewModel) {
            expose = statisticsSection.expose
            statisticsSection.expose?.apply {
                // The job is kept on the holder so release() can cancel it.
                userProfileJob = viewModelScope.launch {
                    initializeStatistics(viewModel = viewModel, expose = this@apply)
                }
            }
        }

        binding.composeViewContainer.setContent {
            CosmaTheme {
                StatisticsSectionViewComposeContainer(
                    viewModel = viewModel,
                    unlockClick = {
                        viewModel.expose?.apply {
                            viewModel.exposeReporter.report(ExposeReportingData.EXPOSE_STATISTICS_UNLOCK_PAYWALL_CLICKED)
                            viewModel.canHostLoginWall.showPlusMemberWall(this.id, LoginWallSource.EXPOSE_SECTIONS)
                        }
                    },
                )
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) = Unit
    override fun reset() {}
    override fun shouldSaveState() = Unit

    /**
     * Cancels the holder's profile job and the view model's request job, so loading stops once the holder is released.
     */
    override fun release() {
        with(viewModel) {
            userProfileJob?.cancel()
            apiRequestJob?.cancel()
        }
    }
}
