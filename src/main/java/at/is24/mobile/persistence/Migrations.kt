package at.is24.mobile.persistence

// we have some strange schema numbering resets
private const val A_KEYSEARCH_DEFCLAB_SCHEMA = 1
private const val CURRENT_DB_SCHEMA = 31300

/**
 * Each entry is one Room path from its start to its end version. Legacy versions 1, 27 and 340
 * jump straight to the current schema with no extra SQL.
 */
val MIGRATIONS = listOf(
    MigrationWithLegacyTables(A_KEYSEARCH_DEFCLAB_SCHEMA, CURRENT_DB_SCHEMA, null),
    MigrationWithLegacyTables(27, CURRENT_DB_SCHEMA, null), // legacy schema number is 27
    MigrationWithLegacyTables(340, CURRENT_DB_SCHEMA, null), // legacy schema number is 340
    MigrationWithLegacyTables(CURRENT_DB_SCHEMA, 32300) { database ->
        // create new tables
        database.execSQL("CREATE TABLE IF NOT EXISTS `searchexecution` (`savedSearchId` TEXT NOT NULL, `last_execution` TEXT NOT NULL, `last_total_hits` INTEGER, PRIMARY KEY(`savedSearchId`)); ")
    },
    MigrationWithLegacyTables(32300, 32700) { database ->
        // create new tables
        database.execSQL("CREATE TABLE IF NOT EXISTS `saved_search` (`savedSearchId` TEXT NOT NULL, `search_query` TEXT NOT NULL, `channels` TEXT NOT NULL, `notification_type` TEXT DEFAULT NULL, PRIMARY KEY(`savedSearchId`)); ")
    },
    MigrationWithLegacyTables(32400, 32700, null),
)
