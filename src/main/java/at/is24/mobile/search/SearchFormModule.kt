/*
 * Empty holder types; an instance of the nested ProvideViewModel is passed to the view-model
 * factories as their module argument.
 */
package at.is24.mobile.search

class SearchFormModule {

  class ProvideViewModel
}
