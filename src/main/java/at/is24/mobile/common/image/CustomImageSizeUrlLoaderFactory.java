/*
 * Lets Glide fetch InputStreams for OnlineScalingImageUrlProvider models. build() asks the
 * MultiModelLoaderFactory for Glide's GlideUrl-to-InputStream loader and wraps it in an
 * OnlineScalingGlideUrlLoader together with this factory's modelCache. Every loader built by one
 * factory therefore shares one cache of GlideUrl objects.
 */
package at.is24.mobile.common.image;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class CustomImageSizeUrlLoaderFactory implements ModelLoaderFactory<OnlineScalingImageUrlProvider, InputStream> {

  public final ModelCache<OnlineScalingImageUrlProvider, GlideUrl> modelCache = new ModelCache<>();

  @Override
  public final ModelLoader<OnlineScalingImageUrlProvider, InputStream> build(MultiModelLoaderFactory multiFactory) {
    Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
    ModelLoader<GlideUrl, InputStream> build = multiFactory.build(GlideUrl.class, InputStream.class);
    Intrinsics.checkNotNullExpressionValue(build, "build(...)");
    return new OnlineScalingGlideUrlLoader(build, modelCache);
  }

  /**
   * Has nothing to release, so the modelCache lives as long as the factory does.
   */
  @Override
  public final void teardown() {
  }
}
