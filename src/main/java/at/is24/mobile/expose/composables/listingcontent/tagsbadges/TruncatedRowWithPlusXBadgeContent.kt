/*
 * Holds the arguments of one TruncatedRowWithPlusXBadge call and replays them when Compose invokes
 * it with a Composer. The stored changed mask is ORed with 1 and passed through updateChangedFlags
 * before the call.
 */
package at.is24.mobile.expose.composables.listingcontent.tagsbadges

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import okio._Platform
import okio._Util

class TruncatedRowWithPlusXBadgeContent(
    private val modifier: Modifier,
    private val itemGap: Float,
    private val mainContent: Function2<*, *, *>,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedParam: Int) {
        val updateChangedFlags = _Platform.updateChangedFlags(changed or 1)
        _Util.TruncatedRowWithPlusXBadge_rAjV9yQ(modifier, itemGap, mainContent, composer, updateChangedFlags)
    }

}
