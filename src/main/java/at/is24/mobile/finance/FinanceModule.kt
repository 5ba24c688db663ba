package at.is24.mobile.finance

/**
 * Dagger module for the finance view model bindings; holds no state of its own.
 */
class FinanceModule
