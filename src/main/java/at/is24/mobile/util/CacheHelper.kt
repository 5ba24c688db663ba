/*
 * Recursively deletes a file or directory tree and reports whether every deletion succeeded.
 */
package at.is24.mobile.util

import java.io.File

@Suppress("unused")
class CacheHelper {
  /**
   * Children go first, since a non-empty directory can't be deleted. all stops at the first
   * failure, leaving the rest. Null or nonexistent input returns false.
   */
  fun deleteDir(dir: File?): Boolean {
    return if (dir != null && dir.isDirectory) {
      (dir.list() ?: return true)
              .all { File(dir, it).let { deleteDir(it) } }
              .let { allSuccessful ->
                if (allSuccessful) {
                  dir.delete()
                } else {
                  false
                }
              }
    } else dir != null && dir.isFile && dir.delete()
  }
}
