package at.is24.mobile.reporting.firebase

/**
 * Dagger module contributing the Firebase parameter name mappings; holds no state of its own.
 */
class FirebaseMappingModule
