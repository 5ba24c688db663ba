/*
 * Deletes the app's internal cache directory and, when external storage is mounted, its external
 * cache directory, working on the IO dispatcher rather than the caller's thread. The recursive
 * helper removes a directory's children before the directory itself, and the public method reports
 * success only if every deletion succeeded; any thrown exception is logged and yields false.
 */
package at.is24.mobile.util.cache

import android.content.Context
import android.os.Environment
import at.is24.mobile.log.Logger
import dagger.Reusable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

@Reusable
class CacheHelper @Inject constructor() {
    suspend fun clearAppCache(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                var directoryDeleted = true
                directoryDeleted = directoryDeleted and deleteDir(context.cacheDir)

                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    directoryDeleted = directoryDeleted and deleteDir(context.externalCacheDir)
                }
                Logger.i("App cache cleared %s", if (directoryDeleted) "successfully" else "unsuccessfully")

                directoryDeleted

            } catch (ex: Exception) {
                Logger.e(ex, "could not clear cache")
                false
            }
        }
    }

    private fun deleteDir(dir: File?): Boolean {
        return when {
            // Children are deleted first because a directory must be empty before delete can
            // succeed, and all stops at the first failing child.
            dir != null && dir.isDirectory -> (dir.list() ?: return true).all {
                deleteDir(File(dir, it))
            } && dir.delete()

            dir != null && dir.isFile -> dir.delete()

            else -> false
        }
    }
}
