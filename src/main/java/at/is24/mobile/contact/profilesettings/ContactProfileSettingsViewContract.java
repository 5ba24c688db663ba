/*
 * Declares what a profile settings view must offer: checking and showing the homeowner and
 * one-click contact options, and accepting a listener.
 */
package at.is24.mobile.contact.profilesettings;

public interface ContactProfileSettingsViewContract {
    void setHomeownerChecked(boolean checked);

    void setHomeownerVisible(boolean visible);

    void setInteractionListener(Listener listener);

    void setOneClickContactChecked(boolean checked);

    void setOneClickContactVisible(boolean visible);

    /**
     * Declares no callbacks, so implementers have nothing to override.
     */
    interface Listener {
    }
}
