/*
 * Inflates a finance-lead entry layout into this ConstraintLayout and checks that all four
 * required children are present. It wraps the button and amount text in a view binding and builds
 * FinanceTextHelpers with a monthly-rate format. The listener given to setListener is kept in
 * viewListener. The click handler classes read viewListener and forward each click to
 * onFinanceLeadClicked.
 */
package at.is24.mobile.expose.section.keyfacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.expose.databinding.ExposeInlineFinanceLeadEntryViewBinding
import at.is24.mobile.expose.section.finance.FinanceTextHelpers

import com.google.android.material.button.MaterialButton

/**
 * A view for presenting a contacted entry.
 */
// ktlint-disable alphabetical-properties
class InlineFinanceLeadEntryView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: ExposeInlineFinanceLeadEntryViewBinding
    val financeTextHelpers: FinanceTextHelpers
    var viewListener: KeyfactsSectionView.Listener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // child lookups below search inside this view.
        LayoutInflater.from(context).inflate(R.layout.expose_inline_finance_lead_entry_view, this)

        // Builds the exception but does not throw it, naming the missing ID by its resource name;
        // each lookup throws it, so a layout lacking any required child fails during construction.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val actionButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.actionButton)
            ?: throw missingView(R.id.actionButton)
        val amountText = ViewBindings.findChildViewById<TextView>(this, R.id.amountText)
            ?: throw missingView(R.id.amountText)
        // These views are required by the layout but not kept in the binding.
        ViewBindings.findChildViewById<ImageView>(this, R.id.crossImage)
            ?: throw missingView(R.id.crossImage)
        ViewBindings.findChildViewById<Guideline>(this, R.id.guideline)
            ?: throw missingView(R.id.guideline)

        binding = ExposeInlineFinanceLeadEntryViewBinding(this, actionButton, amountText)
        // No format is given for null values, only the monthly-rate format string.
        financeTextHelpers = FinanceTextHelpers(
            stringResourceLoader = StringResourceLoader.fromContext(context),
            monthlyFormatId = R.string.contacted_entry_monthly_rate_format_month,
            monthlyFormatNullValuesId = null
        )
    }

    /**
     * Click handlers read viewListener with a safe call, so setting null makes later clicks do
     * nothing.
     */
    fun setListener(listener: KeyfactsSectionView.Listener?) {
        viewListener = listener
    }
}
