package at.is24.mobile.common.image

/**
 * Requested image size of [ImageLoaderOptions]; the default leaves the size to the target view.
 */
class Size
