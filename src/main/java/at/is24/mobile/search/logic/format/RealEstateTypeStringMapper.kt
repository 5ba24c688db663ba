/*
 * Callable mapper that turns a RealEstateType into its label by loading the string resource named
 * by its resId.
 */
package at.is24.mobile.search.logic.format

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.RealEstateType

class RealEstateTypeStringMapper(private val resources: StringResourceLoader) :
    (RealEstateType) -> String {
    override fun invoke(type: RealEstateType): String {
        return resources.getString(type.resId)
    }
}
