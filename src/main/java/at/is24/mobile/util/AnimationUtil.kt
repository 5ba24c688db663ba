/*
 * Alpha and height animations for views. animateAlpha cancels the view's running animation, shows
 * the view at the start alpha and returns the animator aimed at the target alpha. fadeIn and
 * fadeOut build on it, and fadeOut applies the given visibility when the animation ends. crossfade
 * runs both over 400 ms, and expand grows a view's height from zero to its measured height.
 */
package at.is24.mobile.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

/**
 * View animation utility functions.
 */
@Suppress("unused")
object AnimationUtil {

  fun crossfade(fromView: View, toView: View) {
    fadeOut(fromView, 400, View.GONE)
    fadeIn(toView, 400)
  }

  fun animateAlpha(view: View, fromAlpha: Float, toAlpha: Float, duration: Int): ViewPropertyAnimator {
    view.animate().cancel()
    view.visibility = View.VISIBLE
    view.alpha = fromAlpha
    return view.animate()
               .alpha(toAlpha)
               .setDuration(duration.toLong())
  }

  fun expand(view: View) {
    view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    val measuredHeight = view.measuredHeight
    // Height is zeroed before the view becomes visible, so the first frame shows it collapsed
    // rather than at full size.
    view.layoutParams.height = 0
    view.visibility = View.VISIBLE
    val animation = object : Animation() {
      override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With a measured height of 200, time 0.5 gives 100. The last frame switches to
        // WRAP_CONTENT so later content changes can still resize the view.
        val newHeight = if (interpolatedTime == 1f) {
          LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
          (measuredHeight.toFloat() * interpolatedTime).toInt()
        }
        view.layoutParams.height = newHeight
        view.requestLayout()
      }
    }
    with(animation) {
      duration = 250
      view.startAnimation(animation)
      view.startAnimation(animation)
    }
  }

  fun fadeIn(view: View, duration: Int = 400): ViewPropertyAnimator {
    // view.animate() reuses one animator per view, so clearing the listener stops an earlier
    // fadeOut listener from changing visibility after this fade-in.
    return animateAlpha(view, 0f, 1f, duration).setListener(null)
  }

  fun fadeOut(view: View, duration: Int, visibility: Int): ViewPropertyAnimator {
    return animateAlpha(view, 1f, 0f, duration).setListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
      }
    })
  }
}
