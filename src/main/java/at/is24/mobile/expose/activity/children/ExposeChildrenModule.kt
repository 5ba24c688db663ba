/*
 * Declares a Dagger module for the expose activity's children that has no bindings of its own.
 */
package at.is24.mobile.expose.activity.children

import dagger.Module

@Module
class ExposeChildrenModule
