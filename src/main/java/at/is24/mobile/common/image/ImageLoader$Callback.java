package at.is24.mobile.common.image;

/**
 * Receives the result of one image load: either a failure or completion.
 */
public interface ImageLoader$Callback {
	void onLoadFailed();

	void onFinishImageLoading();
}
