/*
 * Holds standalone helpers: one replaces all saved searches in a single database transaction, and
 * the rest are string concatenators, NullPointerException throwers, code-to-name lookups, map
 * builders, Tink FIPS checks and a Parcel reader. The helpers share no state. Each one works only
 * on its arguments, except the FIPS checks, which also read TinkFipsUtil's global restriction
 * flag. Only the transactional helper needs calls in a fixed order: begin, clear, insert each row,
 * mark successful, end.
 */
package at.is24.mobile.persistence.dao

import android.os.Parcel
import androidx.compose.runtime.ComposerImpl
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.persistence.ScoutDatabase_Impl
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream.ArrayEncoder
import com.google.firebase.encoders.proto.AtProtobuf.ProtobufImpl
import com.usercentrics.sdk.UsercentricsBanner
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference2Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SavedSearchDaoDefaults {
    /**
     * Clears the stored search queries, then inserts every element of list as one transaction. The
     * clear runs after beginTransaction, so it is inside that transaction.
     */
    fun clearSavedSearchesAndSetNew(banner: UsercentricsBanner, list: ArrayList<Any>) {
        val settings = banner.settings as ScoutDatabase_Impl
        // Checked before beginTransaction, so if this throws, no transaction is open and the
        // finally block that ends one is never entered.
        settings.assertNotSuspendingTransaction()
        settings.beginTransaction()
        try {
            banner.clearSearchQueries()
            val dialog = banner.dialog as SavedSearchInsertionAdapter
            // One compiled statement is reused for every row, and bind overwrites its parameters
            // before each executeInsert.
            val acquire = dialog.acquire()
            try {
                for (o in list) {
                    dialog.bind(acquire, o)
                    acquire.executeInsert()
                }
            } finally {
                // Released in finally, so the statement goes back to the adapter even when an
                // insert throws, before the outer finally ends the transaction.
                dialog.release(acquire)
            }
            // Reached only after every insert succeeded, and an empty list still commits. If any
            // insert throws, this is skipped and internalEndTransaction ends the transaction
            // without committing the clear or the rows.
            settings.setTransactionSuccessful()
        } finally {
            settings.internalEndTransaction()
        }
    }

    /**
     * The builder's current text goes after s, and the builder itself is left unchanged: s "a"
     * with a builder holding "bc" gives "abc".
     */
    fun concatBuilder(s: String, builder: StringBuilder): String {
        return StringBuilder(s).append(builder).toString()
    }

    fun concatIntString(i: Int, s: String): String {
        return i.toString() + s
    }

    // The first argument is the builder's initial capacity, not part of the text.
    fun concatIntStringInt(capacity: Int, number: Int, s: String): String {
        // The text comes before the number even though the number is the earlier parameter: (16,
        // 5, "id") gives "id5".
        return StringBuilder(capacity).append(s).append(number).toString()
    }

    fun concatQuery(s: String, query: SearchQuery): String {
        return StringBuilder(s).append(query).toString()
    }

    /**
     * Throws only when i is 0; any other value returns normally. sanitizeStackTrace strips the
     * Intrinsics frames so the trace begins at the caller.
     */
    fun throwIfNull(i: Int) {
        if (i == 0) {
            val nullPointerException = NullPointerException()
            Intrinsics.sanitizeStackTrace(nullPointerException, Intrinsics::class.java.name)
            throw nullPointerException
        }
    }

    fun append(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    /**
     * Same check as throwIfNull, but the exception message is built from s, the parameter name.
     */
    fun throwIfNullParam(i: Int, s: String) {
        if (i == 0) {
            val nullPointerException: NullPointerException
            nullPointerException = NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(s))
            Intrinsics.sanitizeStackTrace(nullPointerException, Intrinsics::class.java.name)
            throw nullPointerException
        }
    }

    /**
     * Ends the current group before opening a replace group under key, so rememberedValue reads
     * the slot of the newly opened group.
     */
    fun replaceGroupValue(key: Int, impl: ComposerImpl, isNode: Boolean): Any? {
        impl.end(isNode)
        impl.startReplaceGroup(key)
        return impl.rememberedValue()
    }

    fun mutablePropertyOf(
        c: Class<*>,
        name: String,
        signature: String,
        factory: ReflectionFactory
    ): KMutableProperty2<*, *, *> {
        return factory.mutableProperty2(
            MutablePropertyReference2Impl(c, name, signature)
        )
    }

    /**
     * Appends one segment to parent: parent a.b with identifier c gives a.b.c.
     */
    fun childFqName(identifier: String, parent: FqName, message: String): FqName {
        return parent.child(Name.identifier(identifier))
    }

    /**
     * Stores list under key, replacing any earlier entry, and returns a new list holding only s;
     * the returned list is not put into map.
     */
    fun putAndCreateList(
        key: Int,
        map: HashMap<Int, ArrayList<String>?>,
        list: ArrayList<String>,
        capacity: Int,
        s: String
    ): ArrayList<String>? {
        map[key] = list
        val arrayList: ArrayList<String> = ArrayList<String>(capacity)
        arrayList.add(s)
        return arrayList
    }

    /**
     * If both keys are equal, secondValue wins because it is written last.
     */
    fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    /**
     * A null argument gives 1 and any non-null string gives 4.
     */
    fun determineFrom(s: String?): Int {
        return if (s == null) 1 else 4
    }

    /**
     * Codes 1 to 6 have names. Any other code returns the text "null", not a Kotlin null, even
     * though the return type is nullable.
     */
    fun networkTypeName(i: Int): String? {
        when (i) {
            1 -> return "NOT_REQUIRED"
            2 -> return "CONNECTED"
            3 -> return "UNMETERED"
            4 -> return "NOT_ROAMING"
            5 -> return "METERED"
            6 -> return "TEMPORARILY_UNMETERED"
        }
        return "null"
    }

    /**
     * Codes 1 to 6 have names; any other code returns the text "null".
     */
    fun stageName(i: Int): String? {
        when (i) {
            1 -> return "INITIALIZE"
            2 -> return "RESOURCE_CACHE"
            3 -> return "DATA_CACHE"
            4 -> return "SOURCE"
            5 -> return "ENCODE"
            6 -> return "FINISHED"
        }
        return "null"
    }

    /**
     * Returns a mutable HashMap holding one entry.
     */
    fun singletonMap(c: Class<*>, impl: ProtobufImpl): HashMap<Class<*>, ProtobufImpl> {
        val map = HashMap<Class<*>, ProtobufImpl>()
        map[c] = impl
        return map
    }

    /**
     * The map is copied first, so later changes to the argument don't show through the returned
     * read-only view.
     */
    fun unmodifiableCopy(map: HashMap<Any, Any>): Map<Any, Any> {
        return Collections.unmodifiableMap<Any, Any>(HashMap(map))
    }

    /**
     * Only codes 1 to 4 are accepted, with 4 giving Int.MAX_VALUE. Any other code, 0 included,
     * throws NullPointerException instead of returning a default.
     */
    fun valueForOrdinal(i: Int): Int {
        return when (i) {
            1 -> 2
            2 -> 4
            3 -> 7
            4 -> Int.MAX_VALUE
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns i unchanged for 1 to 4 and throws NullPointerException for anything else.
     */
    fun getId(i: Int): Int {
        if (i == 1) {
            return 1
        }
        if (i == 2) {
            return 2
        }
        if (i == 3) {
            return 3
        }
        if (i == 4) {
            return 4
        }
        throw NullPointerException()
    }

    /**
     * Only value goes through the varint size calculation; the other three are added as given. 300
     * needs 2 bytes, so (300, 1, 1, 1) gives 5.
     */
    fun sumUInt32Sizes(value: Int, first: Int, second: Int, third: Int): Int {
        return ArrayEncoder.computeUInt32SizeNoTag(value) + first + second + third
    }

    /**
     * Codes 1 to 5 have names; any other code returns the text "null".
     */
    fun cacheStrategyName(i: Int): String? {
        when (i) {
            1 -> return "LOCAL"
            2 -> return "REMOTE"
            3 -> return "DATA_DISK_CACHE"
            4 -> return "RESOURCE_DISK_CACHE"
            5 -> return "MEMORY_CACHE"
        }
        return "null"
    }

    /**
     * Maps 1, 2 and 3 to environment names and throws for every other code.
     */
    fun resolveEnvironment(i: Int): String {
        if (i == 1) {
            return "dev"
        }
        if (i == 2) {
            return "qa"
        }
        if (i == 3) {
            return "prod"
        }
        throw NullPointerException()
    }

    fun isCompatible(i: Int): Boolean {
        // True only while Tink is not restricted to FIPS.
        return !TinkFipsUtil.isRestrictedToFips.get()
    }

    fun isFipsBuildCompatible(i: Int): Boolean {
        // Without the FIPS restriction this returns true without probing Conscrypt.
        if (TinkFipsUtil.isRestrictedToFips.get()) {
            var isFipsBuild: Boolean
            try {
                // Conscrypt is reached by reflection, and the static method is invoked with a null
                // receiver.
                val invoke = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                    .invoke(null)
                isFipsBuild = invoke as Boolean
            } catch (e: Exception) {
                TinkFipsUtil.logger.info("Conscrypt is not available or does not support checking for FIPS build.")
                isFipsBuild = false
            }
            if (!isFipsBuild) {
                return false
            }
        }
        return true
    }

    fun readWrapper(parcel: Parcel): IObjectWrapper {
        val strongBinder = parcel.readStrongBinder()
        val wrapper = ObjectWrapper.asInterface(strongBinder)
        // The binder is read before the parcel is recycled, and callers must not touch the parcel
        // after this returns.
        parcel.recycle()
        return wrapper
    }
}
