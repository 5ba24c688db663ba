/*
 * Shows an equity's valuation rating as a composite view. The layout is inflated into the view
 * itself on construction, and assigning equity fills the rating bar, the ratio label and the
 * description. customDescriptionText is read only during that assignment, so it must be set before
 * equity to take effect.
 */
package at.is24.mobile.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import at.is24.android.R
import at.is24.mobile.finance.base.databinding.McEquityValuationRatingViewBinding
import at.is24.mobile.finance.data.Equity
import kotlin.math.floor

/**
 * Composite view to provide equity valuation rating.
 */
class EquityValuationRatingView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    private val binding: McEquityValuationRatingViewBinding =
        McEquityValuationRatingViewBinding.inflate(LayoutInflater.from(context), this)

    var customDescriptionText: String? = null

    var equity: Equity? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves whatever the previous equity had put on
            // screen.
            value?.let { equity ->
                with(binding) {
                    mcCalculatedRating.rating = equity.valuationRating.rating.toFloat()
                    // The ratio is rounded down before formatting, so 42.9 is passed to the string
                    // as 42.0.
                    mcCalculatedRatingLabel.text = resources.getString(
                        R.string.mc_equity_ratio,
                        floor(equity.ratio)
                    )
                    mcCalculatedRatingDescription.text = customDescriptionText
                        ?: resources.getString(equity.valuationRating.descriptionResId)
                }
            }
        }

    init {
        isClickable = false
    }
}
