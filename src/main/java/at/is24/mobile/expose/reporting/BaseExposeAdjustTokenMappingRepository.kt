/*
 * Declares an empty class with no members, state or behavior.
 */
package at.is24.mobile.expose.reporting

class BaseExposeAdjustTokenMappingRepository
