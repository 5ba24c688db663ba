package at.is24.mobile.common.navigation.login;

import kotlin.jvm.functions.Function1;

public interface LoginNavigator {

    /**
     * Navigates to "Login" screen
     * @param onLoginResult passes the login result to caller
     */
    void navigateToLogin(final Function1 onLoginResult);
}
