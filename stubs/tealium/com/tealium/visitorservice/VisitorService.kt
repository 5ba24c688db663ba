// Stand-in for the Tealium visitor service module (com.tealium:kotlin-visitor-service): the module key and the profile.
package com.tealium.visitorservice

class VisitorService {
    companion object
}

class VisitorProfile(val audiences: Map<String, String>? = null)
