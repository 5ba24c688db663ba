package at.is24.mobile.config

/**
 * Dagger module for the app's configs, Chameleon and remote config; holds no state of its own.
 */
class ConfigsModule
