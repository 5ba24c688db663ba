package at.is24.mobile.domain.expose

import java.io.Serializable

/**
 * The id of an expose, kept apart from other strings. Serializable so it can travel in intent extras.
 */
data class ExposeId(val value: String) : Serializable {
    companion object {
        @JvmStatic
        fun toExposeId(id: String) = ExposeId(id)
    }
}
