package at.is24.mobile.livedata;

import androidx.lifecycle.LiveData;

public final class MutableLiveDataNonNull extends LiveData {
    @Override
    public final void setValue(Object value) {
        // Main thread only. Bumping mVersion makes observers treat the value as new.
        LiveData.assertMainThread("setValue");
        this.mVersion++;
        this.mData = value;
        dispatchingValue(null);
    }

    public MutableLiveDataNonNull(Object value) {
        super(value);
    }
}
