/*
 * Finds enum constants by exact constant name or by RestApiEnum.restapiName, returning null or a
 * given default when nothing matches.
 */
package at.is24.mobile.util

import at.is24.mobile.domain.RestApiEnum

/**
 * Matching is case-sensitive. A non-enum class has null enumConstants, so the cast throws.
 */
@Suppress("unused", "UNCHECKED_CAST")
fun <T : Enum<*>> getEnumValue(enumClass: Class<T>, value: String): T? =
        (enumClass.enumConstants as Array<out T>).firstOrNull { it.name == value }

@Suppress("unused", "UNCHECKED_CAST")
fun getGenericEnumValue(enumClass: Class<*>, value: String?): Enum<*>? =
        (enumClass.enumConstants as Array<out Enum<*>>).firstOrNull { it.name == value }

fun <E> parseEnumValueByRestApiName(
        enumClass: Class<E>,
        restApiName: String?
): E? where E : Enum<E>, E : RestApiEnum {
  // Null or empty input returns null without scanning. Otherwise the first constant whose
  // restapiName is equal wins.
  return if (StringUtils.isNullOrEmpty(restApiName))
    null
  else enumClass.enumConstants!!.firstOrNull { it.restapiName == restApiName }
}

fun <E> parseEnumValueByRestApiName(
        enumClass: Class<E>,
        restApiName: String?,
        defaultValue: E?
): E? where E : Enum<E>, E : RestApiEnum {
  // The default covers both null or empty input and a name that matches no constant.
  return if (StringUtils.isNullOrEmpty(restApiName))
    defaultValue
  else enumClass.enumConstants!!.firstOrNull { it.restapiName == restApiName }
          ?: defaultValue
}
