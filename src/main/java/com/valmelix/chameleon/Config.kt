package com.valmelix.chameleon

/**
 * One configurable value: its storage key, a text for the dev screen, where it comes from (type)
 * and the value used when no provider holds one.
 */
interface Config<out T : Any> {
    val key: String
    val description: String
    val type: ConfigType
    val default: T
}

/**
 * The class of the default value; for a variant config the enum class, whose constants are the
 * variants.
 */
fun Config<*>.valueType(): Class<*> = (default as? Enum<*>)?.declaringJavaClass ?: default.javaClass
