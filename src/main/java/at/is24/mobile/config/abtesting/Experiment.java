package at.is24.mobile.config.abtesting;

/**
 * Declares no methods; it serves only as a type.
 */
public interface Experiment {
}
