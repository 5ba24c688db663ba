/*
 * Reads JSON into a given class and writes objects through one shared Moshi instance.
 */
package at.is24.mobile.networking.json

import com.squareup.moshi.Moshi

class MoshiJsonIo(val moshi: Moshi) {

    fun <T> fromJson(c: Class<T>, s: String): T {
        // A JSON null passes nullSafe and then fails the !! check.
        return moshi.adapter(c).nullSafe().fromJson(s)!!
    }

    inline fun <reified T> fromJson(s: String): T = fromJson(T::class.java, s)

    fun toJson(instance: SupportsJsonIo): String {
        return moshi.adapter(Any::class.java).nullSafe().toJson(instance)
    }
}
