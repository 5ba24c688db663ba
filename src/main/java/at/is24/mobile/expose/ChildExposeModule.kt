/*
 * Empty class; the child expose activity factory holds an instance and null-checks it.
 */
package at.is24.mobile.expose

class ChildExposeModule
