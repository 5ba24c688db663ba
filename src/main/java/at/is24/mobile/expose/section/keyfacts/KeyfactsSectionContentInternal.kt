/*
 * Declares a composable for the key facts section that takes the data it needs: current and old
 * price, price drop, key facts text, quick infos, contact button state, provider data, finance
 * figures, click callbacks and a skeleton flag.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import at.is24.mobile.contact.realtor.PropertyProviderGeneralData
import at.is24.mobile.expose.footer.MailContactButtonState

/**
 * The nullable provider and mortgage parameters allow those parts to be absent.
 */
@VisibleForTesting
@Composable
public fun KeyfactsSectionContentInternal(
    priceFormatted: String,
    keyFacts: AnnotatedString,
    quickInfos: KeyfactsQuickInfos,
    contactButtonState: MailContactButtonState,
    oldPriceFormatted: String,
    priceReductionPercent: String,
    propertyProviderInformation: PropertyProviderGeneralData?,
    isEditorial: Boolean,
    updatedTimestamp: Double,
    financeMonthlyMortgage: Double?,
    financeHasProvidedData: Boolean,
    onFinanceLeadClicked: () -> Unit,
    onContactCompagnionClicked: () -> Unit,
    showSkeleton: Boolean,
) {
}
