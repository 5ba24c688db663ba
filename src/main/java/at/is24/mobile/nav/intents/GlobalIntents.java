/*
 * Declares typed intent extras as delegated properties backed by BundleProperty objects. The
 * static block first builds one KProperty descriptor per property and then creates the delegates
 * with their extra keys. setSkipIntro writes through the skipIntro delegate and passes the
 * matching descriptor.
 */
package at.is24.mobile.nav.intents;

import android.content.Intent;

import androidx.tracing.Trace;

import at.is24.mobile.common.properties.BundleProperty;

import com.adcolony.sdk.g1$b$$ExternalSyntheticOutline0;

import kotlin.reflect.KProperty;

public final class GlobalIntents {
    public static final KProperty[] $$delegatedProperties;
    public static final GlobalIntents INSTANCE;
    public static final BundleProperty loginSource$delegate;
    public static final BundleProperty nextScreenAfterLogin$delegate;
    public static final BundleProperty skipIntro$delegate;

    static {
        // Order matters in this array: setSkipIntro reads index 4 as the skipIntro descriptor, so
        // inserting or reordering entries ahead of it would hand the delegate the wrong
        // descriptor.
        $$delegatedProperties = new KProperty[] {
                g1$b$$ExternalSyntheticOutline0.m(GlobalIntents.class, "loginSource", "getLoginSource(Landroid/content/Intent;)Lat/is24/mobile/common/navigation/login/LoginSource;"),
                g1$b$$ExternalSyntheticOutline0.m(GlobalIntents.class, "nextScreenAfterLogin", "getNextScreenAfterLogin(Landroid/content/Intent;)Ljava/lang/String;"),
                g1$b$$ExternalSyntheticOutline0.m(GlobalIntents.class, "isGerman", "isGerman(Landroid/content/Intent;)Ljava/lang/Boolean;"),
                g1$b$$ExternalSyntheticOutline0.m(GlobalIntents.class, "skipUsercentrics", "getSkipUsercentrics(Landroid/content/Intent;)Ljava/lang/Boolean;"),
                g1$b$$ExternalSyntheticOutline0.m(GlobalIntents.class, "skipIntro", "getSkipIntro(Landroid/content/Intent;)Ljava/lang/Boolean;")};
        INSTANCE = new GlobalIntents();
        // Each delegate is created with the extra key string passed here, and that key is fixed
        // for the life of the class.
        loginSource$delegate = Trace.intentExtraOrNull("EXTRA_SOURCE");
        nextScreenAfterLogin$delegate = Trace.intentExtraOrNull("EXTRA_START_AFTER_LOGIN");
        Trace.intentExtraOrNull("isGerman");
        Trace.intentExtraOrNull("skipUsercentrics");
        skipIntro$delegate = Trace.intentExtraOrNull("skipIntro");
    }

    public static void setSkipIntro(Intent intent, Boolean bool) {
        // The bool value, including null, is forwarded to the delegate unchanged, together with
        // the descriptor at index 4.
        skipIntro$delegate.setValue(intent, $$delegatedProperties[4], bool);
    }
}
