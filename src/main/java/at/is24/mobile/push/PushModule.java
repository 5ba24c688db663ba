package at.is24.mobile.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Push module; its providers stand in the PushModule_* factories.
 */
public final class PushModule {
/**
 * Runtime retention keeps the key readable through reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PushMessageWorkerKey {
  Class<? extends PushMessageWorker> workerClass();
  String dataKey();
  String dataValue();
  boolean uniqueWorkId();
}
}
