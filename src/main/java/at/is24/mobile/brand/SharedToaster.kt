package at.is24.mobile.brand

import android.content.Context

/**
 * Holds the Context that case 0 of SharedToasterLambda needs to show a toast.
 */
class SharedToaster(val context: Context)
