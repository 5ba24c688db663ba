package at.is24.mobile.search.dispatching;

import androidx.tracing.Trace;

import okio.Options$Companion;

/**
 * Two invoke overloads; the argument's static type decides which runs.
 */
public interface SearchFormDispatcher {
    void invoke(Trace trace);

    void invoke(Options$Companion companion);
}
