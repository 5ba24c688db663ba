/*
 * Room callback that, when the database is first created, builds the legacy tables through
 * LegacyTablesKt.createLegacyTablesIfNotExist.
 */
package at.is24.mobile.persistence;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateLegacyTablesCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        LegacyTablesKt.createLegacyTablesIfNotExist(db);
    }
}
