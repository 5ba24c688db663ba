package at.is24.mobile.nav.bottomnavigation.prompt;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SectionPromptInteractor_Factory implements Factory<SectionPromptInteractor> {
  // Map keys are unique, so each tab route has at most one SectionPromptUseCase.
  public final Provider<Map<String, SectionPromptUseCase>> sectionPromptUseCasesProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public SectionPromptInteractor_Factory(
      Provider<Map<String, SectionPromptUseCase>> sectionPromptUseCasesProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.sectionPromptUseCasesProvider = sectionPromptUseCasesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public SectionPromptInteractor get() {
    // Both providers are read on each call. Whether the map and dispatcher provider are shared
    // between interactors depends on their bindings.
    return new SectionPromptInteractor(sectionPromptUseCasesProvider.get(), backgroundDispatcherProvider.get());
  }
}
