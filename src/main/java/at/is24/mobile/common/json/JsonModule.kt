/*
 * Declares an empty class with no members, state or behaviour.
 */
package at.is24.mobile.common.json

class JsonModule
