package at.is24.mobile.nav;

import androidx.navigation.NavHostController;

public final class NavigatorImpl {
    /**
     * Public and mutable. It starts as null, and this class never assigns it.
     */
    public NavHostController controller;
}
