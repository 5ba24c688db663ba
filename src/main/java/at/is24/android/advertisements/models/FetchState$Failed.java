/*
 * Singleton failed fetch state; equality holds for any FetchState$Failed instance, and the fixed
 * hash keeps equal instances hashing alike.
 */
package at.is24.android.advertisements.models;

public final class FetchState$Failed extends FetchState {
  public static final FetchState$Failed INSTANCE = new FetchState$Failed();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FetchState$Failed)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 1300934090;
  }

  @Override
  public String toString() {
    return "Failed";
  }
}
