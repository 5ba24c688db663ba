package at.is24.mobile.networking.json

public interface JsonIo {

    // region functions

    public fun toJson(value: Any): String

    /**
     * Kotlin picks the overload from the static type, so a SupportsJsonIo value typed as Any goes
     * to toJson(Any).
     */
    public fun toJson(value: SupportsJsonIo): String

    /**
     * The result is nullable, so callers must handle a null result.
     */
    public fun <T> fromJson(json: String, clazz: Class<T>): T?

    /**
     * Converts a list into a json string.
     *
     * Warning: Use carefully - do not pass any object holding onto large base classes like Context, View or Activity. They can not be garbage collected and might cause exceptions.
     */
    public fun toJsonList(list: List<SupportsJsonIo>): String
}
