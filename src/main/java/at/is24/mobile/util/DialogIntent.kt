package at.is24.mobile.util

import android.content.Intent
import androidx.annotation.RequiresApi

/**
 * The text-processing intent (API 23) that opens a translation app's dialog over the screen for
 * [text], read-only.
 */
@RequiresApi(23)
fun createDialogIntent(text: String): Intent =
    Intent(Intent.ACTION_PROCESS_TEXT)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
