package com.google.android.gms.internal.gcm;

import com.google.android.gms.gcm.zzo;

/**
 * Base for recording a suppressed throwable; subclasses choose the storage.
 */
public abstract class zzm {
    public static final zzo zzdk = new zzo(5);

    // Records suppressed as a suppressed exception of throwable.
    public abstract void zzd(Throwable throwable, Throwable suppressed);
}
