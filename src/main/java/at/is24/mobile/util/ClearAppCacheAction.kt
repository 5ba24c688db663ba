/*
 * Deletes the internal cache directory and, when external storage is mounted, the external one,
 * then logs whether both succeeded. Any exception is logged and returns false.
 */
package at.is24.mobile.util

import android.content.Context
import android.os.Environment

import at.is24.mobile.log.Logger

/**
 * Task to clear the app caches utilizing [CacheHelper].
 */
internal class ClearAppCacheAction(
        private val helper: CacheHelper,
        private val context: Context
) {

  suspend operator fun invoke(): Boolean {
    return try {
      var allSuccessful = helper.deleteDir(context.cacheDir)
      if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        // The non-short-circuit and makes the external cache get deleted even after the internal
        // deletion failed.
        allSuccessful = allSuccessful and helper.deleteDir(context.externalCacheDir)
      }
      val conjunction = if (allSuccessful) "successfully" else "unsuccessfully"
      Logger.i("App cache cleared %s", conjunction)
      allSuccessful
    } catch (ex: Exception) {
      Logger.e(ex, "could not clear cache")
      false
    }
  }
}
