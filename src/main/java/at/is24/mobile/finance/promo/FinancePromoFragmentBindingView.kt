/*
 * Adapts the inflated promo binding to the FinancePromoView interface by exposing its CTA button,
 * monthly-rate and explanation views, and the root view's resources.
 */
package at.is24.mobile.finance.promo

import at.is24.mobile.finance.base.databinding.FinancePromoFragmentBinding

class FinancePromoFragmentBindingView(binding: FinancePromoFragmentBinding) : FinancePromoView {
    override val contactedEntryCtaButton = binding.contactedEntryCtaButton
    override val contactedEntryMonthlyRateFormat = binding.contactedEntryMonthlyRateFormat
    override val contactedEntryExplanation = binding.contactedEntryExplanation
    override val resources = binding.root.resources
}
