/*
 * Field-less options value: all instances are equal and share one hash, and toString reports both
 * the ad manager view and native ad request flags as true.
 */
package at.is24.android.advertisements.models;

public final class GoogleRequestOptions {

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GoogleRequestOptions)) return false;
    return true;
  }
  
  @Override
  public int hashCode() {
    return 39392;
  }

  @Override
  public String toString() {
    return "GoogleRequestOptions(shouldRequestForAdManagerAdView=true, shouldRequestForNativeAd=true)";
  }
}
