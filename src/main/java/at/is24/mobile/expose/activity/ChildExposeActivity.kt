/*
 * Declares a subclass of ExposeActivity that adds no members or overrides of its own.
 */
package at.is24.mobile.expose.activity

class ChildExposeActivity : ExposeActivity()
