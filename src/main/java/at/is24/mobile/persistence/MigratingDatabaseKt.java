package at.is24.mobile.persistence;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static state shared across the process.
 */
public abstract class MigratingDatabaseKt {
    /** Whether the migrating database has been instantiated. */
    public static final AtomicBoolean isInstantiated = new AtomicBoolean(false);
}
