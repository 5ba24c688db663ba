package at.is24.android.advertisements;

import android.content.Context;

import at.is24.android.advertisements.models.AdRequest;
import at.is24.android.advertisements.models.GoogleModel;
import at.is24.android.advertisements.ui.GoogleManagedAdWidgetKt$GoogleManagedAdWidget$1;
import at.is24.mobile.expose.activity.BaseExposeActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Contract for preparing, requesting and fetching Google ads on an expose activity.
 */
public interface CachedAdsManager {

  void configureWithActivity(BaseExposeActivity activity);

  void preload(BaseExposeActivity activity, ArrayList<GoogleModel> ads);

  AdRequest buildRequest(GoogleModel model);

  /**
   * Returns an untyped Object, so callers must cast the result themselves.
   */
  Object fetch(Context context, GoogleModel model,
    GoogleManagedAdWidgetKt$GoogleManagedAdWidget$1 onResult);

  /**
   * Reports through a plain untyped callback instead of the widget's own callback type.
   */
  void fetchFromView(Context context, GoogleModel model,
    Function1 onResult);
}
