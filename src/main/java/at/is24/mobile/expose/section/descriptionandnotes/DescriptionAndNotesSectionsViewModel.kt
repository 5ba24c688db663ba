/*
 * Holds the description-and-notes section state in a MutableStateFlow that starts with empty
 * strings and translation off. The injected collaborators are exposed as public properties.
 */
package at.is24.mobile.expose.section.descriptionandnotes

import androidx.lifecycle.ViewModel

import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.description.DescriptionContactReplacer


import kotlinx.coroutines.flow.MutableStateFlow

class DescriptionAndNotesSectionsViewModel(
  val translateNavigation: ExposeCoordinator,
  val exposeReporter: ExposeReporter,
  val stringResourceLoader: StringResourceLoader,
  val descriptionContactReplacer: DescriptionContactReplacer,
  val contactNavigation: ContactNavigation,
) : ViewModel() {

  /**
   * Both lateinit properties must be assigned before their first read, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var expose: BaseExpose
  lateinit var exposeReferrer: ExposeReferrer

  /**
   * location and furtherNotes start as empty strings, not null, so an isNullOrEmpty check treats
   * this initial state like absent notes.
   */
  val data = MutableStateFlow(
    DescriptionAndNotesData(
      descriptionTitle = "",
      description = "",
      location = "",
      furtherNotes = "",
      showTranslate = false,
    )
  )
}
