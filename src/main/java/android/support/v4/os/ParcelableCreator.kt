/*
 * Rebuilds parcelled objects of about a dozen media, activity-result and versioned-parcel types
 * through one Parcelable.Creator, picking the type by the classId given at construction.
 * createFromParcel reads each type's fields straight from the Parcel in a fixed order, so every
 * branch must read in the same order and with the same types as that object's parcelled layout.
 * newArray makes a typed array of the same class for each id.
 */
package android.support.v4.os

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat

import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl


import unnamed.ContactButtonNewKt

/**
 * One creator serves many parcelable types, chosen by classId. createFromParcel and newArray must
 * use the same numbering, and any id above 11 falls through to ParcelImpl.
 */
class ParcelableCreator(val classId: Int) : Parcelable.Creator<Any> {
    /**
     * Any classId not matched below, including negative ids, is read as a ParcelImpl.
     */
    override fun createFromParcel(source: Parcel): Any? = when (classId) {
        0 -> {
            val receiver = ResultReceiver()
            // A null binder leaves mReceiver null. Otherwise an in-process IResultReceiver is used
            // directly, and a remote binder is wrapped in a Proxy whose mRemote is that binder.
            val binder = source.readStrongBinder()
            receiver.mReceiver = if (binder == null) {
                null
            } else {
                val localInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR)
                if (localInterface is IResultReceiver) {
                    localInterface
                } else {
                    IResultReceiver.Stub.Proxy().apply { mRemote = binder }
                }
            }
            receiver
        }
        1 -> android.support.v4.media.MediaBrowserCompat.MediaItem(source)
        2 -> {
            val sdkInt = Build.VERSION.SDK_INT
            // When the platform creator returns null, the branch returns null rather than an empty
            // MediaDescriptionCompat.
            val descriptionObj = MediaDescription.CREATOR.createFromParcel(source)
            if (descriptionObj != null) {
                val description = descriptionObj
                var extras: Bundle? = description.extras
                // Older platforms carry the media URI inside the extras bundle
                var mediaUri: Uri? = if (extras != null) {
                    // The class loader is set before getParcelable so that parcelables in the
                    // bundle can be unmarshalled with this code's classes.
                    extras.classLoader = ContactButtonNewKt::class.java.classLoader
                    extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                } else {
                    null
                }
                if (mediaUri != null) {
                    // A bundle holding only the URI key and the null-bundle flag stands for
                    // originally absent extras and becomes null. For example, {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, "x"} is trimmed to {"x"}.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") &&
                        extras.size() == 2
                    ) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                if (mediaUri == null) {
                    // On SDK 23 and later the URI is taken from the platform object's own mediaUri
                    // field. Below 23 it stays null.
                    mediaUri = if (sdkInt >= 23) description.mediaUri else null
                }
                MediaDescriptionCompat(
                    description.mediaId,
                    description.title,
                    description.subtitle,
                    description.description,
                    description.iconBitmap,
                    description.iconUri,
                    extras,
                    mediaUri
                ).apply {
                    // Keeps the platform object that was just read on the compat wrapper.
                    mDescriptionObj = descriptionObj
                }
            } else {
                null
            }
        }
        3 -> MediaMetadataCompat(source)
        // The rating style int comes before the float value, so these two reads must not be
        // swapped.
        4 -> RatingCompat(source.readInt(), source.readFloat())
        5 -> QueueItem(source)
        6 -> ResultReceiverWrapper().apply { mResultReceiver = android.os.ResultReceiver.CREATOR.createFromParcel(source) }
        // A null class loader makes the read use the default loader.
        7 -> Token(source.readParcelable<Parcelable>(null))
        8 -> ParcelableVolumeInfo().apply {
            // Five ints are read in a fixed order: volume type, control type, max volume, current
            // volume, then audio stream.
            volumeType = source.readInt()
            controlType = source.readInt()
            maxVolume = source.readInt()
            currentVolume = source.readInt()
            audioStream = source.readInt()
        }
        9 -> PlaybackStateCompat(source)
        10 -> androidx.activity.result.ActivityResult(
            source.readInt(),
            if (source.readInt() != 0) Intent.CREATOR.createFromParcel(source) else null
        )
        11 -> IntentSenderRequest(
            source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            source.readParcelable(Intent::class.java.classLoader),
            source.readInt(),
            source.readInt(),
        )
        else -> ParcelImpl(source)
    }

    /**
     * The ids here must match createFromParcel one for one, with the same ParcelImpl fallback.
     */
    override fun newArray(size: Int): Array<out Any?>? = when (classId) {
        0 -> arrayOfNulls<ResultReceiver>(size)
        1 -> arrayOfNulls<android.support.v4.media.MediaBrowserCompat.MediaItem>(size)
        2 -> arrayOfNulls<MediaDescriptionCompat>(size)
        3 -> arrayOfNulls<MediaMetadataCompat>(size)
        4 -> arrayOfNulls<RatingCompat>(size)
        5 -> arrayOfNulls<QueueItem>(size)
        6 -> arrayOfNulls<ResultReceiverWrapper>(size)
        7 -> arrayOfNulls<Token>(size)
        8 -> arrayOfNulls<ParcelableVolumeInfo>(size)
        9 -> arrayOfNulls<PlaybackStateCompat>(size)
        10 -> arrayOfNulls<androidx.activity.result.ActivityResult>(size)
        11 -> arrayOfNulls<IntentSenderRequest>(size)
        else -> arrayOfNulls<ParcelImpl>(size)
    }
}
