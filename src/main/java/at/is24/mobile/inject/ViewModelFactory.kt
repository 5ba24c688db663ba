/*
 * Adapts one javax.inject Provider to ViewModelProvider.Factory and returns whatever the provider
 * yields for any requested class.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider
import kotlin.reflect.KClass

class ViewModelFactory(
    val provider: Provider<Any>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is used only in the error message, and provider.get() runs on every call.
        return try {
            provider.get() as T
        } catch (e: ClassCastException) {
            throw IllegalStateException("Class ${modelClass.name} is not supported by this factory", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }
}
