/*
 * Builds either an AuthenticationInterceptor or a TrackUniqueRequestEmailsService. Which one is
 * fixed by the constructor chosen, since each constructor sets classId and both store their two
 * arguments into the same pair of provider fields.
 */
package at.is24.mobile.auth;

import at.is24.mobile.android.data.persistence.UniqueRequestEmailsDaoImpl;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.PushRegistrationService;
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationInterceptor_Factory implements Factory
{

  public final int classId;
  /**
   * Yields the authentication data repository when classId is 0 and the Reporting instance when
   * classId is 1.
   */
  public final DelegateFactory authenticationDataRepositoryProvider;
  public final Provider pushRegistrationServiceProvider;

  public AuthenticationInterceptor_Factory( DelegateFactory provider, Provider provider2 )
  {
    this.classId = 0;
    this.authenticationDataRepositoryProvider = provider;
    this.pushRegistrationServiceProvider = provider2;
  }

  @Override
  public final Object get()
  {
    switch( classId )
    {
      case 0:
        AuthenticationDataRepository authenticationDataRepository = (AuthenticationDataRepository) authenticationDataRepositoryProvider.get();
        PushRegistrationService pushRegistrationService = (PushRegistrationService) pushRegistrationServiceProvider.get();
        return new AuthenticationInterceptor( authenticationDataRepository, pushRegistrationService );
      default:
        // Mode 1 reads the fields crosswise: the Provider field supplies the DAO and the
        // DelegateFactory field supplies Reporting.
        UniqueRequestEmailsDaoImpl uniqueRequestEmailsDaoImpl = (UniqueRequestEmailsDaoImpl) pushRegistrationServiceProvider.get();
        Reporting reporting = (Reporting) authenticationDataRepositoryProvider.get();
        return new TrackUniqueRequestEmailsService( uniqueRequestEmailsDaoImpl, reporting );
    }
  }

  /**
   * The two constructors differ only in argument order, so swapping the arguments at a call site
   * changes which object get() builds.
   */
  public AuthenticationInterceptor_Factory( Provider provider, DelegateFactory provider2 )
  {
    this.classId = 1;
    this.pushRegistrationServiceProvider = provider;
    this.authenticationDataRepositoryProvider = provider2;
  }
}
