/*
 * Builds a ContactedExposeRepository on demand from three providers: a DAO provider, a background
 * dispatcher provider and a clock provider that the constructor sets up itself rather than taking
 * as a parameter. Each get call asks every provider for a value in constructor-argument order and
 * passes all three to a new repository, so every call yields a separate repository.
 */
package at.is24.mobile.contact.repository;

import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.CuckooClock_Factory;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactedExposeRepository_Factory implements Factory {
  public final Provider<ContactedExposeDAOImpl> daoProvider;

  public final Provider<CuckooClock> clockProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public ContactedExposeRepository_Factory(Provider<ContactedExposeDAOImpl> daoProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.daoProvider = daoProvider;
    // The clock is not injected; the shared CuckooClock factory is always used.
    this.clockProvider = CuckooClock_Factory.InstanceHolder.INSTANCE;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    return new ContactedExposeRepository(daoProvider.get(), clockProvider.get(),
        backgroundDispatcherProvider.get());
  }
}
