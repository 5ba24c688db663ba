/*
 * Two chameleon variant types whose variantName strings are "true" and "false".
 */
package at.is24.mobile.android.config.devcompose.items

import com.valmelix.chameleon.VariantType

enum class TestVariant(override val variantName: String) : VariantType {
    VARIANT_ON("true"),
    VARIANT_OFF("false");

}
