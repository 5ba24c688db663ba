package at.is24.mobile.nav.bottomnavigation.prompt

import at.is24.mobile.coroutines.BackgroundDispatcherProvider

import javax.inject.Inject
import javax.inject.Named

class SectionPromptInteractor @Inject constructor(
    // prompt use cases keyed by the route of their tab
    @Named("SectionsPromptUseCase") val sectionPromptUseCases: Map<String, @JvmSuppressWildcards SectionPromptUseCase>,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider
)
