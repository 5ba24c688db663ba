/*
 * Three kinds of contact provider: private, commercial or editorial.
 */
package at.is24.mobile.expose.ui

enum class ContactProviderType {
  PRIVATE,
  COMMERCIAL,
  EDITORIAL
}
