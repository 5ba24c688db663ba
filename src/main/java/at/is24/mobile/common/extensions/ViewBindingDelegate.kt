package at.is24.mobile.common.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read; the binding is dropped when the view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
  object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
      binding ?: bind(thisRef.requireView()).also {
        binding = it
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
      }

    override fun onDestroy(owner: LifecycleOwner) {
      binding = null
    }
  }

/**
 * Inflates the activity's binding on first read through the generated static inflate(LayoutInflater).
 */
inline fun <reified T : ViewBinding> AppCompatActivity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
  T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
}
