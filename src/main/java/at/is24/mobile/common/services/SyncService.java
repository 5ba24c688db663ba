package at.is24.mobile.common.services;

/**
 * Declares no methods; it serves only as a type.
 */
public interface SyncService {
}
