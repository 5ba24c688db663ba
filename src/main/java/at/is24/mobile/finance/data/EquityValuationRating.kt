/*
 * Six equity ratings from 0 to 5, each tied to the string resource that describes it.
 */
package at.is24.mobile.finance.data

import androidx.annotation.StringRes
import at.is24.android.R

enum class EquityValuationRating constructor(@StringRes val descriptionResId: Int, val rating: Int) {
    ZERO(R.string.mc_equity_rating_0_description, 0),
    ONE(R.string.mc_equity_rating_1_description, 1),
    TWO(R.string.mc_equity_rating_2_description, 2),
    THREE(R.string.mc_equity_rating_3_description, 3),
    FOUR(R.string.mc_equity_rating_4_description, 4),
    FIVE(R.string.mc_equity_rating_5_description, 5);
}
