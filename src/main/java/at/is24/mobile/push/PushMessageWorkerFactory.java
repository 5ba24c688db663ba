package at.is24.mobile.push;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Builds one push worker for the Context and WorkerParameters that WorkManager hands in.
 */
public interface PushMessageWorkerFactory {
  PushMessageWorker create(Context context, WorkerParameters params);
}
