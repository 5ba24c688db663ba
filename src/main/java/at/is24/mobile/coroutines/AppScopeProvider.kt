package at.is24.mobile.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Hands out the scope that lives as long as the application.
 */
interface AppScopeProvider {
    val applicationScope: CoroutineScope
}
