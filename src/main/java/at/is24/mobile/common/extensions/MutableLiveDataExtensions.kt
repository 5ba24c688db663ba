package at.is24.mobile.common.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Creates a MutableLiveData preset with setValue, so it must be called on the main thread.
 */
fun <T> mutableLiveDataOf(value: T?): MutableLiveData<T> {
    return MutableLiveData<T>().apply { setValue(value) }
}
