/*
 * Keeps provider data, update timestamp, modifier and changed flags, so that invoking the object
 * with a composer calls KeyfactsEditorialPropertyInfoWidget again with those same values wherever
 * a (ComposerImpl, Int) -> Unit is accepted.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import at.is24.mobile.contact.realtor.PropertyProviderGeneralData

import kotlin.text.KeyfactsEditorialPropertyInfoWidget

class KeyfactsEditorialPropertyInfoWidgetContent(
    private val propertyProviderInformation: PropertyProviderGeneralData,
    private val updatedTimestamp: Double,
    private val modifier: Modifier,
    private val changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // The stored flags get their lowest bit set before the update, so a stored 2 goes in as 3.
        val r = Updater.updateChangedFlags(changed or 1)
        KeyfactsEditorialPropertyInfoWidget(propertyProviderInformation, updatedTimestamp, modifier, composer, r)
    }
}
