/*
 * One class keeps an integer classId and a mutable nullable string url, and serves several
 * interfaces that each use url as their working value: a URL base for query strings, a Bundle key,
 * emoji text to match, an error description or an identifier. Each constructor fixes classId and
 * fills url directly, from a config lookup with a default, or from a remote call. Of the methods,
 * only toString changes with classId. Because url is shared state, setIdentifier must run before
 * build when url starts null.
 */
package com.adcolony.sdk

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.JsonWriter

import androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiRasterizer

import com.google.android.gms.ads.internal.client.zzdh
import com.google.android.gms.ads.internal.util.client.zzk
import com.google.android.gms.ads.internal.util.client.zzl
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.internal.ads.zzbci
import com.google.android.gms.internal.ads.zzbfc
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_User
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import java.io.IOException
import java.io.Serializable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AdColonyCustomMessage : ObjectConstructor<Any?>, zzk,
    EmojiProcessCallback<Any>, ReadWriteProperty<Any?, Any?> {
    @JvmField
    val classId: Int
    @JvmField
    var url: String? = null

    companion object {
        @JvmField
        var instance: AdColonyCustomMessage? = null
    }

    constructor(classId: Int) {
        this.classId = classId
    }

    constructor(url: String?, classId: Int) {
        this.classId = classId
        this.url = url
    }

    constructor() {
        classId = 9
        val config: zzbci? = zzbfc.zza()
        var csiUrl = "https://csi.gstatic.com/csi"
        // When the config lookup returns null, url keeps the default endpoint; otherwise the
        // stored value for the key is read, with the same default as fallback.
        if (config == null) {
            zzbfc.zzb()
        } else {
            csiUrl = config.zza.getString("gads:sdk_csi_server", "https://csi.gstatic.com/csi")
        }
        url = csiUrl
    }

    constructor(client: zzdh) {
        classId = 5
        // A RemoteException is logged and leaves url null, so a later build throws.
        url = try {
            client.zze()
        } catch (e: RemoteException) {
            zzo.zzh("", e)
            null
        }
    }

    fun build(): AutoValue_CrashlyticsReport_Session_User {
        // url is required here; null throws IllegalStateException naming the identifier.
        val identifier = url ?: throw IllegalStateException("Missing required properties: identifier")
        return AutoValue_CrashlyticsReport_Session_User(identifier)
    }

    override fun construct(): Any {
        when(classId) {
            11 -> {
                throw JsonIOException(this.url)
            }
            else -> {
                throw JsonIOException(this.url)
            }
        }
    }

    fun generateUrl(map: Map<*, *>): String {
        val buildUpon: Uri.Builder = Uri.parse(url).buildUpon()
        val entrySet = map.entries.iterator()
        while (entrySet.hasNext()) {
            val (key, value) = entrySet.next()
            // Keys and values are cast to String, so any other type throws ClassCastException.
            buildUpon.appendQueryParameter(key as String?, value as String?)
        }
        return buildUpon.build().toString()
    }


    override fun getResult(): Any {
        return this
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // The delegate treats thisRef as a Bundle and url as the key; any other receiver throws
        // ClassCastException.
        return (thisRef as Bundle).get(url)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val bundle = thisRef as Bundle
        // Parcelable is tested before Serializable, so a value implementing both is stored as
        // Parcelable; null is stored as a null String.
        when (value) {
            null -> bundle.putString(url, null)
            is Parcelable -> bundle.putParcelable(url, value)
            is Serializable -> bundle.putSerializable(url, value)
            else -> throw IllegalArgumentException("Unsupported type for key " + url)
        }
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, typefaceEmojiRasterizer: TypefaceEmojiRasterizer): Boolean {
        // Only a span whose text equals url exactly returns false; every other span returns true.
        if (TextUtils.equals(charSequence.subSequence(start, end), url)) {

            // Keeps the low two bits of mCache and sets the bit worth 4: 9 becomes 1, then 5.
            typefaceEmojiRasterizer.mCache = typefaceEmojiRasterizer.mCache and 3 or 4

            return false
        }
        return true
    }

    fun setIdentifier(identifier: String?) {
        if (identifier == null) {
            throw NullPointerException("Null identifier")
        }
        url = identifier
    }

    override fun toString(): String {
        when(classId) {
            // For classId 5 the result is url, or "null" when the remote call failed.
            5 -> {
                return url.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    @Throws(IOException::class)
    override fun zza(jsonWriter: JsonWriter) {
        // value is read but not used
        zzl.zzb
        jsonWriter.name("params").beginObject()
        // params is written as an object even when url is null, which leaves it empty.
        if (url != null) {
            jsonWriter.name("error_description").value(url)
        }
        jsonWriter.endObject()
    }
}
