/*
 * Small View helpers that toggle visibility, wrap click listeners in DebouncingOnClickListener and
 * get a LayoutInflater from the view's context.
 */
package at.is24.mobile.nav

import android.view.LayoutInflater
import android.view.View
import at.is24.mobile.util.DebouncingOnClickListener

fun View.visible() {
  visibility = View.VISIBLE
}

/**
 * Unlike INVISIBLE, GONE also takes the view out of layout.
 */
fun View.gone() {
  visibility = View.GONE
}

fun View.onDebouncedClick(listener: (View) -> Unit) = setOnClickListener(DebouncingOnClickListener(listener))

fun View.OnClickListener.onDebouncedClick(): View.OnClickListener = DebouncingOnClickListener(this)

val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)
