/*
 * Callable mapper that turns NewSearchAttributes into display text by loading its resId string, so
 * it fits any (NewSearchAttributes) -> String parameter.
 */
package at.is24.mobile.search.logic.format

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.search.attribute.NewSearchAttributes

class SearchAttributesStringMapper(private val resources: StringResourceLoader) :
    (NewSearchAttributes) -> String {
    override fun invoke(attributes: NewSearchAttributes): String {
        return resources.getString(attributes.resId)
    }
}
