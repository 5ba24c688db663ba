/*
 * Runs one of many unrelated actions, chosen by the integer $r8$classId fixed at construction, on
 * the single object held in zza, which each case casts to the type it expects. The actions include
 * releasing a timed-out wake lock, notifying remote ad listeners, failing a pending RPC task on
 * timeout, and disconnecting or notifying API connections. Others start measurement background
 * handling and upload components, finish a bottom-sheet settle, click a text field's end icon,
 * reconnect the remote-config realtime stream, destroy a WebView, queue tree-walker tasks and
 * process in-app messages. The id and the stored object must match, or run fails with a
 * ClassCastException.
 */
package com.google.android.gms.stats;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.foundation.text.TextLinkScope$$ExternalSyntheticLambda0;
import androidx.customview.widget.ViewDragHelper;

import com.adcolony.sdk.o$c;
import com.applovin.exoplayer2.a.a$$ExternalSyntheticLambda1;
import com.bumptech.glide.module.ManifestParser;
import com.google.ads.mediation.zzd;
import com.google.android.gms.ads.internal.client.zzbl;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.overlay.zzv;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.cloudmessaging.zzp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$Client;
import com.google.android.gms.common.api.internal.zaae;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzdp;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzhb;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zzma;
import com.google.android.gms.measurement.internal.zzmw;
import com.google.android.gms.measurement.internal.zznb;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zznq;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzos;
import com.google.android.gms.measurement.internal.zzs;
import com.google.android.gms.measurement.internal.zzt;
import com.google.android.gms.measurement.internal.zzu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior$StateSettlingTracker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient$BackoffMetadata;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.gson.stream.JsonToken$EnumUnboxingLocalUtility;
import com.iab.omid.library.adcolony.walking.TreeWalker;
import com.iab.omid.library.adcolony.walking.a.b;
import com.iab.omid.library.adcolony.walking.a.d;
import com.iterable.iterableapi.IterableInAppFragmentHTMLNotification$4;
import com.iterable.iterableapi.IterableInAppManager;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.MultipartBody$Builder;

/* Runnable that dispatches on $r8$classId to one of several merged tasks acting on zza. */
public final class zza implements Runnable {
    /**
     * Selects the branch in run; ids 0 to 22 have their own cases and any other value falls to the
     * default case.
     */
    public final int $r8$classId;
    /**
     * Target of the chosen action; its runtime type must match what that id's case casts to.
     */
    public Object zza;

    /**
     * Sets only the id; the caller must assign zza before run executes.
     */
    public zza(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Runs only when util.zzb is true, zzK and zzL are not both true, and the zzbec.zzb flag reads
     * true. It then creates the zzazj under util.zza on first use and calls zzd on it each time.
     */
    private final void run$com$google$android$gms$ads$internal$util$zzh() {
        zzj util = (zzj) this.zza;
        if (util.zzb) {
            if (!util.zzK() || !util.zzL()) {
                if (((Boolean) zzbec.zzb.zze()).booleanValue()) {
                    synchronized (util.zza) {
                        // Looper.getMainLooper returns null until the main looper has been
                        // prepared, so nothing starts before then.
                        if (Looper.getMainLooper() != null) {
                            if (util.zze == null) {
                                util.zze = new zzazj();
                            }
                            util.zze.zzd();
                            zzo.zzi("start fetching content...");
                        }
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                WakeLock wakeLock = (WakeLock) this.zza;
                // Holding zzf keeps the held check and the releases from racing other acquire or
                // release calls on the same lock.
                synchronized (wakeLock.zzf) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.zzp).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.zzc();
                        // If zzc leaves the lock still held, zzh is set to 1 before zzd is called,
                        // so the second release runs with that flag set.
                        if (wakeLock.isHeld()) {
                            wakeLock.zzh = 1;
                            wakeLock.zzd();
                        }
                    }
                }
                return;
            case 1:
                zzbl adLoadListener = ((zzfk) this.zza).zza;
                // A null listener means nobody is waiting, and the case returns silently.
                if (adLoadListener != null) {
                    try {
                        // A RemoteException from the other process is logged and not rethrown, so
                        // the runnable never fails its thread.
                        adLoadListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                zzblu completeListener = ((zzfm) this.zza).zza;
                if (completeListener != null) {
                    try {
                        // The completion listener is notified with an empty list.
                        completeListener.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        zzo.zzk("Could not notify onComplete event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                zzbww remote = (zzbww) this.zza;
                // Unlike the cases above, the null check here is on zza itself.
                if (remote != null) {
                    try {
                        remote.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ((zzv) this.zza).zzc$1();
                return;
            case 5:
                Thread.currentThread();
                ((zzb) this.zza).zza_3();
                return;
            case 6:
                run$com$google$android$gms$ads$internal$util$zzh();
                return;
            case 7:
                IOException exception = new IOException("TIMEOUT");
                // trySetException returns false if the task has already completed, so a reply that
                // arrived first wins and no warning is logged.
                if (((TaskCompletionSource) this.zza).trySetException(exception)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 8:
                ((zzp) this.zza).zza("Service disconnected");
                return;
            case 9:
                ((zabq) this.zza).zaH();
                return;
            case 10:
                zabq connection = (zabq) ((zzd) this.zza).zzb_2;
                Api$Client client = connection.zac;
                // The disconnect reason names the client's runtime class.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 11:
                ((zact) this.zza).zah.zae(new ConnectionResult(4));
                return;
            case 12:
                throw null;
            case 13:
                ((zzgy) this.zza).zza.zzac$1();
                return;
            case 14:
                zzjq worker;
                zznf event = (zznf) this.zza;
                o$c holder = event.zzc;
                ((zznb) holder.b).zzt();
                zznb tracker = (zznb) holder.b;
                tracker.zzj().zzk.zza("Application going to the background");
                // The order is fixed: the background flag is stored and tracker.zzd is set before
                // the session timer is told about time event.zzb.
                tracker.zzk().zzn.zza(true);
                tracker.zzt();
                tracker.zzd = true;
                zzhy host = (zzhy) tracker.zza_2;
                if (!host.zzi.zzw()) {
                    boolean flagEnabled = host.zzi.zzf(null, zzbh.zzcp);
                    long l = event.zzb;
                    zzvq sessionTimer = tracker.zzb;
                    // The zzcp flag only decides the order: when set, the timer's zza runs before
                    // zznk.zza; otherwise the reverse.
                    if (flagEnabled) {
                        sessionTimer.zza(l, false, false);
                        ((zznk) sessionTimer.zzc).zza();
                    } else {
                        ((zznk) sessionTimer.zzc).zza();
                        sessionTimer.zza(l, false, false);
                    }
                }
                tracker.zzj().zzj.zza(event.zza, "Application backgrounded at: timestamp_millis");
                if (host.zzi.zzf(null, zzbh.zzdd)) {
                    worker = tracker.zzm();
                    worker.zzt();
                    worker.zzu();
                    zzhy workerHost = (zzhy) worker.zza_2;
                    if (workerHost.zzi.zzf(null, zzbh.zzdd)) {
                        zzls status = JsonToken$EnumUnboxingLocalUtility.m(workerHost);
                        // The service call runs when zzap is false or zzg is at least 242600; for
                        // example, zzap true with zzg 242599 skips it.
                        if (!status.zzap() || status.zzq().zzg() >= 242600) {
                            zzls service = JsonToken$EnumUnboxingLocalUtility.m(workerHost);
                            com.google.android.gms.measurement.internal.zzo params = service.zzc(true);
                            // The zzma task is built with the params from zzc(true) and handed to
                            // the service's zza.
                            service.zza(new zzma(service, params, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                zznv manager = (zznv) this.zza;
                manager.zzl().zzt();
                // Each component is built with its zzam called before it is stored on the manager,
                // and the order is kept. For example, zzag gets provider zzb only after the
                // storage is assigned, and checkNotNull makes a null zzb throw here.
                manager.zzl = new zzu(manager);
                zzal newStorage = new zzal(manager);
                newStorage.zzam();
                manager.zzd_2 = newStorage;
                zzag config = manager.zze();
                zzhl provider = manager.zzb;
                zzah.checkNotNull(provider);
                config.zzc = provider;
                zzmw uploadState = new zzmw(manager);
                uploadState.zzam();
                manager.zzj_3 = uploadState;
                zzt registry = new zzt(manager);
                registry.zzam();
                manager.zzg = registry;
                zzgr fetcher = new zzgr(manager, 1);
                fetcher.zzam();
                manager.zzi = fetcher;
                zznq processor = new zznq(manager);
                processor.zzam();
                manager.zzf_2 = processor;
                manager.zze = new zzgy(manager);
                Integer num;
                if (manager.zzs != manager.zzt) {
                    zzgo logger = manager.zzj();
                    num = manager.zzs;
                    Integer total = manager.zzt;
                    // Logs zzs and zzt when the counters compare unequal; startup still goes on.
                    logger.zzd.zza(num, "Not all upload components initialized", total);
                }
                // zzn is set to true only after every component is assigned.
                manager.zzn = true;
                manager.zzl().zzt();
                zzal storage = manager.zzd_2;
                zznv.zza(storage);
                storage.zzv();
                zzal store = manager.zzd_2;
                zznv.zza(store);
                store.zzt();
                store.zzal();
                // Stale rows are pruned only when zzaa is true and the zzbh.zzbh limit is nonzero.
                if (store.zzaa() && ((Long) zzbh.zzbh.zza(null)).longValue() != 0) {
                    SQLiteDatabase database = store.e_();
                    ((zzhy) store.zza_2).zzp.getClass();
                    // A row is deleted when its timestamp is further than the limit from now, in
                    // either direction. For example, with a limit of 86400000 ms, a row two days
                    // old or two days in the future is removed.
                    num = Integer.valueOf(database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(zzbh.zzbh.zza(null))}));
                    if (num.intValue() > 0) {
                        store.zzj().zzl.zza(num, "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // A zero last-upload value is treated as unset and replaced with the current time
                // before zzac$1 runs.
                if (manager.zzj_3.zzd.zza() == 0) {
                    zzhb lastUpload = manager.zzj_3.zzd;
                    manager.zzb().getClass();
                    lastUpload.zza(System.currentTimeMillis());
                }
                manager.zzac$1();
                return;
            case 16:
                zzhy measurement = (zzhy) this.zza;
                zzos eligibility = measurement.zzn;
                zzhy.zza((zzb) eligibility);
                eligibility.zzt();
                // Only a zzm result of 1 starts registration, and it runs on a new thread rather
                // than the calling one.
                if (eligibility.zzm() == 1) {
                    zzjq registrar = measurement.zzr;
                    zzhy.zza(registrar);
                    zzs registerTask = new zzs(0);
                    registerTask.zza = registrar;
                    new Thread(registerTask).start();
                } else {
                    zzgo eventLog = measurement.zzk;
                    zzhy.zza(eventLog);
                    eventLog.zzg.zza("registerTrigger called but app not eligible");
                }
                return;
            case 17:
                SideSheetBehavior$StateSettlingTracker stateSettlingTracker = (SideSheetBehavior$StateSettlingTracker) this.zza;
                // The posted flag is cleared first so the tracker can post this runnable again
                // while settling goes on.
                stateSettlingTracker.isContinueSettlingRunnablePosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) stateSettlingTracker.this$0;
                ViewDragHelper viewDragHelper = behavior.viewDragHelper;
                // While the drag helper still has motion left, settling continues toward the same
                // targetState.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    stateSettlingTracker.continueSettlingToState(stateSettlingTracker.targetState);
                    return;
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(stateSettlingTracker.targetState);
                    return;
                } else {
                    return;
                }
            case 18:
                View endIconView = ((TextInputLayout) this.zza).endLayout.endIconView;
                endIconView.performClick();
                // jumpDrawablesToCurrentState ends any drawable state animation started by the
                // programmatic click.
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 19:
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) this.zza;
                // Nothing happens when the client may not open a stream connection now.
                if (configRealtimeHttpClient.canMakeHttpStreamConnection()) {
                    ConfigMetadataClient$BackoffMetadata realtimeBackoffMetadata = configRealtimeHttpClient.metadataClient.getRealtimeBackoffMetadata();
                    configRealtimeHttpClient.clock.getClass();
                    // Inside the backoff window the connection is not tried; a retry is scheduled
                    // for when the backoff ends.
                    if (new Date(System.currentTimeMillis()).before(realtimeBackoffMetadata.backoffEndTime)) {
                        configRealtimeHttpClient.retryHttpConnectionWhenBackoffEnds();
                        return;
                    }
                    FirebaseInstallations firebaseInstallations = (FirebaseInstallations) configRealtimeHttpClient.firebaseInstallations;
                    Task token = firebaseInstallations.getToken();
                    Task id = firebaseInstallations.getId();
                    // whenAllComplete finishes even if the token or id task fails, so the
                    // continuation is given both tasks to check their results itself.
                    Task whenAllComplete = Tasks.whenAllComplete(token, id);
                    ScheduledExecutorService scheduledExecutorService = configRealtimeHttpClient.scheduledExecutorService;
                    Task continueWithTask = whenAllComplete.continueWithTask(scheduledExecutorService, new a$$ExternalSyntheticLambda1(configRealtimeHttpClient, token, id, 5));
                    // A second continuation runs on the same scheduled executor once the
                    // connection task completes, whether it succeeded or failed.
                    Tasks.whenAllComplete(continueWithTask).continueWith(scheduledExecutorService, new TextLinkScope$$ExternalSyntheticLambda0(configRealtimeHttpClient, 12, continueWithTask));
                    return;
                }
                return;
            case 20:
                ((WebView) this.zza).destroy();
                return;
            case 21:
                o$c taskRunner = ((TreeWalker) this.zza).j;
                taskRunner.getClass();
                // The new task gets the builder as its a_4 before it is queued on the builder's
                // type deque.
                b task = new d(taskRunner);
                MultipartBody$Builder builder = (MultipartBody$Builder) taskRunner.b;
                task.a_4 = builder;
                ((ArrayDeque) builder.type).add(task);
                // a$1 is called only when the builder's parts field is null; otherwise the task
                // just waits in the deque.
                if (((b) builder.parts) == null) {
                    builder.a$1();
                    return;
                }
                return;
            case 22:
                IterableInAppFragmentHTMLNotification$4 callback = (IterableInAppFragmentHTMLNotification$4) this.zza;
                callback.this$0.runResizeScript();
                return;
            default:
                ((IterableInAppManager) this.zza).processMessages();
                return;
        }
    }

    /**
     * Fixes id 12 and stores target; owner is not kept.
     */
    public zza(zaae owner, zzdp target) {
        this.$r8$classId = 12;
        this.zza = target;
    }

    /**
     * Fixes id 13 and stores the component; flag is not used.
     */
    public zza(zzgy component, boolean flag) {
        this.$r8$classId = 13;
        this.zza = component;
    }

    /**
     * Fixes id 15 and stores the service; manifestParser is not used.
     */
    public zza(zznv service, ManifestParser manifestParser) {
        this.$r8$classId = 15;
        this.zza = service;
    }

    /**
     * General form: the caller supplies both the id and a target of the type that id's case
     * expects.
     */
    public zza(Object obj, int i) {
        this.$r8$classId = i;
        this.zza = obj;
    }

    /**
     * Fixes id 20 and keeps publisher.a, which case 20 casts to WebView.
     */
    public zza(com.iab.omid.library.adcolony.publisher.b publisher) {
        this.$r8$classId = 20;
        this.zza = publisher.a;
    }
}
