/*
 * Test helpers that walk an Android view tree down to each Compose root and search its unmerged
 * semantics tree. texts collects every Text value depth first, with parents before children. tap
 * acts on the first node whose text matches exactly.
 */
package at.is24.mobile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts of a screen's Compose semantics tree, for the screen tests. */
fun texts(view: View): List<String> = when {
    view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
    // Plain view groups are searched child by child; other views contribute nothing.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** Clicks the semantics node showing the text, or its nearest clickable parent. */
fun tap(view: View, text: String): Boolean = when {
    view is ViewRootForTest -> tap(view.semanticsOwner.unmergedRootSemanticsNode, text)
    // any stops at the first child subtree where a click happened.
    view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    else -> false
}

private fun tap(node: SemanticsNode, text: String): Boolean {
    if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
        var target: SemanticsNode? = node
        // Climbs to the nearest ancestor with an OnClick action. The tap counts as done whatever
        // the action returns; only when no ancestor is clickable does the search go on in the
        // children.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
    }
    return node.children.any { tap(it, text) }
}
