/*
 * Finds a view by id in an activity and pairs it with its transition name, for use in shared
 * element transitions.
 */
@file:JvmName("TransitionElementsFactory")

package at.is24.mobile.expose.activity

import android.app.Activity
import android.view.View

import androidx.core.util.Pair

fun findViewWithTransition(id: Int, activity: Activity): Pair<View, String>? {
    val viewWithTransition = activity.findViewById<View>(id)
    // Returns null both when no view has the id and when the view has no transition name.
    val transitionName = viewWithTransition?.transitionName ?: return null
    return Pair(viewWithTransition, transitionName)
}
