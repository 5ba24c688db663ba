package at.is24.mobile.savedtabs

import at.is24.mobile.common.services.SearchService
import at.is24.mobile.log.Logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Reduces saved search executions to one flag that is true when at least one is new; equal
 * consecutive values are dropped, so collectors see only changes.
 */
class SavedPromptUseCase(val searchService: SearchService) {
  // Emits whether any saved search has new hits; errors are logged and end the flow.
  fun observeVisibility(): Flow<Boolean> = searchService.observeSavedSearchExecutions()
    .map { savedSearchExecutions ->
        savedSearchExecutions.count { it.isNew }
    }
    .map { newHitsCount ->
        newHitsCount > 0
    }
    .distinctUntilChanged()
    .catch { error ->
        Logger.e(
          error,
          "Could not observe SavedSearch new hits count"
        )
    }
}
