// Stand-in for the Tealium advertising id module's update message (com.tealium:kotlin-adidentifier): the new ids,
// null to clear them.
package com.tealium.adidentifier.internal

class a(val adId: String?, val isLimitAdTrackingEnabled: Boolean?)
