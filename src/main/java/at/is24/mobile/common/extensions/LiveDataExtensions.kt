/*
 * Turns an Rx Observable into LiveData through a Flowable with the given backpressure strategy,
 * and reads a LiveData value that must be present.
 */
package at.is24.mobile.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy): LiveData<T> {
    return LiveDataReactiveStreams.fromPublisher(toFlowable(backPressureStrategy))
}

fun <T> LiveData<T>.requireValue(): T {
    return value ?: throw IllegalStateException("LiveData $this does not contain a value")
}
