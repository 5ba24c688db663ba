/*
 * Adapts the generated layout binding to the base binding type by exposing its call-to-action
 * button, rate text, explanation and resources as the overrides that base declares.
 */
package at.is24.mobile.expose.section.finance

import android.content.res.Resources
import android.widget.TextView

import at.is24.mobile.expose.databinding.ExposeFinancePromoViewBinding

internal class FinancePromoCardBindingView(binding: ExposeFinancePromoViewBinding) : FinancePromoViewBinding() {

    override val contactedEntryCtaButton = binding.contactedEntryCtaButton
    /**
     * Resources are taken from the inflated root view.
     */
    override val resources: Resources = binding.root.resources
    override val contactedEntryMonthlyRateFormat: TextView = binding.contactedEntryMonthlyRateFormat
    override val contactedEntryExplanation = binding.contactedEntryExplanation
    private val contactRequestSuccessfulContacted = binding.contactRequestSuccessfulContacted
}
