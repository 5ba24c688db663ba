/*
 * Collects string column names in arrays inside the nested Expose holder, one array per record
 * kind: main listing rows, children, contacted markers, read markers and last search queries. The
 * nested holder is abstract and has only static constants, so it cannot be instantiated directly,
 * and callers read the arrays straight from it.
 */
package at.is24.mobile.domain.persistence;

/**
 * Names of the persisted tables' fields, one nested class per table.
 */
public final class ScoutPersistenceScheme {

public abstract static class Expose {

        /**
         * The trailing commas here and in READ_FIELDS add no empty element, so this array holds
         * nine names.
         */
        public static final String[] FIELDS = {
                "uuid",
                "json_object",
                "shortlist_id",
                "shortlist_json_object",
                "etag",
                "expired",
                "shortlist_etag",
                "state",
                "created_at",
        };

        public static final String[] CHILDREN_FIELDS = {
                "parent_id",
                "saved_at",
                "last_access",
                "children_json_list"
        };

        public static final String[] CONTACTED_FIELDS = {
                "expose_uuid",
                "timestamp",
                "trigger",
                "type"
        };

        public static final String[] READ_FIELDS = {
                "expose_uuid",
                "timestamp",
        };

        public static final String[] LAST_SEARCH_QUERY_FIELDS = {
                "query_id",
                "json_object",
                "saved_search_id",
                "name",
                "fulfillment",
                "new_hits",
                "last_executed",
                "has_notification"
        };
    }
}
