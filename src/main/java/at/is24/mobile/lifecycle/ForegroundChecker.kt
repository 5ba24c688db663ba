/*
 * Singleton-scoped injectable holder exposing the Application it is constructed with.
 */
package at.is24.mobile.lifecycle

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForegroundChecker @Inject constructor(
  val app: Application
)
