/*
 * Declares an empty class in the abtesting package.
 */
package at.is24.mobile.abtesting

class ABTestingModule
