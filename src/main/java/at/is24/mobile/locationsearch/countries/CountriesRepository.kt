/*
 * Bundles its two injected dependencies as public properties and declares no methods.
 */
package at.is24.mobile.locationsearch.countries

import at.is24.mobile.networking.json.MoshiJsonIo

import com.valmelix.chameleon.Chameleon

internal class CountriesRepository(
    val chameleon: Chameleon,
    val jsonIo: MoshiJsonIo,
)
