package at.is24.mobile.profile;

import at.is24.mobile.nav.Navigation;

/**
 * What the profile screen's content hands on to its model.
 */
public interface EditProfileInteraction {
    /** Opens the login data screen at the given target, or at its start when null. */
    void editLoginData(Navigation.Route.EditLoginData.Target target);
}
