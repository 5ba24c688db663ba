package at.is24.mobile.common.navigation.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LoginNavigator {

    /**
     * Navigates to "Login" screen
     * @param loginSource where the login was started from
     * @param onLoginResult passes the login result to caller
     */
    void navigateToLogin(LoginSource loginSource, Function1<? super Boolean, Unit> onLoginResult);
}
