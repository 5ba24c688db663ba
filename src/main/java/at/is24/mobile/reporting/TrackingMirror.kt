package at.is24.mobile.reporting

interface TrackingMirror {

    fun customEvent(event: String, customData: Map<String, Any>)

    /**
     * The Event objects tell which library an event was mirrored from.
     */
    fun event(scope: Event, customData: Map<String, Any>, typeIdentifier: String)

    sealed class Event {
        /**
         * Stateless marker; pass it wherever an Adjust event kind is needed.
         */
        object Adjust : Event()

        /**
         * Stateless marker; pass it wherever a Firebase event kind is needed.
         */
        object Firebase : Event()

        /**
         * Stateless marker; pass it wherever a screen-view event kind is needed.
         */
        object ScreenView : Event()

        /**
         * Stateless marker; pass it wherever a Tealium event kind is needed.
         */
        object Tealium : Event()
    }
}
