package at.is24.mobile.common.image;

/**
 * Empty interface that declares no methods of its own.
 */
public interface ImageLoader {
}
