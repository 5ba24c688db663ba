/*
 * Holds the bodies of several one-argument functions: a delay chooser, two Compose animation
 * helpers for slide offsets and item placement, and a welcome-notification scheduler. The
 * constructor fields are reused by every body, so firstEmission and timeoutMillis mean something
 * different for each classId. Each body casts its argument and fields to the types it needs, so a
 * mismatched classId fails with a ClassCastException.
 */
package at.is24.mobile.coroutines

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterExitTransitionModifierNode
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import at.is24.mobile.log.Logger
import at.is24.mobile.notification.welcome.WelcomeNotificationUseCase
import at.is24.mobile.notification.welcome.WelcomeNotificationWorker
import java.util.concurrent.TimeUnit
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several single-argument lambdas share this class; classId selects the body that runs.
internal class DebounceOnConsecutiveKtDebounceConsecutive1(
  private val firstEmission: Any?,
  private val timeoutMillis: Long,
  private val classId: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

  /**
   * Puts the use case into firstEmission and a delay in seconds into timeoutMillis, and sets
   * classId 3, which routes to the else branch.
   */
  constructor(timeoutMillis: Long, wnuc: WelcomeNotificationUseCase) : this(wnuc, timeoutMillis, 3)

  override fun invoke(value: Any?): Any {
    when (classId) {
      0 -> {
        // The first emission passes without delay, later ones are debounced.
        val first = firstEmission as Ref.BooleanRef
        // With timeoutMillis 300, three calls return 0, 300 and 300. The flag lives in a shared
        // Ref, so every holder of it sees the change.
        return if (first.element) {
          first.element = false
          0L
        } else {
          timeoutMillis
        }
      }
      1 -> {
        val state = value as EnterExitState
        val node = firstEmission as EnterExitTransitionModifierNode
        val enterOffset = node.enter.data.slide?.let { it.slideOffset(IntSize(timeoutMillis)).packedValue } ?: 0L
        val exitOffset = node.exit.data.slide?.let { it.slideOffset(IntSize(timeoutMillis)).packedValue } ?: 0L
        // Ordinal 0 uses the enter slide offset, 1 stays in place and 2 uses the exit slide
        // offset. A missing slide gives offset 0.
        val offset = when (state.ordinal) {
          0 -> enterOffset
          1 -> 0L
          2 -> exitOffset
          else -> throw KotlinNothingValueException()
        }
        return IntOffset(offset)
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val delta = (value as Animatable<IntOffset, *>).value - IntOffset(timeoutMillis)
        val animation = firstEmission as LazyLayoutItemAnimation
        animation.placementDelta = delta
        animation.onLayerPropertyChanged()
        return Unit
      }
      else -> {
        // A false argument only logs. A true one enqueues the worker after timeoutMillis seconds,
        // under a fixed tag and a fixed unique-work name.
        if (value as Boolean) {
          val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(WelcomeNotificationWorker::class.java)
              .addTag("welcome_notification")
              .setInitialDelay(timeoutMillis, TimeUnit.SECONDS)
              .build()
          val workManager: WorkManager = (firstEmission as WelcomeNotificationUseCase).workManagerProvider.get()
          workManager.enqueueUniqueWork("welcome_notification", workRequest)

          val message = "Scheduled job for welcome notification in $timeoutMillis seconds from now."
          Logger.facade.d(message)
        } else {
          Logger.facade.d("Disabled: welcome notification was not scheduled")
        }
        return Unit
      }
    }
  }
}
