package at.is24.mobile.profile;

import at.is24.mobile.nav.Navigation;
import at.is24.mobile.user.Gender;

/**
 * What the profile screen's content hands on to its model.
 */
public interface EditProfileInteraction {
    /** Opens the login data screen at the given target, or at its start when null. */
    void editLoginData(Navigation.Route.EditLoginData.Target target);

    void onChangeGender(Gender value);

    void onChangeFirstName(String value);

    void onChangeLastName(String value);

    void onChangePhoneNumber(String value);

    void onChangeAddress(String value);

    void onChangePostCode(String value);

    void onChangeCity(String value);

    void onChangePersonalizedMessage(String value);
}
