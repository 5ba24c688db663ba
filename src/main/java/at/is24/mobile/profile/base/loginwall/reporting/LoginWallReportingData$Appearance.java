package at.is24.mobile.profile.base.loginwall.reporting;

import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

public final class LoginWallReportingData$Appearance extends LoginWallReportingData {
    /**
     * Mask 3894 has bits 2, 16 and 256 set, so label and parameter1 become null and the list is
     * empty.
     */
    public static final LoginWallReportingData$Appearance INSTANCE = new LoginWallReportingData$Appearance("appear", null, AnalyticsCategory.LOGINWALL.getId(), null, "loginwall_appeared", AnalyticsProduct.MYPROFILE, null, 3894);

    public LoginWallReportingData$Appearance(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
        super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginWallReportingData$Appearance)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 735326719;
    }

    @Override
    public final String toString() {
        return "Appearance";
    }
}
