/*
 * Holds the key-facts section data: a formatted price, an optional price drop, annotated facts
 * text, quick-info pairs, provider data, an update timestamp, an editorial flag and an optional
 * financing forecast.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.compose.ui.text.AnnotatedString

import at.is24.mobile.contact.realtor.PropertyProviderGeneralData
import at.is24.mobile.expose.data.PriceDropFormatted
import at.is24.mobile.finance.data.UserFinanceDataWithForecast

data class Keyfacts(
    val priceFormatted: String,
    val priceDrop: PriceDropFormatted?,
    val keyFacts: AnnotatedString?,
    val quickInfos: KeyfactsQuickInfos?,
    val propertyProviderInformation: PropertyProviderGeneralData?,
    val updatedTimestamp: Double,
    val isEditorialProperty: Boolean,
    val financingForecast: UserFinanceDataWithForecast?,
) {

    companion object {
        @JvmField
        val EMPTY = Keyfacts("", null, null, null, null, 0.0, false, null)
    }
}
