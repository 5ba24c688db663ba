/*
 * Builds one of several objects on demand, chosen by an integer id fixed when the factory is made.
 * Each get() call takes a value from the stored provider and turns it into a reporter, formatter,
 * preferences object, notification helper or logo holder. get() keeps no result of its own, so
 * whether callers share an instance depends only on the provider. Three static creators fix ids 1,
 * 2 and 21. The public constructor accepts any other id.
 */
package at.is24.mobile.reporting;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import at.is24.android.R;
import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.common.notification.NotificationSettings;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers;
import at.is24.mobile.finance.formatting.StandardTextFormatter;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.lastseen.reporting.LastSeenReporter;
import at.is24.mobile.notification.reengage.UserReEngagementPreferences;
import at.is24.mobile.onboarding.introduction.IntroductionActivity;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter;
import at.is24.mobile.savedtabs.SavedPromptUseCase;
import at.is24.mobile.util.StringUtils;


import dagger.internal.Factory;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * One factory class serves many bindings. classId picks what get() builds, and contextProvider
 * yields a different type for each id (Context, Application, Reporting, an activity and so on). An
 * id must be paired with a provider of the matching type, or the cast in that branch fails.
 */
public final class TealiumDeviceId_Factory implements Factory {
    /**
     * Selects the branch in get(). It never changes after construction, so one instance always
     * builds the same kind of object.
     */
    public final int classId;
    /**
     * Queried once per get() call. The value it yields is cast to the type the current id expects.
     */
    public final Provider contextProvider;

    /**
     * Accepts any int without checking it. An id with no case of its own silently falls to the
     * default branch.
     */
    public TealiumDeviceId_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.contextProvider = provider;
    }

    /**
     * Passes id 1, so get() builds CommonNumberTextHelpers from the context's resources rather
     * than a TealiumDeviceId, which needs id 0.
     */
    public static TealiumDeviceId_Factory create(FraudReporting_Factory factory) {
        return new TealiumDeviceId_Factory(factory, 1);
    }

    public static TealiumDeviceId_Factory createStandardTextFormatterFactory(FraudReporting_Factory factory) {
        return new TealiumDeviceId_Factory(factory, 2);
    }

    /**
     * Id 21 has no case in the switch, so it reaches the default branch. The provider must
     * therefore yield a SearchService.
     */
    public static TealiumDeviceId_Factory createSavedPromptUseCaseFactory(Provider provider) {
        return new TealiumDeviceId_Factory(provider, 21);
    }

    /**
     * Ids without a case of their own (4, 5, 7 to 9, 12, 13, 19 and above, and negative ones) reach
     * the default branch and build a SavedPromptUseCase.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        Provider provider = this.contextProvider;
        switch (this.classId) {
            case 0:
                return new TealiumDeviceId((Context) provider.get());
            case 1:
                Context context = (Context) provider.get();
                // Fails fast with a named parameter if the provider yields null, before any
                // resource lookup.
                Intrinsics.checkNotNullParameter(context, "context");
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                return new CommonNumberTextHelpers(resources);
            case 2:
                Context context2 = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context2, "context");
                // Uses only the first locale of the current configuration. Objects.requireNonNull
                // throws if that lookup returns null.
                Locale locale = ConfigurationCompat.getLocales(context2.getResources().getConfiguration()).get(0);
                Objects.requireNonNull(locale);
                NumberFormat decimalFormatterForLocale = StringUtils.INSTANCE.getDecimalFormatterForLocale(locale);
                // Fixing both bounds at 2 forces exactly two fraction digits. For example, 3.5
                // shows as 3.50 and 3.456 is rounded to two places, in a locale that uses a dot.
                decimalFormatterForLocale.setMinimumFractionDigits(2);
                decimalFormatterForLocale.setMaximumFractionDigits(2);
                return new StandardTextFormatter(decimalFormatterForLocale);
            case 3:
                return new FinanceReporter((Reporting) provider.get());
            case 6:
                return new LastSeenReporter((Reporting) provider.get());
            case 10:
                Application application2 = (Application) provider.get();
                Intrinsics.checkNotNullParameter(application2, "application");
                // Wraps the application context in the compat notification manager, which works on
                // older Android versions as well.
                return NotificationManagerCompat.from(application2);
            case 11:
                return new UserReEngagementPreferences((Context) provider.get());
            case 14:
                IntroductionActivity introductionActivity = (IntroductionActivity) provider.get();
                Intrinsics.checkNotNullParameter(introductionActivity, "activity");
                return new NotificationSettings(introductionActivity);
            case 15:
                return new OnboardingReporter((Reporting) provider.get());
            case 16:
                return new LoginWallReporter((Reporting) provider.get());
            case 17:
                // The provider for id 17 must supply this interface type, which the reporting
                // module turns into a bridges manager.
                UsercentricJavascriptInterface usercentricJavascriptInterface = (UsercentricJavascriptInterface) provider.get();
                Intrinsics.checkNotNullParameter(usercentricJavascriptInterface, "usercentricJavascriptInterface");
                return ReportingModule.Companion.javascriptBridgesManager(usercentricJavascriptInterface);
            case 18:
                Application application3 = (Application) provider.get();
                Intrinsics.checkNotNullParameter(application3, "application");
                Drawable drawable = ContextCompat.getDrawable(application3, R.drawable.brand_logo_notifications);
                // Throws if the notification logo drawable cannot be loaded, so a LogoProvider is
                // never built around null.
                Intrinsics.checkNotNull(drawable);
                return new LogoProvider(drawable);
            default:
                return new SavedPromptUseCase((SearchService) provider.get());
        }
    }
}
