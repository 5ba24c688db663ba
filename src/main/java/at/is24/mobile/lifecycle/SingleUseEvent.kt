package at.is24.mobile.lifecycle

import androidx.annotation.MainThread
import java.util.concurrent.atomic.AtomicBoolean

abstract class SingleUseEvent<out T : Any?> {

  /**
   * Indicates that the event has already been handled.
   */
  val hasBeenHandled = AtomicBoolean(false)

  /**
   * Meant for main-thread reads; hasBeenHandled is atomic, so any thread can flip it.
   */
  @get:MainThread
  abstract val content: T
}
