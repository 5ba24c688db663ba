package at.is24.mobile.persistence.dao

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.CancellationSignal
import androidx.collection.`ArrayMap$1`
import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.ui.`Modifier$_CC`
import androidx.lifecycle.`Transformations$map$1`
import androidx.paging.Pager
import androidx.room.`CoroutinesRoom$Companion$execute$4$job$1`
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.transition.`Transition$3`
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import com.adcolony.sdk.o
import com.google.android.gms.ads.internal.util.zzm
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage
import com.google.i18n.phonenumbers.MetadataManager
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.GlobalScope
import unnamed.ContactButtonNewKt
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.LazyKt__LazyKt
import kotlin.`UInt$Companion`
import kotlin.coroutines.Continuation

/**
 * The four untyped fields mean different things depending on which constructor filled them. Each
 * method casts them to the types it expects, so a method needs an instance built by the matching
 * constructor, or a cast throws ClassCastException.
 */
class SearchExecutionDao_Impl {
    @JvmField
    var __localDateTimeConverter: Any? = null

    @JvmField
    var __preparedStmtOfDeleteWithSearchExecutionBefore: Any? = null

    @JvmField
    var __db: Any? = null

    @JvmField
    var __insertionAdapterOfSearchExecutionEntity: Any? = null

    constructor() {
        val metadataLoader = MetadataManager.DEFAULT_METADATA_LOADER
        __localDateTimeConverter = ConcurrentHashMap<Any?, Any?>()
        __preparedStmtOfDeleteWithSearchExecutionBefore = ConcurrentHashMap<Any?, Any?>()
        __db = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto"
        __insertionAdapterOfSearchExecutionEntity = metadataLoader
    }

    constructor(db: Any?, insertionAdapter: Any?, localDateTimeConverter: Any?, preparedStmt: Any?) {
        __db = db
        __insertionAdapterOfSearchExecutionEntity = insertionAdapter
        __localDateTimeConverter = localDateTimeConverter
        __preparedStmtOfDeleteWithSearchExecutionBefore = preparedStmt
    }

    /**
     * findById casts `__db` back to RoomDatabase, so it needs this constructor.
     */
    constructor(database: RoomDatabase) {
        __localDateTimeConverter = Pager(28)
        __db = database
        __insertionAdapterOfSearchExecutionEntity = `WorkTagDao_Impl$1`(this, database, 8)
        __preparedStmtOfDeleteWithSearchExecutionBefore = `ArrayMap$1`(this, database, 2)
    }

    /**
     * Kind 5 sets up the fields addState needs: the list in `__db` and the listener field. Kind 6
     * leaves all four fields null.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                __db = ArrayList<Any?>()
                __insertionAdapterOfSearchExecutionEntity = null
                __localDateTimeConverter = null
                __preparedStmtOfDeleteWithSearchExecutionBefore = `Transition$3`(this, 7)
            }
            6 -> {
                // All fields stay unset.
            }
            else -> {
                __db = null
                __insertionAdapterOfSearchExecutionEntity = ArrayList<Any?>()
                __localDateTimeConverter = null
                __preparedStmtOfDeleteWithSearchExecutionBefore = ""
            }
        }
    }

    constructor(
        cookiePolicyTitle: String,
        dataProcessingAgreementTitle: String,
        optOutTitle: String,
        privacyPolicyTitle: String
    ) {
        __db = cookiePolicyTitle
        __insertionAdapterOfSearchExecutionEntity = dataProcessingAgreementTitle
        __localDateTimeConverter = optOutTitle
        __preparedStmtOfDeleteWithSearchExecutionBefore = privacyPolicyTitle
    }

    /**
     * The listener is attached to the animation before the tuple is stored in the list.
     */
    @Suppress("UNCHECKED_CAST")
    fun addState(values: IntArray, animation: ValueAnimator) {
        val stateTuple = `UInt$Companion`(values, animation)
        animation.addListener(__preparedStmtOfDeleteWithSearchExecutionBefore as Animator.AnimatorListener)
        (__db as ArrayList<Any?>).add(stateTuple)
    }

    /**
     * Every missing required field is collected before throwing, so one message lists them all.
     * For example, a null address and name give "Missing required properties: baseAddress name".
     * The fourth field may stay null.
     */
    fun build(): AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage {
        var missing = if ((__db as Long?) == null) " baseAddress" else ""
        if ((__insertionAdapterOfSearchExecutionEntity as Long?) == null) {
            missing = missing + " size"
        }
        if ((__localDateTimeConverter as String?) == null) {
            missing = `Modifier$_CC`.m(missing, " name")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(
            __db as Long?,
            __insertionAdapterOfSearchExecutionEntity as Long?,
            __localDateTimeConverter as String?,
            __preparedStmtOfDeleteWithSearchExecutionBefore as String?
        )
    }

    fun findById(savedSearchId: String?, continuation: Continuation<Any?>): Any? {
        // LIMIT 1 returns at most one row even if several rows share the id.
        val _statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM searchexecution WHERE savedSearchId = ? LIMIT 1")
        val _argIndex = 1
        // A null id binds SQL NULL, and `savedSearchId = NULL` is never true, so no row matches.
        if (savedSearchId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, savedSearchId)
        }
        val _cancellationSignal = CancellationSignal()
        val database = __db as RoomDatabase
        val _callable = zzm(this, 2, _statement)
        // On an open database already inside a transaction, the query runs inline instead of
        // switching to the query dispatcher.
        return if (database.isOpenInternal() && database.inTransaction()) {
            _callable.call()
        } else {
            `Animation$_CC`.m(continuation.context[TransactionElement.Key])
            // Lazily create and cache the dispatcher backed by Room's query executor.
            val backingFieldMap = database.backingFieldMap
            var queryDispatcher = backingFieldMap["QueryDispatcher"]
            if (queryDispatcher == null) {
                val internalQueryExecutor: Executor? = database.internalQueryExecutor
                if (internalQueryExecutor == null) {
                    // A missing executor throws here rather than creating a dispatcher over null.
                    LazyKt__LazyKt.throwUninitializedPropertyAccessException("internalQueryExecutor")
                    throw NullPointerException()
                }
                queryDispatcher = ExecutorCoroutineDispatcherImpl(internalQueryExecutor)
                backingFieldMap["QueryDispatcher"] = queryDispatcher
            }
            val dispatcher = queryDispatcher as CoroutineDispatcher
            val cancellable = CancellableContinuationImpl<Any?>(1, ContactButtonNewKt.intercepted(continuation))
            cancellable.initCancellability()
            val job = o.`launch$default`(
                GlobalScope,
                dispatcher,
                0,
                `CoroutinesRoom$Companion$execute$4$job$1`(_callable, cancellable, null),
                2
            )
            cancellable.invokeOnCancellation(`Transformations$map$1`(_cancellationSignal, 27, job))
            // This returns the suspension marker until the launched job resumes the continuation,
            // or the result if the job already did.
            cancellable.getResult()
        }
    }
}
