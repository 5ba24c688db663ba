/*
 * Observer that recomputes a MediatorLiveData by passing the current values of two LiveData to a
 * combining function.
 */
package at.is24.mobile.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class CombineWithLiveDataObserver(
    private val result: MediatorLiveData<Any?>,
    private val block: Function2<Any?, Any?, Any?>,
    private val source: LiveData<Any?>,
    private val liveData: LiveData<Any?>
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The value o is ignored and both sources are read again; setValue must run on the main
        // thread.
        result.setValue(block(source.getValue(), liveData.getValue()))
    }
}
