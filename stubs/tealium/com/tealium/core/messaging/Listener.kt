// Stand-in for the Tealium SDK's listener marker (com.tealium:kotlin-core).
package com.tealium.core.messaging

interface Listener
