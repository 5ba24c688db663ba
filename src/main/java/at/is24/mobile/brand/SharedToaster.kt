package at.is24.mobile.brand

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Holds the Context that case 0 of SharedToasterLambda needs to show a toast.
 */
class SharedToaster(val context: Context) {
    /** Shows the message as a long toast, posted to the main thread so any thread may call it. */
    fun show(@StringRes message: Int) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }
}
