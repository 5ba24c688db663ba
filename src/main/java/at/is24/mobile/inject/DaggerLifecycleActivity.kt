/*
 * Base activity that has dagger-android inject it on creation and then serves the injected
 * dispatcher to children, such as fragments, that look for an injector.
 */
package at.is24.mobile.inject

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerLifecycleActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    final override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, which may restore fragments that ask
        // androidInjector() for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
