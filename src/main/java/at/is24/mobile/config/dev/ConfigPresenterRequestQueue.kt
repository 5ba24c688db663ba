/*
 * Queues requests and runs them on worker threads. add tags each request with this queue and a
 * rising sequence number, records it in a set and places it on a priority queue. start interrupts
 * any existing cache thread and four dispatcher threads, then creates and starts new ones. These
 * threads share the priority queues, the two constructor arguments and a delivery built on the
 * main looper. The untyped fields hold those objects and are cast back at each use, so the
 * two-argument constructor must have run before add or start.
 */
package at.is24.mobile.config.dev

import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.ads.zzapg
import com.google.android.gms.internal.ads.zzapm
import com.google.android.gms.internal.ads.zzaqi
import com.google.android.gms.internal.ads.zzavg
import com.google.android.gms.internal.ads.zzdgl
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Left out of the build: the ads library's request queue, which the minifier merged into
 * SearchFormFragmentSubcomponentImpl (reusing its eleven field slots). Nothing in the app calls it and the zz*
 * classes it drives exist nowhere; SearchFormFragmentSubcomponentImpl is only the search form injector.
 */
class ConfigPresenterRequestQueue() {
    @JvmField var activatedExperimentsRepository: Any? = null
    @JvmField var view: Any? = null
    @JvmField var configTypesToFilter: Any? = null
    @JvmField var typesView: Any? = null
    @JvmField var filterText: Any? = null
    @JvmField var keyInfos: Any? = null
    @JvmField var userDataRepository: Any? = null
    @JvmField var previousSelectedConfigTypes: Any? = null
    @JvmField var configList: Any? = null
    @JvmField var chameleon: Any? = null
    @JvmField var configTypes: Any? = null

    constructor(previousSelectedConfigTypes: zzaqi, configList: zzdgl) : this() {
        // The delivery wraps a Handler on the main looper and is passed to every thread that start
        // creates.
        val delivery = zzavg(Handler(Looper.getMainLooper()))
        // Field roles from here on: view counts sequence numbers, configTypesToFilter holds every
        // added request, typesView and filterText are the two priority queues, chameleon holds the
        // four dispatchers and configTypes holds the delivery.
        view = AtomicInteger()
        configTypesToFilter = HashSet<Any?>()
        typesView = PriorityBlockingQueue<Any>()
        filterText = PriorityBlockingQueue<Any>()
        keyInfos = ArrayList<Any?>()
        userDataRepository = ArrayList<Any?>()
        this.previousSelectedConfigTypes = previousSelectedConfigTypes
        this.configList = configList
        chameleon = arrayOfNulls<zzapg>(4)
        configTypes = delivery
    }

    fun add(request: zzapm<*>) {
        request.zzh = this
        // The set's own lock serializes adds that come from several threads.
        synchronized(configTypesToFilter as HashSet<Any?>) {
            (configTypesToFilter as HashSet<Any?>).add(request)
        }
        // incrementAndGet hands out 1, 2, 3 and so on across threads, so each request gets a
        // distinct sequence number.
        request.zzg = (view as AtomicInteger).incrementAndGet()
        request.zzm("add-to-queue")
        notifyRequestEventListeners()
        (typesView as PriorityBlockingQueue<Any>).add(request)
    }

    // Fails on the first entry of the listener list, if there is one.
    fun notifyRequestEventListeners() {
        synchronized(userDataRepository as ArrayList<*>) {
            val iterator = (userDataRepository as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

    fun start() {
        // Threads from an earlier start are flagged and interrupted before new ones are made.
        val cacheDispatcher = this.activatedExperimentsRepository as zzaoy?
        if (cacheDispatcher != null) {
            cacheDispatcher.zze = true
            cacheDispatcher.interrupt()
        }
        val dispatchers = this.chameleon as Array<zzapg?>
        // The loop bound of 4 matches the array size created in the constructor.
        for (index in 0 until 4) {
            val dispatcher = dispatchers[index]
            if (dispatcher != null) {
                dispatcher.zzd = true
                dispatcher.interrupt()
            }
        }
        // The cache thread gets both priority queues, while each dispatcher below gets only the
        // second one.
        val thread: Thread = zzaoy(
            this.typesView as PriorityBlockingQueue<zzapm<*>>,
            this.filterText as PriorityBlockingQueue<zzapm<*>>,
            this.previousSelectedConfigTypes as zzaqi,
            this.configTypes as zzavg,
        )
        // The thread is stored so that the next start call can interrupt it.
        this.activatedExperimentsRepository = thread
        thread.start()
        for (index in 0 until 4) {
            val dispatcher = zzapg(
                this.filterText as PriorityBlockingQueue<zzapm<*>>,
                this.configList as zzdgl,
                this.previousSelectedConfigTypes as zzaqi,
                this.configTypes as zzavg,
            )
            (this.chameleon as Array<zzapg?>)[index] = dispatcher
            // Each dispatcher is stored in the array before it starts, so the next start call
            // reaches it.
            dispatcher.start()
        }
    }
}
