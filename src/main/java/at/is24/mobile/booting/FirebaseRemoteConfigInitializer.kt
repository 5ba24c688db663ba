/*
 * Holds the FirebaseRemoteConfig instance passed in at construction.
 */
package at.is24.mobile.booting

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigInitializer(val firebaseRemoteConfig: FirebaseRemoteConfig)
