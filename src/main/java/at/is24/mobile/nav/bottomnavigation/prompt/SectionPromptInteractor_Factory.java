package at.is24.mobile.nav.bottomnavigation.prompt;

import at.is24.mobile.nav.bottomnavigation.RouterSection;
import at.is24.mobile.rx.SchedulingStrategy;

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
  // Map keys are unique, so each RouterSection has at most one SectionPromptUseCase.
  public final Provider<Map<RouterSection, SectionPromptUseCase>> sectionPromptUseCasesProvider;

  public final Provider<SchedulingStrategy> schedulingStrategyProvider;

  public SectionPromptInteractor_Factory(
      Provider<Map<RouterSection, SectionPromptUseCase>> sectionPromptUseCasesProvider,
      Provider<SchedulingStrategy> schedulingStrategyProvider) {
    this.sectionPromptUseCasesProvider = sectionPromptUseCasesProvider;
    this.schedulingStrategyProvider = schedulingStrategyProvider;
  }

  @Override
  public SectionPromptInteractor get() {
    // Both providers are read on each call. Whether the map and strategy are shared between
    // interactors depends on their bindings.
    return new SectionPromptInteractor(sectionPromptUseCasesProvider.get(), schedulingStrategyProvider.get());
  }
}
