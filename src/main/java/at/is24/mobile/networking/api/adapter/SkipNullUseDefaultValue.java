/*
 * Marker annotation retained at runtime, so reflection can detect it.
 */
package at.is24.mobile.networking.api.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SkipNullUseDefaultValue {
}
