/*
 * Singleton config entry, reached through INSTANCE, that defaults to true, belongs to the
 * FirebaseConfig type and is looked up by a fixed key, with a readable description for config
 * listings.
 */
package at.is24.mobile.contact.config;

import at.is24.mobile.config.FirebaseConfig;

import com.valmelix.chameleon.Config;
import com.valmelix.chameleon.ConfigType;

public final class ContactHomeownerSwitchShownConfig implements Config {

    public static final ContactHomeownerSwitchShownConfig INSTANCE = new ContactHomeownerSwitchShownConfig();

    @Override
    public Object getDefault() {
        return true;
    }

    @Override
    public ConfigType getType() {
        return FirebaseConfig.TYPE;
    }

    @Override
    public String getDescription() {
        return "Show Homeowner switch in contact forms";
    }

    @Override
    public String getKey() {
        return "android_contact_show_homeowner_switch";
    }
}
