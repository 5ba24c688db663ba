/*
 * Maps each bottom navigation section to its tab view id, prompt view id, tracking label and an
 * optional checked icon.
 */
package at.is24.mobile.nav.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

import at.is24.android.R

enum class RouterSection(
    @IdRes val tabResId: Int,
    @IdRes val promptResId: Int,
    val trackingEventLabel: String,
    @DrawableRes val alternateActiveIcon: Int? = null
) {
    SEARCH(R.id.tab_search, R.id.search_prompt, "search", R.drawable.brand_ic_search_checked),
    SAVED(R.id.tab_saved, R.id.saved_prompt, "saved", R.drawable.brand_ic_heart_favorite_checked),
    /**
     * A promptResId of 0 means no prompt, because the prompt visibility code only looks up ids
     * above 0.
     */
    OFFER(R.id.tab_offer, 0, "offer"),
    SCOUTMANAGER(R.id.tab_scoutmanager, 0, "more");

    companion object
}
