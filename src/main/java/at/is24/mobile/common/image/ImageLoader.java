/*
 * Declares the image operations callers rely on: loading a URL into an ImageView with options,
 * with or without a completion Callback, preloading, cancelling per view, and reaching the
 * underlying Glide RequestManager.
 */
package at.is24.mobile.common.image;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Loads images into views; the app's implementation is GlideImageLoader.
 */
public interface ImageLoader {
	RequestManager getGlide();

	void loadImageInto(ImageView imageView, String url, ImageLoaderOptions options, Callback callback);

	void loadImage(ImageView imageView, String url, ImageLoaderOptions options);

	void cancelLoading(View view);

	void preload(String url, ImageLoaderOptions options);

	interface Callback {
		void onLoadFailed();

		void onFinishImageLoading();
	}
}
