/*
 * On every get call, builds a new ContactedExposeApiClient around the PsaSearchApi that the stored
 * provider returns at that moment.
 */
package at.is24.mobile.contacted.api;

import at.is24.mobile.common.api.PsaSearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactedExposeApiClient_Factory implements Factory {
  public final Provider<PsaSearchApi> psaSearchApiProvider;

  public ContactedExposeApiClient_Factory(Provider<PsaSearchApi> psaSearchApiProvider) {
    this.psaSearchApiProvider = psaSearchApiProvider;
  }

  @Override
  public final Object get() {
    return new ContactedExposeApiClient(psaSearchApiProvider.get());
  }
}
