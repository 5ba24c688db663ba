package at.is24.mobile.nav.bottomnavigation.prompt

import kotlinx.coroutines.flow.Flow

/**
 * The prompt (badge) that a bottom navigation tab shows, as its use case observes it.
 */
interface SectionPromptUseCase {
    fun observeVisibility(): Flow<PromptResult>

    sealed class PromptResult {
        data class Numeric(val number: Int) : PromptResult()

        data object NoPrompt : PromptResult()
    }
}
