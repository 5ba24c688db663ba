/*
 * Starts a login from the given activity and hands the outcome to the callback as a Boolean.
 */
package at.is24.mobile.auth;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Auth mechanism specific implementation
 */
public interface LoginUseCase
{
    void triggerLogIn(FragmentActivity activity, Function1<? super Boolean, Unit> onLoginResult);
}
