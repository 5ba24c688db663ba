/*
 * Turns an expose into badge labels, each paired with a flag for whether its chip gets a
 * background color.
 */
package at.is24.mobile.expose.section.badges

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.attribute.AttributeMapper
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.expose.ui.ExposeCriteriaMapper

class BadgesSectionPresenter(
    val criteriaMapper: ExposeCriteriaMapper,
    val resources: StringResourceLoader,
) {

    fun getBadges(expose: BaseExpose?): List<Pair<String, Boolean>> {
        if (expose == null) {
            return emptyList()
        }

        // Feature-text badges are sorted and resolved first, so they come before attribute badges;
        // null when absent.
        val soldOut = expose.get(ExposeCriteria.FEATURE_TEXT_BADGES)?.sorted()?.map {
            Pair(resources.getString(it.resId), it.hasBackgroundColor)
        }
        val genericAttributes = AttributeMapper.getAttributes(
            expose.realEstateType,
            expose.get(ExposeCriteria.MARKETING_TYPE) as MarketingType?
        )
            .filter { expose.has(it.criteria) }
            .filter { it.group == 3 }
            .filter {
                // Boolean value types may be recorded as the boxed or the primitive class, so both
                // are accepted.
                it.criteria.valueType == Boolean::class.javaObjectType ||
                    it.criteria.valueType == Boolean::class.javaPrimitiveType
            }
            .filter { expose.get(it.criteria) == true }
            .map { Pair(criteriaMapper.resources.getString(it.resId), false) }

        val badges = (soldOut ?: emptyList()) + genericAttributes
        // Duplicate labels keep their first occurrence, so a feature-text badge wins over an
        // attribute badge with the same text.
        return badges.distinctBy { it.first }
    }

    inner class ViewListener(expose: BaseExpose) : BadgesSectionView.Listener
}
