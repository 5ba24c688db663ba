package at.is24.mobile.profile.base.loginwall.reporting;

import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

public final class LoginWallReportingData$ButtonClick extends LoginWallReportingData {
    /**
     * Mask 3636 clears bits 2 and 256, so both label strings are kept. Bit 16 empties the list.
     */
    public static final LoginWallReportingData$ButtonClick INSTANCE = new LoginWallReportingData$ButtonClick("click", "continue_to_login", AnalyticsCategory.LOGINWALL.getId(), null, "loginwall_clicked", AnalyticsProduct.MYPROFILE, "continue_to_login", 3636);

    public LoginWallReportingData$ButtonClick(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
        super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginWallReportingData$ButtonClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -328885445;
    }

    @Override
    public final String toString() {
        return "ButtonClick";
    }
}
