/*
 * Fixed analytics payloads for the login wall and the plus paywall, exposed through the
 * ReportingData getters. Each of the four nested subclasses keeps one shared INSTANCE built with
 * set action, category, name and product values. Equality depends only on the subclass type, so
 * any two instances of the same subclass are equal. The public constructor uses a bit mask to swap
 * selected arguments for defaults before the private constructor stores them.
 */
package at.is24.mobile.profile.base.loginwall.reporting;

import at.is24.mobile.common.reporting.ReportingData;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class LoginWallReportingData implements ReportingData {
    public final String action;
    public final String category;
    /**
     * Appearance, ButtonClick and Dismiss hold EmptyList here, because their masks set bit 16.
     */
    public final List<ReportingParameter> mandatoryParams;
    public final String nameParam;
    public final AnalyticsProduct product;
    public final String label;
    public final String parameter1;

    /**
     * This getter always returns null, and because it is final no subclass can change that;
     * parameters 2 to 4 below follow the same pattern.
     */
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
     * Stores the arguments as given, after the public constructor has already applied any
     * defaults.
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
        // Only bits 2, 16 and 256 are read: they set label to null, list to EmptyList and
        // parameter1 to null, and all other bits are ignored. For example, with mask 3636 bits 2
        // and 256 are clear and bit 16 is set, so label and parameter1 are kept and the list
        // becomes EmptyList.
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
        // Returns an empty string rather than null, unlike the unused parameter getters.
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

    public static final class Appearance extends LoginWallReportingData {
        /**
         * Mask 3894 sets bits 2, 16 and 256, so label, list and parameter1 become null, EmptyList
         * and null.
         */
        public static final Appearance INSTANCE = new Appearance("appear", null, AnalyticsCategory.LOGINWALL.getId(), null, "loginwall_appeared", AnalyticsProduct.MYPROFILE, null, 3894);

        public Appearance(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
            super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
        }

        /**
         * No fields are compared, so any Appearance equals any other; the constant hashCode stays
         * consistent with that.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Appearance)) {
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

    public static final class ButtonClick extends LoginWallReportingData {
        /**
         * Mask 3636 keeps the label and parameter1 passed here and turns the null list into
         * EmptyList.
         */
        public static final ButtonClick INSTANCE = new ButtonClick("click", "continue_to_login", AnalyticsCategory.LOGINWALL.getId(), null, "loginwall_clicked", AnalyticsProduct.MYPROFILE, "continue_to_login", 3636);

        public ButtonClick(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
            super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ButtonClick)) {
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

    public static final class Dismiss extends LoginWallReportingData {
        /**
         * Uses the same mask and name as ButtonClick and differs only in its "dismiss" label and
         * parameter1.
         */
        public static final Dismiss INSTANCE = new Dismiss("click", "dismiss", AnalyticsCategory.LOGINWALL.getId(), null, "loginwall_clicked", AnalyticsProduct.MYPROFILE, "dismiss", 3636);

        public Dismiss(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
            super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Dismiss)) {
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

    public static final class PlusPaywall extends LoginWallReportingData {
        /**
         * Assigned in the static block below instead of inline.
         */
        public static final PlusPaywall INSTANCE;

        public PlusPaywall(String action, String label, String category, List list, String nameParam, AnalyticsProduct product, String parameter1, int defaultsMask) {
            super(action, label, category, list, nameParam, product, parameter1, defaultsMask);
        }

        static {
            // Mask 3878 sets bits 2 and 256 but not 16, so the list from reportingParameters is
            // kept while label and parameter1 become null; category and product use PLUS rather
            // than LOGINWALL.
            INSTANCE = new PlusPaywall("entry_point", null, AnalyticsCategory.PLUS.getId(), LoginWallReporterKt.reportingParameters("evt_ga_label", "event_parameter_1"), "plus_entry_point", AnalyticsProduct.PLUS, null, 3878);
        }

        /**
         * As in the other subclasses, equality ignores field values and depends only on type.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PlusPaywall)) {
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
}
