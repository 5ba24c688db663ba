package at.is24.mobile.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the key readable through reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PushModule$PushMessageWorkerKey {
}
