/*
 * Holds direct references to the views of one screen layout, so callers can reach each view
 * through a field instead of looking it up. The constructor receives the layout's views in a fixed
 * order and assigns them to public final fields. getRoot returns the outermost FrameLayout, as the
 * ViewBinding contract requires. Every field is set once during construction and never reassigned,
 * so a binding only describes the view tree it was built from.
 */
package at.is24.mobile.more.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class MoreScoutmanagerActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TextView scoutManagerContacted;

    @NonNull
    public final TextView scoutManagerLastseen;

    /**
     * The login and logout controls use the custom ButtonWithPressAnimation type rather than a
     * platform Button, so code that casts them or looks them up generically must expect that type.
     */
    @NonNull
    public final ButtonWithPressAnimation scoutManagerLoginButton;

    @NonNull
    public final ButtonWithPressAnimation scoutManagerLogoutButton;

    @NonNull
    public final TextView scoutManagerServicesAdPlacement;

    @NonNull
    public final TextView scoutManagerServicesMortgage;

    @NonNull
    public final TextView scoutManagerServicesMoving;

    @NonNull
    public final TextView scoutManagerServicesRealtorSearch;

    @NonNull
    public final TextView scoutManagerUsername;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView settingsAccount;

    @NonNull
    public final TextView settingsAccountSettings;

    @NonNull
    public final TextView settingsContact;

    @NonNull
    public final TextView settingsDataPrivacy;

    @NonNull
    public final TextView settingsFeedback;

    @NonNull
    public final TextView settingsFooter;

    @NonNull
    public final TextView settingsImprint;

    @NonNull
    public final TextView settingsLanguage;

    @NonNull
    public final TextView settingsNotifications;

    /**
     * Unlike most entries here, this one is a LinearLayout rather than a TextView, so callers
     * cannot set text on it directly and must work with its children or visibility.
     */
    @NonNull
    public final LinearLayout settingsPlusmembership;

    @NonNull
    public final TextView settingsTermsAndConditions;

    @NonNull
    public final TextView settingsTrackingInfos;

    @NonNull
    public final TextView settingsUsedLibraries;

    @NonNull
    public final TextView shareApp;

    /**
     * This is the AndroidX AppCompat Toolbar, which is the type
     * AppCompatActivity.setSupportActionBar accepts, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are positional and many share the TextView type, so swapping two arguments still
     * compiles but silently binds the wrong view; callers must keep this exact order.
     */
    public MoreScoutmanagerActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
            @NonNull LinearLayout linearLayout, @NonNull TextView scoutManagerContacted, @NonNull TextView
            scoutManagerLastseen, @NonNull ButtonWithPressAnimation scoutManagerLoginButton,
            @NonNull ButtonWithPressAnimation scoutManagerLogoutButton, @NonNull TextView scoutManagerServicesAdPlacement,
            @NonNull TextView scoutManagerServicesMortgage, @NonNull TextView scoutManagerServicesMoving, @NonNull TextView
            scoutManagerServicesRealtorSearch, @NonNull TextView scoutManagerUsername, @NonNull ScrollView scrollView,
            @NonNull TextView settingsAccount, @NonNull TextView settingsAccountSettings, @NonNull TextView settingsAllAdAlert,
            @NonNull TextView settingsContact, @NonNull TextView settingsDataPrivacy, @NonNull TextView settingsFeedback,
            @NonNull TextView settingsFooter, @NonNull TextView settingsImprint, @NonNull TextView settingsLanguage,
            @NonNull TextView settingsNewAccountLayout, @NonNull TextView settingsNewPlusLayout, @NonNull TextView
            settingsNotifications, @NonNull LinearLayout settingsPlusmembership, @NonNull TextView settingsPlusmembershipAvailable,
            @NonNull TextView settingsTermsAndConditions, @NonNull TextView settingsTrackingInfos, @NonNull TextView
            settingsUsedLibraries, @NonNull TextView shareApp, @NonNull Toolbar toolbar) {
        // Each assignment copies a parameter into the field of the same name; because the fields
        // are final, this constructor is the only place they can be set.
        this.rootView = rootView;
        this.content = content;
        this.scoutManagerContacted = scoutManagerContacted;
        this.scoutManagerLastseen = scoutManagerLastseen;
        this.scoutManagerLoginButton = scoutManagerLoginButton;
        this.scoutManagerLogoutButton = scoutManagerLogoutButton;
        this.scoutManagerServicesAdPlacement = scoutManagerServicesAdPlacement;
        this.scoutManagerServicesMortgage = scoutManagerServicesMortgage;
        this.scoutManagerServicesMoving = scoutManagerServicesMoving;
        this.scoutManagerServicesRealtorSearch = scoutManagerServicesRealtorSearch;
        this.scoutManagerUsername = scoutManagerUsername;
        this.scrollView = scrollView;
        this.settingsAccount = settingsAccount;
        this.settingsAccountSettings = settingsAccountSettings;
        this.settingsContact = settingsContact;
        this.settingsDataPrivacy = settingsDataPrivacy;
        this.settingsFeedback = settingsFeedback;
        this.settingsFooter = settingsFooter;
        this.settingsImprint = settingsImprint;
        this.settingsLanguage = settingsLanguage;
        this.settingsNotifications = settingsNotifications;
        this.settingsPlusmembership = settingsPlusmembership;
        this.settingsTermsAndConditions = settingsTermsAndConditions;
        this.settingsTrackingInfos = settingsTrackingInfos;
        this.settingsUsedLibraries = settingsUsedLibraries;
        this.shareApp = shareApp;
        this.toolbar = toolbar;
    }

    /**
     * Returns rootView rather than content or scrollView, so a host always receives the outermost
     * view of the layout.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
