package at.is24.mobile.profile.base.loginwall.reporting;

import at.is24.mobile.common.reporting.ReportingData;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Firebase event name and parameters 2 to 4 are always null, and the page title is always empty.
 */
public abstract class LoginWallReportingData implements ReportingData {
    public final String action;
    public final String category;
    public final List<ReportingParameter> mandatoryParams;
    public final String nameParam;
    public final AnalyticsProduct product;
    public final String label;
    public final String parameter1;

    @Override
    public final String getFirebaseEventName() {
        return null;
    }

    @Override
    public final String getParameter2() {
        return null;
    }

    @Override
    public final String getParameter3() {
        return null;
    }

    @Override
    public final String getParameter4() {
        return null;
    }

    /**
     * Stores the arguments as given, with no checks and no copy of the list.
     */
    private LoginWallReportingData(String action, String label, String category, List<ReportingParameter> list, String nameParam, AnalyticsProduct product, String parameter1) {
        this.action = action;
        this.label = label;
        this.category = category;
        this.mandatoryParams = list;
        this.nameParam = nameParam;
        this.product = product;
        this.parameter1 = parameter1;
    }

    // Bits in defaultsMask replace the matching argument with its default value.
    public LoginWallReportingData(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
        // Bit 2 nulls the label, bit 16 swaps the list for EmptyList, and bit 256 nulls
        // parameter1. Other bits have no effect here.
        this(action, (defaultsMask & 2) != 0 ? null : label, category, (defaultsMask & 16) != 0 ? EmptyList.INSTANCE : list, nameParam, product, (defaultsMask & 256) != 0 ? null : parameter1);
    }

    @Override
    public final String getAction() {
        return this.action;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final List<ReportingParameter> getMandatoryParams() {
        return this.mandatoryParams;
    }

    @Override
    public final String getNameParam() {
        return this.nameParam;
    }

    @Override
    public final String getPageTitle() {
        // Empty rather than null, so callers get a non-null title.
        return "";
    }

    @Override
    public final String getParameter1() {
        return this.parameter1;
    }

    @Override
    public final AnalyticsProduct getProduct() {
        return this.product;
    }
}
