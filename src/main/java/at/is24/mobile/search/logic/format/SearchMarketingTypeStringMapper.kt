/*
 * Callable mapper from SearchMarketingType to its label, loaded through stringResId rather than
 * the resId that the sibling mappers read.
 */
package at.is24.mobile.search.logic.format

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.search.attribute.SearchMarketingType

class SearchMarketingTypeStringMapper(private val resources: StringResourceLoader) :
    (SearchMarketingType) -> String {
    override fun invoke(type: SearchMarketingType): String {
        return resources.getString(type.stringResId)
    }
}
