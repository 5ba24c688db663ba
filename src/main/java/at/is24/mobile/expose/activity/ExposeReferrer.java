/*
 * Models the origin a listing screen was reached from. Each origin is a subclass carrying a fixed
 * string that getReportingParameterName returns. Every subclass exposes a shared INSTANCE built
 * with its string. Equality and hashing depend only on the subclass and never on the name, so any
 * two objects of one subclass compare equal and hash alike. toString yields a type label, while
 * the name field holds the reported string, and reading that string also passes a message showing
 * both to Logger.facade.
 */
package at.is24.mobile.expose.activity;

import at.is24.mobile.log.Logger;

import java.io.Serializable;

/**
 * Serializable. Because equality checks only the subclass, a copy restored by deserialization
 * still equals the matching INSTANCE even though it is a different object.
 */
public abstract class ExposeReferrer implements Serializable {
    /**
     * Holds the reported string. The constructors accept any value, including null, without
     * checking it.
     */
    public final String name;

    public ExposeReferrer(String name) {
        this.name = name;
    }

    /**
     * Final, so every subclass reports its name the same way. It returns the field unchanged, for
     * example "lastseen_1cr" for LastSeenOneClickRequest.INSTANCE.
     */
    public final String getReportingParameterName() {
        var result = this.name;
        // Concatenates the name and toString, so the message reads like "fetching ExposeReferrer
        // value of resultlist / ResultList". A null name appears as the text null rather than
        // causing a failure.
        Logger.facade.d("fetching ExposeReferrer value of " + result + " / " + this);
        return result;
    }

    public static final class Children extends ExposeReferrer {
        /**
         * The constructor is public, so another Children with a different string can exist. That
         * object would still equal this one while reporting its own string.
         */
        public static final Children INSTANCE = new Children("children_list");

        public Children(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The identity test is only a shortcut, and the instanceof test alone decides the
            // result; instanceof is false for null.
            return o instanceof Children;
        }

        @Override
        public int hashCode() {
            // A fixed constant is enough because all Children instances are equal. Differing
            // constants across the sibling classes keep them apart in hash tables.
            return -585814960;
        }

        @Override
        public String toString() {
            // Returns the type label, not the reported string, so logs show "Children" while
            // reports get "children_list".
            return "Children";
        }
    }

    public static final class Contacted extends ExposeReferrer {
        public static final Contacted INSTANCE = new Contacted("contacted");

        public Contacted(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Equality is by type alone, so new Contacted("x").equals(Contacted.INSTANCE) is true.
            return o instanceof Contacted;
        }

        @Override
        public int hashCode() {
            return -1297242994;
        }

        @Override
        public String toString() {
            return "Contacted";
        }
    }

    public static final class Deeplink extends ExposeReferrer {
        public static final Deeplink INSTANCE = new Deeplink("deeplink");

        public Deeplink(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof Deeplink;
        }

        @Override
        public int hashCode() {
            return -1616108233;
        }

        @Override
        public String toString() {
            return "Deeplink";
        }
    }

    public static final class ExposeSimilar extends ExposeReferrer {
        /**
         * The reported string contains a slash, as does HomeScreenTopProperties's string, and
         * reporting passes it on unchanged with no escaping here.
         */
        public static final ExposeSimilar INSTANCE = new ExposeSimilar("expose/similar");

        public ExposeSimilar(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof ExposeSimilar;
        }

        @Override
        public int hashCode() {
            return -1676422698;
        }

        @Override
        public String toString() {
            return "ExposeSimilar";
        }
    }

    public static final class Fulfillment extends ExposeReferrer {
        public static final Fulfillment INSTANCE = new Fulfillment("fulfillment");

        public Fulfillment(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof Fulfillment;
        }

        @Override
        public int hashCode() {
            return 361010669;
        }

        @Override
        public String toString() {
            return "Fulfillment";
        }
    }

    public static final class HomeScreen extends ExposeReferrer {
        public static final HomeScreen INSTANCE = new HomeScreen("homescreen");

        public HomeScreen(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof HomeScreen;
        }

        @Override
        public int hashCode() {
            return -818758596;
        }

        @Override
        public String toString() {
            return "HomeScreen";
        }
    }

    public static final class HomeScreenTopProperties extends ExposeReferrer {
        public static final HomeScreenTopProperties INSTANCE = new HomeScreenTopProperties("homescreen/topproperties");

        public HomeScreenTopProperties(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof HomeScreenTopProperties;
        }

        @Override
        public int hashCode() {
            return -1093895796;
        }

        @Override
        public String toString() {
            return "HomeScreenTopProperties";
        }
    }

    public static final class LastSearchNotification extends ExposeReferrer {
        /**
         * This reported string is the only one in mixed case, and getReportingParameterName
         * returns it unchanged.
         */
        public static final LastSearchNotification INSTANCE = new LastSearchNotification("lastSearchNotification");

        public LastSearchNotification(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof LastSearchNotification;
        }

        @Override
        public int hashCode() {
            return -1586558854;
        }

        @Override
        public String toString() {
            return "LastSearchNotification";
        }
    }

    public static final class LastSeen extends ExposeReferrer {
        public static final LastSeen INSTANCE = new LastSeen("lastseen");

        public LastSeen(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof LastSeen;
        }

        @Override
        public int hashCode() {
            return 590178434;
        }

        @Override
        public String toString() {
            return "LastSeen";
        }
    }

    public static final class LastSeenOneClickRequest extends ExposeReferrer {
        /**
         * Shares the lastseen prefix with LastSeen but is a separate type, so the two never
         * compare equal. ResultListOneClickRequest and ShortListOneClickRequest relate to their
         * base types the same way.
         */
        public static final LastSeenOneClickRequest INSTANCE = new LastSeenOneClickRequest("lastseen_1cr");

        public LastSeenOneClickRequest(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof LastSeenOneClickRequest;
        }

        @Override
        public int hashCode() {
            return -1722707829;
        }

        @Override
        public String toString() {
            return "LastSeenOneClickRequest";
        }
    }

    public static final class MyListing extends ExposeReferrer {
        public static final MyListing INSTANCE = new MyListing("mylisting");

        public MyListing(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof MyListing;
        }

        @Override
        public int hashCode() {
            return 1943127815;
        }

        @Override
        public String toString() {
            return "MyListing";
        }
    }

    public static final class PricedropNotification extends ExposeReferrer {
        public static final PricedropNotification INSTANCE = new PricedropNotification("pricedrop");

        public PricedropNotification(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof PricedropNotification;
        }

        @Override
        public int hashCode() {
            return 994171410;
        }

        @Override
        public String toString() {
            // The label differs from the reported "pricedrop", so logs and reports show different
            // text for the same origin.
            return "PricedropNotification";
        }
    }

    public static final class ResultList extends ExposeReferrer {
        public static final ResultList INSTANCE = new ResultList("resultlist");

        public ResultList(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Returns false for a ResultListOneClickRequest, because the two classes are unrelated
            // siblings under ExposeReferrer.
            return o instanceof ResultList;
        }

        @Override
        public int hashCode() {
            return 2023167084;
        }

        @Override
        public String toString() {
            return "ResultList";
        }
    }

    public static final class ResultListOneClickRequest extends ExposeReferrer {
        public static final ResultListOneClickRequest INSTANCE = new ResultListOneClickRequest("resultlist_1cr");

        public ResultListOneClickRequest(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof ResultListOneClickRequest;
        }

        @Override
        public int hashCode() {
            return 1129403233;
        }

        @Override
        public String toString() {
            return "ResultListOneClickRequest";
        }
    }

    public static final class ShortList extends ExposeReferrer {
        public static final ShortList INSTANCE = new ShortList("shortlist");

        public ShortList(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof ShortList;
        }

        @Override
        public int hashCode() {
            return 1380583177;
        }

        @Override
        public String toString() {
            return "ShortList";
        }
    }

    public static final class ShortListOneClickRequest extends ExposeReferrer {
        public static final ShortListOneClickRequest INSTANCE = new ShortListOneClickRequest("shortlist_1cr");

        public ShortListOneClickRequest(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof ShortListOneClickRequest;
        }

        @Override
        public int hashCode() {
            return -913231068;
        }

        @Override
        public String toString() {
            return "ShortListOneClickRequest";
        }
    }

    public static final class SimilarListings extends ExposeReferrer {
        /**
         * SimilarListings and ExposeSimilar are distinct types with different strings, so they are
         * neither equal nor share a hash.
         */
        public static final SimilarListings INSTANCE = new SimilarListings("similarlistings");

        public SimilarListings(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof SimilarListings;
        }

        @Override
        public int hashCode() {
            return 620845577;
        }

        @Override
        public String toString() {
            return "SimilarListings";
        }
    }

    public static final class Expose extends ExposeReferrer {
        /**
         * Shared instance reporting "expose", for contacts started from the listing screen itself.
         */
        public static final Expose INSTANCE = new Expose("expose");

        public Expose(String name) {
            super(name);
        }

        @Override
        public boolean equals(Object o) {
            // Unlike the siblings there is no identity shortcut, but the result is the same: true
            // for any Expose, and false for null or any other type.
            return o instanceof Expose;
        }

        @Override
        public int hashCode() {
            // Uses the identity hash of the Class object instead of a literal. The value is stable
            // within one run but may differ between runs, and it matches equals because every
            // Expose instance returns the same value.
            return Expose.class.hashCode();
        }

        @Override
        public String toString() {
            // Returns the label only; the reported string "expose" comes from name.
            return "Expose";
        }
    }
}
