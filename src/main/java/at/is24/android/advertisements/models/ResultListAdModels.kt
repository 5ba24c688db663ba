package at.is24.android.advertisements.models

import at.is24.android.advertisements.ScoutAtRequestLoader

import de.is24.mobile.advertisement.matryoshka.core.Size

/**
 * One shared banner model for the result list: one path, two sizes.
 */
object ResultListAdModels {
    @JvmField
    val RESULT_LIST = PositionedAdModel(
        "/0000/EXAMPLE_APP/android/resultlist/list_banner_",
        listOf(ScoutAtRequestLoader.AMAZON_SIZE, Size(-3, -4))
    )
}
