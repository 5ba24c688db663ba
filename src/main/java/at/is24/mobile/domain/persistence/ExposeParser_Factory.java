/*
 * Creates a new ExposeParser on each get call, passing it the MoshiJsonIo that the stored provider
 * returns at that time.
 */
package at.is24.mobile.domain.persistence;

import at.is24.mobile.networking.json.MoshiJsonIo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExposeParser_Factory implements Factory {
  public final Provider<MoshiJsonIo> jsonIoProvider;

  public ExposeParser_Factory(Provider<MoshiJsonIo> jsonIoProvider) {
    this.jsonIoProvider = jsonIoProvider;
  }

  @Override
  public final Object get() {
    return new ExposeParser(jsonIoProvider.get());
  }
}
