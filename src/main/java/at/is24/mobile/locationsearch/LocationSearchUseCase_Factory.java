/*
 * Serves two products from one class. A fixed classId chooses which constructor runs, and three
 * untyped providers feed its three arguments. The object each provider yields is cast at get()
 * time to the type that branch needs.
 */
package at.is24.mobile.locationsearch;

import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter;
import at.is24.mobile.locationsearch.api.GacSearchApiClient;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.rx.Debouncer;
import at.is24.mobile.rx.SchedulingStrategy;
import at.is24.mobile.search.logic.SearchFormResultsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory: class id 0 builds a {@link LocationSearchUseCase}, any other id builds a
 * {@link SearchFormResultsUseCase} from the same three providers.
 */
public final class LocationSearchUseCase_Factory implements Factory {
  /**
   * Fixed at construction and read on every get() call, so one factory instance always builds the
   * same kind of object.
   */
  public final int classId;

  /**
   * Untyped provider: its result is cast to GacSearchApiClient when classId is 0, and to
   * PsaSearchApi otherwise.
   */
  public final Provider apiClientProvider;

  /**
   * Cast to SchedulingStrategy for id 0 and to SearchQueryToApiParameterConverter for any other
   * id.
   */
  public final Provider schedulingStrategyProvider;

  /**
   * Cast to Debouncer for id 0 and to ApiExceptionConverter for any other id.
   */
  public final Provider queryDebouncerProvider;

  public LocationSearchUseCase_Factory(Provider apiClientProvider,
      Provider schedulingStrategyProvider,
      Provider queryDebouncerProvider, int classId) {
    this.classId = classId;
    this.apiClientProvider = apiClientProvider;
    this.schedulingStrategyProvider = schedulingStrategyProvider;
    this.queryDebouncerProvider = queryDebouncerProvider;
  }

  @Override
  public final Object get() {
    switch (classId) {
      case 0:
        return new LocationSearchUseCase((GacSearchApiClient) apiClientProvider.get(), (SchedulingStrategy) schedulingStrategyProvider.get(), (Debouncer) queryDebouncerProvider.get());
      default:
        // For example, classId 2 falls here. If a provider yields an object of the wrong type for
        // this branch, the cast throws ClassCastException at this call.
        return new SearchFormResultsUseCase((PsaSearchApi) apiClientProvider.get(), (SearchQueryToApiParameterConverter) schedulingStrategyProvider.get(), (ApiExceptionConverter) queryDebouncerProvider.get());
    }
  }
}
