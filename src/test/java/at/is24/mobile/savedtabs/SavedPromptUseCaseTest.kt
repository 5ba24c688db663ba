/*
 * Gives SavedPromptUseCase a SearchService that emits one fixed list of saved searches, then
 * checks the first prompt it derives: the number of searches that have new hits, or no prompt when
 * none have any.
 */
package at.is24.mobile.savedtabs

import at.is24.mobile.common.services.SearchService
import at.is24.mobile.domain.search.NewHits
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase.PromptResult
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SavedPromptUseCaseTest {

    /**
     * Builds one saved search per argument, each with that many new hits.
     */
    private fun promptFor(vararg newHits: Int): PromptResult {
        val queries = newHits.map { hits -> SavedSearch(SearchQuery(), NewHits("id", hits, LocalDateTime.now())) }
        // A dynamic proxy implements SearchService; only observeSavedSearchExecutions answers,
        // with a single-emission flow of the list, and any other call throws with the method's
        // name.
        val searchService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchService::class.java)) { _, method, _ ->
            if (method.name == "observeSavedSearchExecutions") flowOf(queries) else throw UnsupportedOperationException(method.name)
        } as SearchService
        return runBlocking { SavedPromptUseCase(searchService).observeVisibility().first() }
    }

    @Test
    fun countsSavedSearchesWithNewHits() {
        // With 0, 4 and 1 hits, two searches have hits, giving Numeric(2); all zeros give NoPrompt
        // rather than Numeric(0).
        assertEquals(PromptResult.Numeric(2), promptFor(0, 4, 1))
        assertEquals(PromptResult.NoPrompt, promptFor(0, 0))
    }
}
