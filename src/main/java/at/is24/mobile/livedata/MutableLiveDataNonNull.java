package at.is24.mobile.livedata;

import androidx.lifecycle.MutableLiveData;

public final class MutableLiveDataNonNull<T> extends MutableLiveData<T> {
    @Override
    public final void setValue(T value) {
        // Main thread only; observers get the value as new.
        super.setValue(value);
    }

    public MutableLiveDataNonNull(T value) {
        super(value);
    }
}
