/*
 * Builds, once per class load, one list of attributes from DefaultSearchAttributes,
 * GarageSearchAttributes and NewSearchAttributes, in that order.
 */
package at.is24.mobile.domain.search.attribute

import at.is24.mobile.domain.search.criteria.SearchCriteria

abstract class SearchAttributeMapper {

    companion object {
        @JvmField
        val allAttributes: ArrayList<SearchAttribute>

        init {
            val tmpAttr = ArrayList<SearchAttribute>()
            tmpAttr.addAll(DefaultSearchAttributes.values().asList())
            tmpAttr.addAll(GarageSearchAttributes.values().asList())
            val newer = ArrayList<SearchAttribute>(tmpAttr)
            newer.addAll(NewSearchAttributes.values().asList())

            val usedCriterias = HashSet<SearchCriteria>()
            // HashSet.add returns false for a criteria already seen, so only the first attribute
            // per criteria survives. Every Garage constant repeats a Default criteria and is
            // dropped.
            allAttributes = newer.filterTo(ArrayList()) { sa -> usedCriterias.add(sa.criteria as SearchCriteria) }
        }
    }
}
