// Stand-in for the Tealium tag management dispatcher (com.tealium:kotlin-tagmanagement-dispatcher): its key only.
package com.tealium.tagmanagementdispatcher

class TagManagementDispatcher {
    companion object {
        val Companion_2: Any = TagManagementDispatcher::class.java
    }
}
