package at.is24.mobile.profile.base.loginwall.reporting;

import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public final class LoginWallReportingData$PlusPaywall extends LoginWallReportingData {
    public static final LoginWallReportingData$PlusPaywall INSTANCE;

    public LoginWallReportingData$PlusPaywall(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
        super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
    }

    static {
        // Mask 3878 sets bits 2 and 256, so label and parameter1 become null. Bit 16 is clear, so
        // the two mandatory parameters are kept, unlike the other login wall events.
        INSTANCE = new LoginWallReportingData$PlusPaywall("entry_point", null, AnalyticsCategory.PLUS.getId(), CollectionsKt__CollectionsKt.listOf(new ReportingParameter[]{new ReportingParameter("evt_ga_label"), new ReportingParameter("event_parameter_1")}), "plus_entry_point", AnalyticsProduct.PLUS, null, 3878);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginWallReportingData$PlusPaywall)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 732124477;
    }

    @Override
    public final String toString() {
        return "PlusPaywall";
    }
}
