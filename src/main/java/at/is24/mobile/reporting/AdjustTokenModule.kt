package at.is24.mobile.reporting

/**
 * Dagger module contributing a feature's Adjust token mappings; holds no state of its own.
 */
class AdjustTokenModule
