package com.valmelix.chameleon

/**
 * A variant of an experiment config; variantName is the text stored and sent by the providers.
 */
interface VariantType {
    val variantName: String
}
