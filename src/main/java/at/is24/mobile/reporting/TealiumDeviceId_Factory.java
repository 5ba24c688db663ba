package at.is24.mobile.reporting;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat$Api21Impl;
import androidx.fragment.app.FragmentManagerImpl;

import at.is24.android.R;
import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.common.notification.NotificationSettings;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers;
import at.is24.mobile.finance.formatting.StandardTextFormatter;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.lastseen.LastSeenActivity;
import at.is24.mobile.lastseen.reporting.LastSeenReporter;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.locationsearch.ui.InputPresenter;
import at.is24.mobile.locationsearch.ui.LocationChipsPresenter;
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.notification.reengage.UserReEngagementPreferences;
import at.is24.mobile.offer.OfferActivity;
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity;
import at.is24.mobile.onboarding.introduction.IntroductionActivity;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter;
import at.is24.mobile.resultlist.navigation.ResultListReferrer;
import at.is24.mobile.resultlist.ui.ResultListActivity;
import at.is24.mobile.resultlist.ui.ResultListActivity$Companion;
import at.is24.mobile.savedtabs.SavedPromptUseCase;
import at.is24.mobile.savedtabs.SavedTabsActivity;
import at.is24.mobile.search.SearchFormActivity;
import at.is24.mobile.search.SearchFormActivity$Companion;
import at.is24.mobile.search.SearchFormViewModel;
import at.is24.mobile.search.dispatching.SearchFormDispatcherImpl;
import at.is24.mobile.util.StringUtils;

import com.adcolony.sdk.x0;

import dagger.internal.Factory;

import java.text.NumberFormat;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;
import kotlin.io.ExceptionsKt;

/**
 * One factory class serves many bindings. $r8$classId picks what get() builds, and contextProvider
 * yields a different type for each id (Context, Application, Reporting, an activity and so on). An
 * id must be paired with a provider of the matching type, or the cast in that branch fails.
 */
public final class TealiumDeviceId_Factory implements Factory {
    public final int $r8$classId;
    public final Provider contextProvider;

    public TealiumDeviceId_Factory(Provider provider, int i) {
        this.$r8$classId = i;
        this.contextProvider = provider;
    }

    /**
     * Id 1 builds CommonNumberTextHelpers from the context's resources, so the given factory has
     * to supply a Context.
     */
    public static TealiumDeviceId_Factory create(FraudReporting_Factory factory) {
        return new TealiumDeviceId_Factory(factory, 1);
    }

    /**
     * Id 2 builds a StandardTextFormatter for the context's primary locale, so the given factory
     * has to supply a Context.
     */
    public static TealiumDeviceId_Factory create$1(FraudReporting_Factory factory) {
        return new TealiumDeviceId_Factory(factory, 2);
    }

    /**
     * Id 21 builds SavedPromptUseCase, so the provider must supply a SearchService.
     */
    public static TealiumDeviceId_Factory create$21(Provider provider) {
        return new TealiumDeviceId_Factory(provider, 21);
    }

    /**
     * Reached from get() for ids 9, 12, 13 and 26. Id 26 lands in the default branch, which casts
     * to SearchFormActivity, so the default case expects a SearchFormActivity provider.
     */
    public final Navigator get_2() {
        int i = this.$r8$classId;
        Provider provider = this.contextProvider;
        switch (i) {
            case 9:
                DeleteAccountWebViewActivity deleteAccountWebViewActivity = (DeleteAccountWebViewActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(deleteAccountWebViewActivity, "activity");
                return deleteAccountWebViewActivity;
            case 12:
                MyListingWebViewActivity myListingWebViewActivity = (MyListingWebViewActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(myListingWebViewActivity, "activity");
                return myListingWebViewActivity;
            case 13:
                OfferActivity offerActivity = (OfferActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(offerActivity, "offerActivity");
                return offerActivity;
            default:
                SearchFormActivity searchFormActivity = (SearchFormActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchFormActivity, "activity");
                return searchFormActivity;
        }
    }

    /**
     * Reached from get() for ids 5, 19 and 22. Id 22 lands in the default branch, which expects a
     * SavedTabsActivity provider.
     */
    public final CanHostLoginWall get_3() {
        int i = this.$r8$classId;
        Provider provider = this.contextProvider;
        switch (i) {
            case 5:
                LastSeenActivity lastSeenActivity = (LastSeenActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(lastSeenActivity, "activity");
                return lastSeenActivity;
            case 19:
                ResultListActivity resultListActivity = (ResultListActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(resultListActivity, "activity");
                return resultListActivity;
            default:
                SavedTabsActivity savedTabsActivity = (SavedTabsActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(savedTabsActivity, "activity");
                return savedTabsActivity;
        }
    }

    /**
     * Cases that return an activity as an interface go through get_2 or get_3. Renumbering such a
     * case means changing those switches as well.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.$r8$classId;
        Provider provider = this.contextProvider;
        switch (i) {
            case 0:
                return new TealiumDeviceId((Context) provider.get());
            case 1:
                Context context = (Context) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                Resources resources = context.getResources();
                LazyKt__LazyKt.checkNotNullExpressionValue(resources, "getResources(...)");
                return new CommonNumberTextHelpers(resources);
            case 2:
                Context context2 = (Context) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(context2, "context");
                NumberFormat decimalFormatterForLocale = StringUtils.getDecimalFormatterForLocale(ExceptionsKt.getPrimaryLocale(context2));
                // Minimum and maximum are both 2, so every value shows exactly two decimals: 3.5
                // gains a trailing zero and 3.456 is rounded to two places.
                decimalFormatterForLocale.setMinimumFractionDigits(2);
                decimalFormatterForLocale.setMaximumFractionDigits(2);
                return new StandardTextFormatter(decimalFormatterForLocale);
            case 3:
                return new FinanceReporter((Reporting) provider.get());
            case 4:
                Application application = (Application) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(application, "app");
                return new UserLanguage(application);
            case 5:
                return get_3();
            case 6:
                return new LastSeenReporter((Reporting) provider.get());
            case 7:
                return new InputPresenter((LocationSearchUseCase) provider.get());
            case 8:
                return new LocationChipsPresenter((LocationSearchUseCase) provider.get());
            case 9:
                return get_2();
            case 10:
                Application application2 = (Application) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(application2, "application");
                return new NotificationManagerCompat(application2);
            case 11:
                return new UserReEngagementPreferences((Context) provider.get());
            case 12:
                return get_2();
            case 13:
                return get_2();
            case 14:
                IntroductionActivity introductionActivity = (IntroductionActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(introductionActivity, "activity");
                return new NotificationSettings(introductionActivity);
            case 15:
                return new OnboardingReporter((Reporting) provider.get());
            case 16:
                return new LoginWallReporter((Reporting) provider.get());
            case 17:
                UsercentricJavascriptInterface usercentricJavascriptInterface = (UsercentricJavascriptInterface) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(usercentricJavascriptInterface, "usercentricJavascriptInterface");
                return ReportingModule.Companion.javascriptBridgesManager(usercentricJavascriptInterface);
            case 18:
                Application application3 = (Application) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(application3, "application");
                Object obj = ContextCompat.sLock;
                Drawable drawable = ContextCompat$Api21Impl.getDrawable(application3, R.drawable.brand_logo_notifications);
                // The notification logo must resolve; a missing drawable fails here instead of
                // passing null into LogoProvider.
                LazyKt__LazyKt.checkNotNull(drawable);
                return new LogoProvider(drawable);
            case 19:
                return get_3();
            case 20:
                ResultListActivity resultListActivity = (ResultListActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(resultListActivity, "activity");
                // Reads the referrer stored in the launch intent, using the second delegated
                // property of the companion.
                ResultListActivity.Companion_2.getClass();
                Intent intent = resultListActivity.getIntent();
                LazyKt__LazyKt.checkNotNullExpressionValue(intent, "getIntent(...)");
                return (ResultListReferrer) ResultListActivity.referrer$delegate.getValue(intent, ResultListActivity$Companion.$$delegatedProperties[1]);
            case 21:
                return new SavedPromptUseCase((SearchService) provider.get());
            case 22:
                return get_3();
            case 23:
                SearchFormActivity searchFormActivity = (SearchFormActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchFormActivity, "activity");
                // Reads the activity's viewModel$delegate, the same property id 27 reads.
                return (SearchFormViewModel) searchFormActivity.viewModel$delegate.getValue();
            case 24:
                SearchFormActivity searchFormActivity2 = (SearchFormActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchFormActivity2, "activity");
                // Returns the fragment manager of this particular activity instance.
                FragmentManagerImpl supportFragmentManager = searchFormActivity2.getSupportFragmentManager();
                LazyKt__LazyKt.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                return supportFragmentManager;
            case 25:
                SearchFormActivity searchFormActivity3 = (SearchFormActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchFormActivity3, "activity");
                SearchFormActivity.Companion.getClass();
                Intent intent2 = searchFormActivity3.getIntent();
                LazyKt__LazyKt.checkNotNullExpressionValue(intent2, "getIntent(...)");
                SearchQuery searchQuery = (SearchQuery) SearchFormActivity.searchQuery$delegate.getValue(intent2, SearchFormActivity$Companion.$$delegatedProperties[0]);
                // An intent without a search query falls back to an empty query, so this case
                // never returns null.
                if (searchQuery == null) {
                    SearchQuery.Companion_2.getClass();
                    searchQuery = x0.empty();
                }
                return searchQuery;
            case 26:
                return get_2();
            case 27:
                SearchFormActivity searchFormActivity4 = (SearchFormActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchFormActivity4, "activity");
                return (SearchFormViewModel) searchFormActivity4.viewModel$delegate.getValue();
            case 28:
                SearchFormDispatcherImpl searchFormDispatcherImpl = (SearchFormDispatcherImpl) provider.get();
                // Binds the concrete dispatcher unchanged once it passes the null check.
                LazyKt__LazyKt.checkNotNullParameter(searchFormDispatcherImpl, "searchFormDispatcherImpl");
                return searchFormDispatcherImpl;
            default:
                SearchFormActivity searchFormActivity5 = (SearchFormActivity) provider.get();
                LazyKt__LazyKt.checkNotNullParameter(searchFormActivity5, "activity");
                return searchFormActivity5;
        }
    }
}
