package timber.log

import com.valmelix.chameleon.Chameleon

/**
 * The app's base logging tree (an app class, not part of Timber): a [Timber.DebugTree] that hands
 * its subclasses the remote config and a tag for messages logged without one.
 */
open class ScoutDebugTree(protected val chameleon: Chameleon) : Timber.DebugTree() {
    protected fun tag(): String = javaClass.simpleName
}
