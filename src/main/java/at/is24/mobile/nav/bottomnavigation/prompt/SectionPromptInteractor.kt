package at.is24.mobile.nav.bottomnavigation.prompt

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.bottomnavigation.RouterSection

import javax.inject.Inject
import javax.inject.Named

class SectionPromptInteractor @Inject constructor(
    // prompt use cases keyed by section
    @Named("SectionsPromptUseCase") val sectionPromptUseCases: Map<RouterSection, @JvmSuppressWildcards SectionPromptObserver>,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider
)
