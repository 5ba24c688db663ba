package at.is24.mobile.profile.base.loginwall.reporting;

import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

public final class LoginWallReportingData$Dismiss extends LoginWallReportingData {
    /**
     * Mask 3636 keeps label and parameter1 as "dismiss". Bit 16 replaces the null list with
     * EmptyList.
     */
    public static final LoginWallReportingData$Dismiss INSTANCE = new LoginWallReportingData$Dismiss("click", "dismiss", AnalyticsCategory.LOGINWALL.getId(), null, "loginwall_clicked", AnalyticsProduct.MYPROFILE, "dismiss", 3636);

    public LoginWallReportingData$Dismiss(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
        super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginWallReportingData$Dismiss)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1243768113;
    }

    @Override
    public final String toString() {
        return "Dismiss";
    }
}
