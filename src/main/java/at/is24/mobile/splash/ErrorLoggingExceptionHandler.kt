/*
 * Exception handler registered under the CoroutineExceptionHandler key, so a context holding it
 * receives uncaught failures from its root coroutines and logs them.
 */
package at.is24.mobile.splash

import at.is24.mobile.log.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorLoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception, "Error in SplashPresenter:")
    }
}
