/*
 * One Dagger Factory class builds one of three unrelated objects, chosen by classId, which each
 * constructor fixes: a LoginWallViewModel, an ExposeCardNavigatorImpl or a SavedSearchesViewModel.
 * The six Provider fields are reused as positional slots, so in the last two modes their names do
 * not describe what they supply. Each get() call reads every one of the six providers once and
 * passes the cast results to a new constructor call. A SavedSearchesViewModel factory takes a
 * navigator-mode instance of this class as its ExposeCardNavigatorImpl source, so two instances
 * work as a chain.
 */
package at.is24.mobile.profile.loginwall;

import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl;
import at.is24.mobile.common.navigation.login.LoginNavigator;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter;
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter;
import at.is24.mobile.savedsearches.SavedSearchesReporter;
import at.is24.mobile.savedsearches.SavedSearchesReporter_Factory;
import at.is24.mobile.savedsearches.SavedSearchesViewModel;
import at.is24.mobile.user.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginWallViewModel_Factory implements Factory {
  // Selects which object get() builds: 0 = LoginWallViewModel, 1 = ExposeCardNavigatorImpl, 2 = SavedSearchesViewModel
  public final int classId;

  /**
   * Supplies the LoginWallReporter in mode 0, the UserFeatureAllowanceChecker in mode 1 and the
   * ExposeCardNavigatorImpl in mode 2.
   */
  public final Provider reporterProvider;

  /**
   * Supplies the FirebaseScreenViewReporter in mode 0, the NavigatorImpl in mode 1 and the
   * SearchService in mode 2.
   */
  public final Provider firebaseScreenViewReporterProvider;

  /**
   * Supplies the LoginUseCase in mode 0, the NoNavControllerNavigator in mode 1 and the
   * UserDataRepository in mode 2.
   */
  public final Provider loginUseCaseProvider;

  /**
   * Supplies the UserDataRepository in mode 0, the Reporting in mode 1 and the
   * BackgroundDispatcherProvider in mode 2.
   */
  public final Provider userDataRepositoryProvider;

  /**
   * Supplies the ProfileRepositoryImpl in mode 0, the ContactReporter in mode 1 and the
   * SavedSearchesReporter in mode 2.
   */
  public final Provider profileRepositoryProvider;

  /**
   * Supplies the BackgroundDispatcherProvider in mode 0, the LoginUseCase in mode 1 and the
   * LoginNavigator in mode 2.
   */
  public final Provider backgroundDispatcherProvider;

  /**
   * Mode 0. The ResultListAdTargetingConverter_Factory type of the first parameter separates this
   * overload from the all-Provider one, and that argument's get() must return a LoginWallReporter.
   */
  public LoginWallViewModel_Factory(ResultListAdTargetingConverter_Factory reporterProvider,
      Provider firebaseScreenViewReporterProvider,
      Provider loginUseCaseProvider,
      Provider userDataRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider backgroundDispatcherProvider) {
    classId = 0;
    this.reporterProvider = reporterProvider;
    this.firebaseScreenViewReporterProvider = firebaseScreenViewReporterProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Mode 1. Arguments come in the order the ExposeCardNavigatorImpl constructor takes them, and
   * the last one feeds the allowance checker. A call with six plain Provider arguments resolves to
   * this overload.
   */
  public LoginWallViewModel_Factory(Provider firebaseScreenViewReporterProvider,
      Provider loginUseCaseProvider,
      Provider userDataRepositoryProvider,
      Provider profileRepositoryProvider,
      Provider backgroundDispatcherProvider,
      Provider reporterProvider) {
    classId = 1;
    this.firebaseScreenViewReporterProvider = firebaseScreenViewReporterProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * Mode 2. The second argument must be a mode-1 instance of this class so that its get() returns
   * the ExposeCardNavigatorImpl that get() casts to. The third argument supplies the
   * SavedSearchesReporter.
   */
  public LoginWallViewModel_Factory(Provider firebaseScreenViewReporterProvider,
      LoginWallViewModel_Factory reporterProvider,
      SavedSearchesReporter_Factory profileRepositoryProvider,
      Provider loginUseCaseProvider,
      Provider backgroundDispatcherProvider,
      Provider userDataRepositoryProvider) {
    classId = 2;
    this.firebaseScreenViewReporterProvider = firebaseScreenViewReporterProvider;
    this.reporterProvider = reporterProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public final Object get() {
    // A provider that returns the wrong type for this mode fails with ClassCastException here at
    // get() time, not when the factory is constructed.
    switch (classId) {
      case 0: {
        LoginWallReporter reporter = (LoginWallReporter) reporterProvider.get();
        FirebaseScreenViewReporter firebaseScreenViewReporter = (FirebaseScreenViewReporter) firebaseScreenViewReporterProvider.get();
        LoginUseCase loginUseCase = (LoginUseCase) loginUseCaseProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) userDataRepositoryProvider.get();
        ProfileRepositoryImpl profileRepository = (ProfileRepositoryImpl) profileRepositoryProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) backgroundDispatcherProvider.get();
        return new LoginWallViewModel(reporter, firebaseScreenViewReporter, loginUseCase, userDataRepository, profileRepository, dispatcherProvider);
      }
      case 1: {
        NavigatorImpl navigatorImpl = (NavigatorImpl) firebaseScreenViewReporterProvider.get();
        NoNavControllerNavigator noNavControllerNavigator = (NoNavControllerNavigator) loginUseCaseProvider.get();
        Reporting reporting = (Reporting) userDataRepositoryProvider.get();
        ContactReporter contactReporter = (ContactReporter) profileRepositoryProvider.get();
        LoginUseCase loginUseCase = (LoginUseCase) backgroundDispatcherProvider.get();
        UserFeatureAllowanceChecker allowanceChecker = (UserFeatureAllowanceChecker) reporterProvider.get();
        return new ExposeCardNavigatorImpl(navigatorImpl, noNavControllerNavigator, reporting, contactReporter, loginUseCase, allowanceChecker);
      }
      // Reached only for classId 2, the one remaining value any constructor sets. For a mode-1
      // instance, reporterProvider.get() constructs a new ExposeCardNavigatorImpl on every call.
      default: {
        SearchService searchService = (SearchService) firebaseScreenViewReporterProvider.get();
        ExposeCardNavigatorImpl exposeCardNavigator = (ExposeCardNavigatorImpl) reporterProvider.get();
        SavedSearchesReporter savedSearchesReporter = (SavedSearchesReporter) profileRepositoryProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) loginUseCaseProvider.get();
        LoginNavigator loginNavigator = (LoginNavigator) backgroundDispatcherProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) userDataRepositoryProvider.get();
        return new SavedSearchesViewModel(searchService, exposeCardNavigator, savedSearchesReporter, userDataRepository, loginNavigator, dispatcherProvider);
      }
    }
  }
}
