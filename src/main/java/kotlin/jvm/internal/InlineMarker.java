/*
 * Chooses between a bare zzeyp and a built zzeyg for an AppOpen request, using three values read
 * through client.zzd and a zzj flag on the settings object. Settings are fetched first, either
 * directly or under a lock, and then an integer and two flags pick the path.
 */
package kotlin.jvm.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbhl;
import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzcel;
import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzegr;
import com.google.android.gms.internal.ads.zzeyb;
import com.google.android.gms.internal.ads.zzeyg;
import com.google.android.gms.internal.ads.zzeym;
import com.google.android.gms.internal.ads.zzeyp;
import com.google.android.gms.internal.ads.zzeyq;
import com.google.android.gms.internal.ads.zzeza;
import com.google.android.gms.internal.ads.zzfdk;
import com.google.android.gms.internal.ads.zzfdp;
import com.google.android.gms.internal.ads.zzfds;
import com.google.android.gms.internal.ads.zzfeb;
import com.google.android.gms.internal.ads.zzfec;

public final class InlineMarker {

    public static zzeza zzc(Context context, zzfdk requestParams, zzfec componentFactory) {
        zzbhl flag = zzbhz.zzfo;
        zzay client = zzay.zza;
        boolean booleanValue = ((Boolean) client.zzd.zzb(flag)).booleanValue();
        int i = 0;
        zzcel settings = null;
        // When zzfo is true, settings come from zzh() without locking; otherwise zzp is read while
        // holding utilState.zza.
        if (booleanValue) {
            settings = ((zzj) zzt.zza.zzh.zzh()).zzh();
        } else {
            zzj utilState = (zzj) zzt.zza.zzh.zzh();
            synchronized (utilState.zza) {
                settings = utilState.zzp;
            }
        }
        if (settings != null && settings.zzj) {
            i = 1;
        }
        // The build path needs zzfE above zero plus either zzfn false or the zzj flag set. For
        // example, zzfE 2 with zzfn true runs it only when settings is non-null and settings.zzj
        // is true, while zzfE 0 always returns zzeyp.
        if (((Integer) client.zzd.zzb(zzbhz.zzfE)).intValue() > 0 && (!((Boolean) client.zzd.zzb(zzbhz.zzfn)).booleanValue() || i != 0)) {
            zzeyb eventHolder = new zzeyb();
            zzfeb result = componentFactory.zza(zzfds.AppOpen, context, requestParams, new zzegr(eventHolder));
            return new zzeyg(new zzeyq(new zzeyp()), new zzeym(result.zza, zzcfv.zza), result.zzb, ((zzfdp) result.zza).zzb.zzf, zzcfv.zza);
        }
        return new zzeyp();
    }
}
