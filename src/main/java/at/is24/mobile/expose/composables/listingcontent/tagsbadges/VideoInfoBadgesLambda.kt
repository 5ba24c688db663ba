/*
 * Stores the inputs of one VideoInfoBadges call, including an infoTags list of any element type,
 * and replays them with whatever Composer invoke receives.
 */
package at.is24.mobile.expose.composables.listingcontent.tagsbadges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that re-invokes VideoInfoBadges with the captured arguments.
internal class VideoInfoBadgesLambda(
    private val isNew: Boolean,
    private val hasVirtualTour: Boolean,
    private val hasVideo: Boolean,
    private val modifier: Modifier,
    private val infoTags: ArrayList<*>,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The saved changed mask gets its lowest bit set before updateChangedFlags, so a captured
        // 4 goes in as 5.
        VideoInfoBadges(
            isNew, hasVirtualTour, hasVideo, modifier, infoTags, composer,
            updateChangedFlags(changed or 1)
        )
    }
}
