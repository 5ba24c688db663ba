/*
 * Builds the real estate type text of a search summary from string resources, with labels joined
 * by a comma and a space.
 */
package at.is24.mobile.search.logic.format

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.criteria.SearchCriteria

class WhatTypeFormatter {
    val separator: String = " \u00b7 "
    val transferTypeDelimiter: String = ", "
    val realEstateTypeDelimiter: String = ", "

    /** The detail types of a single real estate type, else the real estate types themselves. */
    fun formatRealEstateType(
        realEstateTypes: Set<RealEstateType>,
        realEstateDetailTypes: Set<SearchCriteria>,
        stringResourceLoader: StringResourceLoader,
    ): String = if (realEstateTypes.size == 1 && realEstateDetailTypes.isNotEmpty()) {
        // Exactly one type with details: the criteria are mapped to NewSearchAttributes, so two
        // matching criteria give two labels.
        NewSearchAttributes.valuesForCriterias(realEstateDetailTypes)
            .joinToString(realEstateTypeDelimiter) { stringResourceLoader.getString(it.resId) }
    } else {
        // Several types, or one type without details: the detail criteria are ignored, and an
        // empty set gives an empty result.
        realEstateTypes.joinToString(realEstateTypeDelimiter) { stringResourceLoader.getString(it.resId) }
    }
}
