/*
 * Hosts the profile fragment as the activity's content.
 */
package at.is24.mobile.profile.ui

import android.os.Bundle

import androidx.fragment.app.commit

import at.is24.mobile.nav.NavigatingActivity

class MyProfileActivity : NavigatingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(android.R.id.content, MyProfileFragment()) }
        }
    }
}
