/*
 * Singleton state for a fetch not yet loaded, reached through INSTANCE; any two instances compare
 * equal, with a constant hash and the text NotLoaded.
 */
package at.is24.android.advertisements.models;

public final class FetchState$NotLoaded extends FetchState {
  
  public static final FetchState$NotLoaded INSTANCE = new FetchState$NotLoaded();

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FetchState$NotLoaded)) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    return -41911285;
  }
  
  @Override
  public String toString() {
    return "NotLoaded";
  }
}
