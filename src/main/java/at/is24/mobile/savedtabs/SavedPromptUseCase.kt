package at.is24.mobile.savedtabs

import at.is24.mobile.common.services.SearchService
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase.PromptResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Reduces saved search executions to the count of new ones, as a numeric prompt when at least one
 * is new; equal consecutive values are dropped, so collectors see only changes.
 */
class SavedPromptUseCase(val searchService: SearchService) : SectionPromptUseCase {
  // Emits the new hits prompt of the saved searches; errors are logged and end the flow.
  override fun observeVisibility(): Flow<PromptResult> = searchService.observeSavedSearchExecutions()
    .map { savedSearchExecutions ->
        savedSearchExecutions.count { it.isNew }
    }
    .map { newHitsCount ->
        if (newHitsCount > 0) PromptResult.Numeric(newHitsCount) else PromptResult.NoPrompt
    }
    .distinctUntilChanged()
    .catch { error ->
        Logger.e(
          error,
          "Could not observe SavedSearch new hits count"
        )
    }
}
