/*
 * Empty injectable class with a constructor Dagger can call directly.
 */
package at.is24.mobile.locationsearch.ui.view

import javax.inject.Inject

class StringSplitter @Inject constructor()
