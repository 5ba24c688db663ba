package at.is24.mobile.expose.section.tours

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * The listing's tours: a row for its video tour and one for its 360° tour, each only when the
 * listing has that tour's address. Each row is reported once shown; a tap opens the tour viewer.
 */
@Composable
fun ToursSectionLogic.Content() {
    val expose = expose ?: return
    if (expose.has(ExposeCriteria.TOUR_VIDEO_URL)) {
        LaunchedEffect(expose) { exposeReporter.report(FirebaseReportingEvent("expose_video_shown")) }
        TourRow(stringResource(R.string.expose_tour_video)) {
            toursNavigation.navigateToVideo(expose.require(ExposeCriteria.TOUR_VIDEO_URL), expose, exposeReferrer)
        }
    }
    if (expose.has(ExposeCriteria.TOUR_VIRTUAL_URL)) {
        LaunchedEffect(expose) { exposeReporter.report(FirebaseReportingEvent("expose_360_shown")) }
        TourRow(stringResource(R.string.expose_tour_360)) {
            toursNavigation.navigateToVirtualTour(expose.require(ExposeCriteria.TOUR_VIRTUAL_URL), expose, exposeReferrer)
        }
    }
}

@Composable
private fun TourRow(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = CosmaPadding.HALF_GAP),
    )
}
