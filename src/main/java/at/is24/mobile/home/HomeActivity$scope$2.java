/*
 * Wraps a target object and an integer selector in one zero-argument function. invoke() switches
 * on classId, casts target to the type that branch expects, and either returns a value or runs a
 * side effect and returns Unit. The values include a view-model factory, shared preferences, a
 * coroutine scope, a WorkManager, a list, a Regex, a string or a MarkerState. The helpers
 * factory(), sharedPreferences(), list(), workManager(), perform() and coroutineScope() switch on
 * classId a second time, so the selector given to the constructor must agree with target's runtime
 * type or a ClassCastException follows. Many branches read injected fields and throw
 * UninitializedPropertyAccessException while those fields are still null.
 */
package at.is24.mobile.home;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.ui.PropertyProviderHeader;
import at.is24.mobile.finance.FinanceBaseActivity;
import at.is24.mobile.finance.calculator.FinanceLeadStep;
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity;
import at.is24.mobile.finance.calculator.fragments.Step1AdditionalCostsFragment;
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment;
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment;
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment;
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment;
import at.is24.mobile.inject.ViewModelFactory;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.logcat.Logcat;
import at.is24.mobile.more.ScoutManagerActivity;
import at.is24.mobile.more.ScoutManagerActivity$onCreate$1;
import at.is24.mobile.notification.reengage.UserReEngagementUseCase;
import at.is24.mobile.offer.controls.OfferStepView;
import at.is24.mobile.offer.databinding.OfferFragmentMylistingsSignedOutBinding;
import at.is24.mobile.offer.mylistings.MyListingConfig;
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity;
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment;
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment;
import at.is24.mobile.onboarding.introduction.IntroductionActivity;
import at.is24.mobile.onboarding.introduction.fragments.IntroductionStepFragment;
import at.is24.mobile.push.PushListenerService;
import at.is24.mobile.reporting.ReportingConfigs;
import at.is24.mobile.reporting.verification.TrackbackMirrorImpl;
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem;
import at.is24.mobile.search.SearchFormActivity;
import at.is24.mobile.search.SearchFormFragment;
import at.is24.mobile.shortlist.ShortlistComposeFragment;
import at.is24.mobile.shortlist.ShortlistComposeFragment$interactions$1;
import at.is24.mobile.shortlist.ShortlistComposeViewModel;
import at.is24.mobile.shortlist.ShortlistComposeViewModel$refresh$1;
import at.is24.mobile.sync.SyncManager;

import com.adcolony.sdk.a;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MarkerState;
import com.valmelix.chameleon.Chameleon;

import dagger.Lazy;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lambda bodies of several classes, selected by {@link #classId} and run against {@link #target}.
 */
public final class HomeActivity$scope$2 extends Lambda implements Function0 {
    /**
     * Fixed at construction; invoke() handles 0 to 28 by number and sends any other value to its
     * default branch. Each helper's default branch also catches every number it does not list, so
     * a selector must reach a helper only through the matching invoke() case.
     */
    public final int classId;
    /**
     * Receiver of every branch; it is cast on each call, so a mismatched type is not detected
     * until invoke() runs.
     */
    public final Object target;

    /**
     * Arity 0 passed to Lambda matches Function0; both fields are final, so one instance always
     * runs the same branch on the same target.
     */
    public HomeActivity$scope$2(Object target, int classId) {
        super(0);
        this.classId = classId;
        this.target = target;
    }

    /**
     * Reached for selectors 3 and 11: selector 3 opens the mortgage data file through the
     * Application, and any other selector treats target as UserLanguage and opens the general
     * preferences file through its context; mode 0 is Context.MODE_PRIVATE.
     */
    public final SharedPreferences sharedPreferences() {
        switch (classId) {
            case 3:
                return ((Application) target).getSharedPreferences("MortgageFinancingDataRepositoryPreferences", 0);
            default:
                return ((UserLanguage) target).context.getSharedPreferences("at.is24.android_preferences", 0);
        }
    }

    /**
     * Reached for selectors 17 and 21. Selector 17 returns the four step views of the signed-out
     * binding in the fixed order step1 to step4; any other selector resolves the Lazy target and
     * turns its value into a List with toList, so that value must be an Iterable.
     */
    public final List list() {
        switch (classId) {
            case 17:
                {
                    OfferMyListingsSignedOutFragment fragment = (OfferMyListingsSignedOutFragment) target;
                    OfferFragmentMylistingsSignedOutBinding binding = fragment.getBinding();
                    return CollectionsKt.listOf(new OfferStepView[]{binding.step1, binding.step2, binding.step3, binding.step4});
                }
            default:
                {
                    Object items = ((Lazy) target).get();
                    return CollectionsKt.toList((Iterable) items);
                }
        }
    }

    /**
     * Reached for selectors 14 and 28: selector 14 takes the instance from the use case's
     * provider, and any other selector treats target as SyncManager and asks WorkManagerImpl for
     * the instance bound to its context.
     */
    public final WorkManager workManager() {
        switch (classId) {
            case 14:
                return (WorkManager) ((UserReEngagementUseCase) target).workManagerProvider.get();
            default:
                return WorkManagerImpl.getInstance(((SyncManager) target).context);
        }
    }

    /**
     * Selectors 5, 8, 9, 10 and 27 only run perform() and return Unit; 12 always throws; 1 and 23
     * return image URLs from their targets; 15 and 22 compute their result inline. The remaining
     * selectors in 0 to 28 delegate to a helper, and anything else wraps target as a LatLng.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                return coroutineScope();
            case 1:
                return ((PropertyProviderHeader) target).getImageUrl();
            case 2:
                return factory();
            case 3:
                return sharedPreferences();
            case 4:
                return factory();
            case 5:
                perform();
                return unit;
            case 6:
                return factory();
            case 7:
                return factory();
            case 8:
                perform();
                return unit;
            case 9:
                perform();
                return unit;
            case 10:
                perform();
                return unit;
            case 11:
                return sharedPreferences();
            case 12:
                {
                    // The process property of Logcat is never set, so this always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("process");
                    // Here and in the branches below, throw null only closes the branch, since
                    // Java cannot tell that the call before it never returns.
                    throw null;
                }
            case 13:
                return factory();
            case 14:
                return workManager();
            case 15:
                {
                    // Throws while the activity's chameleon is unassigned; otherwise the
                    // configured pattern is compiled into a new Regex on every call, and an
                    // invalid pattern makes the Regex constructor throw.
                    Chameleon chameleon = ((MyListingWebViewActivity) target).chameleon;
                    if (chameleon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chameleon");
                        throw null;
                    }
                    String pattern = (String) chameleon.get(MyListingConfig.MYLISTING_URL_DRAFT_PUBLISHED_SUCCESS_REGEX);
                    return new Regex(pattern);
                }
            case 16:
                return factory();
            case 17:
                return list();
            case 18:
                return factory();
            case 19:
                return factory();
            case 20:
                return coroutineScope();
            case 21:
                return list();
            case 22:
                {
                    TrackbackMirrorImpl mirror = (TrackbackMirrorImpl) target;
                    // The value is read as a CharSequence for the length test and cast to String
                    // only on the non-empty path, so a value such as "A1" comes back unchanged.
                    CharSequence verificationId = (CharSequence) mirror.chameleon.get(ReportingConfigs.TRACKING_VERIFICATION_ID);
                    // Falls back to the device id when no verification id is configured.
                    return verificationId.length() == 0 ? mirror.tealiumId.getDeviceId() : (String) verificationId;
                }
            case 23:
                return ((ResultListItem.AquiseBoost) target).getProfileImageUrl();
            case 24:
                return factory();
            case 25:
                return factory();
            case 26:
                return factory();
            case 27:
                perform();
                return unit;
            case 28:
                return workManager();
            default:
                {
                    // Any selector outside 0 to 28 lands here, and each call wraps the LatLng in a
                    // new MarkerState, so two calls never share one state object.
                    LatLng position = (LatLng) target;
                    return new MarkerState(position);
                }
        }
    }

    /**
     * Reached for selectors 2, 4, 6, 7, 13, 16, 18, 19, 24, 25 and 26. Selectors 4, 6 and 7 use
     * the fragment's getter; the others read the injected factory field and throw while it is
     * null. Selector 26 falls to the default branch, which expects a ShortlistComposeFragment.
     */
    public final ViewModelProvider.Factory factory() {
        switch (classId) {
            case 2:
                {
                    ViewModelProvider.Factory factory = ((FinanceBaseActivity) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            case 4:
                return ((Step1MortgageCalculatorFragment) target).getFactory();
            case 6:
                return ((Step4LocationFragment) target).getFactory();
            case 7:
                return ((Step5LoadOffersFragment) target).getFactory();
            case 13:
                {
                    ViewModelFactory factory = ((ScoutManagerActivity) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            case 16:
                {
                    ViewModelFactory factory = ((OfferMyListingsFragment) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            case 18:
                {
                    ViewModelProvider.Factory factory = ((IntroductionActivity) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            case 19:
                {
                    ViewModelProvider.Factory factory = ((IntroductionStepFragment) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            case 24:
                {
                    ViewModelProvider.Factory factory = ((SearchFormActivity) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            case 25:
                {
                    ViewModelProvider.Factory factory = ((SearchFormFragment) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
            default:
                {
                    ViewModelFactory factory = ((ShortlistComposeFragment) target).factory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("factory");
                        throw null;
                    }
                    return factory;
                }
        }
    }

    /**
     * Runs the side effect for selectors 5, 8, 9, 10 and 27; selector 27 reaches the default
     * branch.
     */
    public final void perform() {
        switch (classId) {
            case 5:
                {
                    MortgageCalculatorComposeActivity activity = (MortgageCalculatorComposeActivity) target;
                    Step1AdditionalCostsFragment fragment = new Step1AdditionalCostsFragment();
                    // The tag is the simple class name, "Step1AdditionalCostsFragment"; a new
                    // fragment is created and shown on every call.
                    String simpleName = Reflection.getOrCreateKotlinClass(Step1AdditionalCostsFragment.class)
                            .getSimpleName();
                    fragment.show(activity.getSupportFragmentManager(), simpleName);
                    return;
                }
            case 8:
                {
                    // Only a non-null current step is replaced, so a LiveData still holding null
                    // stays null. postValue delivers Step1_CalculateMortgage to the main thread
                    // later, so observers see it after this method returns.
                    MutableLiveData stepState = ((Step5NoOffersFragment) target).getViewModel$feature_finance_release().stepState;
                    if ((FinanceLeadStep) stepState.getValue() != null) {
                        stepState.postValue(FinanceLeadStep.Step1_CalculateMortgage);
                    }
                    return;
                }
            case 9:
                {
                    HomeViewModel model = (HomeViewModel) target;
                    // Starts the permission-granted coroutine in the view model's own scope and
                    // returns at once without waiting for it.
                    BuildersKt.launch(model.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new HomeViewModel$onPermissionGrantedClick$1(model, null));
                    return;
                }
            case 10:
                {
                    HomeCoordinator coordinator = (HomeCoordinator) target;
                    // Passes the coordinator's HomeActivity directly to the shared INSTANCE$1
                    // object of HomeViewModel$scope$1.
                    HomeViewModel$scope$1 action = HomeViewModel$scope$1.INSTANCE$1;
                    HomeActivity homeActivity = coordinator.getHomeActivity();
                    action.invoke(homeActivity);
                    return;
                }
            default:
                {
                    // The outer fragment of the interactions object supplies the view model. For a
                    // signed-out user nothing happens. Otherwise the refreshing flag is already
                    // true when the refresh coroutine starts on the background dispatcher inside
                    // viewModelScope, which cancels it when the view model is cleared.
                    ShortlistComposeViewModel model = ShortlistComposeFragment.access$getViewModel(((ShortlistComposeFragment$interactions$1) target).this$0);
                    if (model.userDataRepository.isUserLoggedIn()) {
                        model._isRefreshing.setValue(Boolean.TRUE);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model),
                                model.backgroundDispatcherProvider.backgroundDispatcher, CoroutineStart.DEFAULT,
                                new ShortlistComposeViewModel$refresh$1(model, null));
                    }
                    return;
                }
        }
    }

    /**
     * Selector 0 reads the dispatcher provider from HomeActivity and selector 20, through the
     * default branch, reads it from PushListenerService. Each throws while the provider is unset,
     * and both pass the background dispatcher to SafeCoroutineScope$default, differing only in the
     * handler object.
     */
    public final CoroutineScope coroutineScope() {
        switch (classId) {
            case 0:
                {
                    BackgroundDispatcherProvider backgroundDispatcherProvider = ((HomeActivity) target).backgroundDispatcherProvider;
                    if (backgroundDispatcherProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundDispatcherProvider");
                        throw null;
                    }
                    HomeActivity$scope$2$1 errorHandler = HomeActivity$scope$2$1.INSTANCE;
                    return a.SafeCoroutineScope$default(backgroundDispatcherProvider.backgroundDispatcher, errorHandler, 2);
                }
            default:
                {
                    BackgroundDispatcherProvider backgroundDispatcherProvider = ((PushListenerService) target).backgroundDispatcherProvider;
                    if (backgroundDispatcherProvider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundDispatcherProvider");
                        throw null;
                    }
                    ScoutManagerActivity$onCreate$1 errorHandler = ScoutManagerActivity$onCreate$1.INSTANCE$22;
                    return a.SafeCoroutineScope$default(backgroundDispatcherProvider.backgroundDispatcher, errorHandler, 2);
                }
        }
    }
}
