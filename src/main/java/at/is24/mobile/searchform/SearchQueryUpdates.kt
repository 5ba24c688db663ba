package at.is24.mobile.searchform

import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria

/** Sets this criteria's range in the query it is applied to. */
fun SearchCriteria.asRangeCriteriaUpdate(range: Range): (SearchQuery) -> SearchQuery = { query ->
    query.put(this, range)
    query
}

/** Writes the keywords back as the comma-separated value that SearchQuery.keywords reads; none removes it. */
class KeywordsUpdate(private val keywords: List<String>) : (SearchQuery) -> SearchQuery {
    override fun invoke(query: SearchQuery): SearchQuery {
        if (keywords.isEmpty()) query.remove(SearchCriteria.KEYWORDS) else query.put(SearchCriteria.KEYWORDS, keywords.joinToString(","))
        return query
    }
}
