/*
 * Lets WorkManager build push workers through injected factories, keyed by worker class. A class
 * name with no matching key yields null.
 */
package at.is24.mobile.android.inject

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import at.is24.mobile.push.PushMessageWorkerFactory
import at.is24.mobile.push.PushModule.PushMessageWorkerKey

import javax.inject.Inject
import javax.inject.Provider

class AppWorkerFactory @Inject constructor(
        private val pushWorkerFactories: Map<PushMessageWorkerKey, @JvmSuppressWildcards Provider<PushMessageWorkerFactory>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val entry = pushWorkerFactories.entries.find {
            // Matches when the key's worker class is the named class or a subclass of it.
            // Class.forName throws for an unknown name.
            Class.forName(workerClassName).isAssignableFrom(it.key.workerClass.java)
        }
        entry?.value?.get()?.let { workerFactory -> return workerFactory.create(appContext, workerParameters) }
        // With null, WorkManager falls back to its default way of creating the worker.
        return null
    }
}
