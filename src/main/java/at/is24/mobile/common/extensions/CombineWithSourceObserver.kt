/*
 * Observer that sets a MediatorLiveData to the result of combining the current values of two
 * LiveData.
 */
package at.is24.mobile.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class CombineWithSourceObserver(
    private val result: MediatorLiveData<Any?>,
    private val block: Function2<Any?, Any?, Any?>,
    private val source: LiveData<Any?>,
    private val liveData: LiveData<Any?>
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The change's own value is ignored and both values are read fresh; setValue must run on
        // the main thread.
        result.setValue(block(source.getValue(), liveData.getValue()))
    }
}
