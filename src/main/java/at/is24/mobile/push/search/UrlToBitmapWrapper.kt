package at.is24.mobile.push.search

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import at.is24.mobile.log.Logger
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UrlToBitmapWrapper {

    // Downloads and decodes the image on the IO dispatcher; returns null if it can't be loaded.
    suspend fun getBitmapFromUrl(url: String): Bitmap? = coroutineScope {
        val bitmap = async(Dispatchers.IO) {
            try {
                // A non-stream content fails this cast and ends up, like any network error, as a
                // logged null.
                (URL(url).content as InputStream).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Logger.facade.w("Failed to load image for push notification from URL: $url", e)
                null
            }
        }
        bitmap.await()
    }
}
