/*
 * Declares a config type for the config library with no state of its own; the shared constant TYPE
 * is a ready instance.
 */
package at.is24.mobile.config;

import com.valmelix.chameleon.ConfigType;

public final class FirebaseConfig implements ConfigType {
  public static final FirebaseConfig TYPE = new FirebaseConfig();
}
