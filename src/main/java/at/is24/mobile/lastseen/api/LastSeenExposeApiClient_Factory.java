/*
 * One factory class builds three API wrappers: the last-seen expose client, the credibility client
 * and the top-property repository. classId picks the kind. psaSearchApiProvider holds the API that
 * fits that kind, while every kind takes its ApiExceptionConverter from the same delegate. Each
 * get() builds a new wrapper. The int constructor can select any kind, but the module constructor
 * and create() always select kind 1.
 */
package at.is24.mobile.lastseen.api;

import at.is24.mobile.android.data.api.ApiModule;
import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.expose.api.CredibilityApiClient;
import at.is24.mobile.expose.api.CredibilityReportApi;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.resultlist.topproperty.TopPropertyApi;
import at.is24.mobile.resultlist.topproperty.TopPropertyRepository;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LastSeenExposeApiClient_Factory implements Factory {
  // Selects what get() builds: 0 last seen client, 1 credibility client, else top property repository.
  public final int classId;

  /**
   * Supplies PsaSearchApi for kind 0, CredibilityReportApi for kind 1 and TopPropertyApi for every
   * other classId. A value of another type fails the cast in get().
   */
  public final Provider psaSearchApiProvider;

  public final DelegateFactory apiExceptionConverterProvider;

  /**
   * classId 0 and 1 select their own branches, and any other value builds a TopPropertyRepository.
   */
  public LastSeenExposeApiClient_Factory(int classId,
      DelegateFactory apiExceptionConverterProvider, Provider psaSearchApiProvider) {
    this.classId = classId;
    this.psaSearchApiProvider = psaSearchApiProvider;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
  }

  /**
   * Delegates to the module constructor, so the returned factory has classId 1 and its get()
   * builds a CredibilityApiClient.
   */
  public static LastSeenExposeApiClient_Factory create(ApiModule module,
      Provider psaSearchApiProvider, DelegateFactory apiExceptionConverterProvider) {
    return new LastSeenExposeApiClient_Factory(module, psaSearchApiProvider, apiExceptionConverterProvider);
  }

  @Override
  public Object get() {
    // Each branch reads both providers once per call and returns a new instance.
    switch (classId) {
      case 0: {
        PsaSearchApi psaSearchApi = (PsaSearchApi) psaSearchApiProvider.get();
        ApiExceptionConverter apiExceptionConverter = (ApiExceptionConverter) apiExceptionConverterProvider.get();
        return new LastSeenExposeApiClient(psaSearchApi, apiExceptionConverter);
      }
      case 1: {
        CredibilityReportApi credibilityReportApi = (CredibilityReportApi) psaSearchApiProvider.get();
        ApiExceptionConverter apiExceptionConverter = (ApiExceptionConverter) apiExceptionConverterProvider.get();
        return new CredibilityApiClient(credibilityReportApi, apiExceptionConverter);
      }
      default: {
        TopPropertyApi topPropertyApi = (TopPropertyApi) psaSearchApiProvider.get();
        ApiExceptionConverter apiExceptionConverter = (ApiExceptionConverter) apiExceptionConverterProvider.get();
        return new TopPropertyRepository(topPropertyApi, apiExceptionConverter);
      }
    }
  }

  /**
   * Takes the same providers as the int constructor but fixes classId at 1.
   */
  public LastSeenExposeApiClient_Factory(ApiModule module, Provider psaSearchApiProvider,
      DelegateFactory apiExceptionConverterProvider) {
    this.classId = 1;
    this.psaSearchApiProvider = psaSearchApiProvider;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
  }
}
