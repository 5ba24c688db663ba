/*
 * Names an AndroidInjector for RequesterApplication as its own interface type, adding no members.
 */
package at.is24.mobile.inject

import at.is24.mobile.android.RequesterApplication
import dagger.android.AndroidInjector

interface ApplicationComponent : AndroidInjector<RequesterApplication>
