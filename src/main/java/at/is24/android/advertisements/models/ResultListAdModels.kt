/*
 * Defines one shared PositionedAdModel for the result list banner, whose requested sizes are the
 * loader's Amazon size and Size(-3, -4), held in a persistent immutable set.
 */
package at.is24.android.advertisements.models

import at.is24.android.advertisements.ScoutAtRequestLoader

import de.is24.mobile.advertisement.matryoshka.core.Size
import kotlinx.collections.immutable.persistentSetOf

object ResultListAdModels {
    @JvmField
    val RESULT_LIST = PositionedAdModel(
        unitId = "/0000/EXAMPLE_APP/android/resultlist/list_banner_",
        sizes = persistentSetOf(ScoutAtRequestLoader.AMAZON_SIZE, Size(-3, -4))
    )
}
