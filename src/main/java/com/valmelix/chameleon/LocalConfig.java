package com.valmelix.chameleon;

/**
 * Type of configs that only the local repository sets (dev screen); remote providers skip them.
 */
public final class LocalConfig implements ConfigType {
  public static final LocalConfig TYPE = new LocalConfig();
}
