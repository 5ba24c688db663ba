package at.is24.mobile.common.image;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.gms.maps.zzl;
import com.tealium.core.Environment$EnumUnboxingLocalUtility;

import java.io.InputStream;

import kotlin.LazyKt__LazyKt;

/**
 * Delegates loading to the GlideUrl-to-InputStream loader from the multi-factory. One modelCache,
 * made with the factory, is passed to every loader it builds.
 */
public final class CustomImageSizeUrlLoaderFactory implements ModelLoaderFactory {

  public final zzl modelCache = new zzl((Environment$EnumUnboxingLocalUtility) null);

  @Override
  public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
    LazyKt__LazyKt.checkNotNullParameter(multiFactory, "multiFactory");
    ModelLoader build = multiFactory.build(GlideUrl.class, InputStream.class);
    LazyKt__LazyKt.checkNotNullExpressionValue(build, "build(...)");
    return new ResourceLoader(build, modelCache);
  }

  /**
   * Nothing is held that needs releasing.
   */
  @Override
  public final void teardown() {
  }
}
