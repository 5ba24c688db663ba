package at.is24.mobile.common.services;

/**
 * Starts a sync of the user's data.
 */
public interface SyncService {
    void startSyncNow();
}
