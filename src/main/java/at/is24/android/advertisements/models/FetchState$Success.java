/*
 * Fetch state for a completed load, carrying its result as value.
 */
package at.is24.android.advertisements.models;

public final class FetchState$Success extends FetchState {
  
  public final Object value;
  
  public FetchState$Success(Object value) {
    this.value = value;
  }
}
