/*
 * Wraps one VideoTourBadgeNew call as a (Composer, Int) lambda so Compose can replay it. It stores
 * the icon, modifier, background color, corner radius and masks. On each invoke it passes the
 * stored changed mask with bit 1 set, through updateChangedFlags, and the stored defaultMask as
 * is.
 */
package at.is24.mobile.expose.composables.listingcontent.tagsbadges

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import okio.Options
import okio._Platform

class VideoTourBadgeNewLambda2(
    private val icon: Painter,
    private val modifier: Modifier,
    private val bgColor: Long,
    private val cornerRadius: Float,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedParam: Int) {
        Options.Companion.VideoTourBadgeNew_MBs18nI(
            icon,
            modifier,
            bgColor,
            cornerRadius,
            composer,
            _Platform.updateChangedFlags(changed or 1),
            defaultMask
        )
    }

}
