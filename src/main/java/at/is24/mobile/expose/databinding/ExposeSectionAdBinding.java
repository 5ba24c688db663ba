package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.is24.mobile.advertisement.matryoshka.view.MatryoshkaAdView;

/**
 * rootView and adContainer are both LinearLayouts, so constructor argument order matters.
 */
public final class ExposeSectionAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final MatryoshkaAdView exposeAd;

  public ExposeSectionAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull MatryoshkaAdView exposeAd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.exposeAd = exposeAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
