/*
 * Base for repositories that serve as their own coroutine scope: coroutines started in it run on
 * the dispatcher passed in, under the single job created at construction.
 */
package at.is24.mobile.coroutines.lifecycle;

import kotlin.LazyKt__LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobImpl;

import okio.Okio;

public abstract class ScopedRepository implements CoroutineScope {
    public final CoroutineContext defaultCoroutineContext;
    public final JobImpl job;

    public ScopedRepository(CoroutineDispatcher coroutineDispatcher) {
        LazyKt__LazyKt.checkNotNullParameter(coroutineDispatcher, "defaultCoroutineContext");
        this.defaultCoroutineContext = coroutineDispatcher;
        this.job = Okio.Job$default();
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        JobImpl jobImpl = this.job;
        // Adds the job to the dispatcher, so cancelling job cancels every coroutine launched in
        // this scope, and a scope whose job was cancelled cannot start new work.
        return this.defaultCoroutineContext.plus(jobImpl);
    }
}
