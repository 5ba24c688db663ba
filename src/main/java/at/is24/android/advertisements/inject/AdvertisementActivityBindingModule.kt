/*
 * Empty module class; the advertisement factories take an instance of it as a parameter.
 */
package at.is24.android.advertisements.inject

class AdvertisementActivityBindingModule
