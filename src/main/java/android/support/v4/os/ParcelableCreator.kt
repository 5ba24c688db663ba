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

import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.domain.expose.attribute.CommonAttributes
import at.is24.mobile.domain.expose.attribute.ExposeCommercialAttributes
import at.is24.mobile.domain.expose.attribute.ExposeLandResidentialBuyAttributes
import at.is24.mobile.domain.expose.attribute.ExposeLandResidentialRentAttributes
import at.is24.mobile.domain.expose.attribute.ExposeRentAttributes
import at.is24.mobile.domain.expose.type.BuildingCertificateType
import at.is24.mobile.domain.expose.type.RentalPeriodType
import at.is24.mobile.domain.expose.type.ServiceFeaturesType
import at.is24.mobile.domain.expose.type.ShortListTagType
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType
import at.is24.mobile.domain.expose.type.YesNoType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.LocationResult
import at.is24.mobile.domain.search.attribute.DefaultSearchAttributes

import java.util.ArrayList

import unnamed.ContactButtonNewKt

/**
 * One creator serves many parcelable types, chosen by classId. createFromParcel and newArray must
 * use the same numbering, and any id above 28 falls through to DefaultSearchAttributes.
 */
class ParcelableCreator(val classId: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any? = when (classId) {
        0 -> {
            val receiver = ResultReceiver()
            val binder = source.readStrongBinder()
            receiver.mReceiver = if (binder == null) {
                null
            } else {
                // A binder from this process returns its own IResultReceiver here and is used
                // directly. Only a binder from another process gets wrapped in a proxy.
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
            val descriptionObj = MediaDescription.CREATOR.createFromParcel(source)
            if (descriptionObj != null) {
                val description = descriptionObj
                var extras: Bundle? = description.extras
                // Older platforms carry the media URI inside the extras bundle
                var mediaUri: Uri? = if (extras != null) {
                    // The bundle needs a class loader before getParcelable can rebuild the Uri
                    // stored in it.
                    extras.classLoader = ContactButtonNewKt::class.java.classLoader
                    extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                } else {
                    null
                }
                if (mediaUri != null) {
                    // If extras hold only the URI and the null-bundle flag (size 2), the sender
                    // had no extras of its own, so null is restored. Otherwise both helper keys
                    // are removed so only the sender's own entries remain.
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
                    // From SDK 23 the platform description carries the media URI itself. Below
                    // that, the extras are the only source.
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
                    // Keeps the platform object this compat description was built from.
                    mDescriptionObj = descriptionObj
                }
            } else {
                null
            }
        }
        3 -> MediaMetadataCompat(source)
        // Fields are read in write order: an int, then a float.
        4 -> RatingCompat(source.readInt(), source.readFloat())
        5 -> QueueItem(source)
        6 -> ResultReceiverWrapper().apply { mResultReceiver = android.os.ResultReceiver.CREATOR.createFromParcel(source) }
        7 -> Token(source.readParcelable<Parcelable>(null))
        // The five ints must be read in the same order they were written.
        8 -> ParcelableVolumeInfo().apply {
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
        12 -> ParcelImpl(source)
        13 -> GeoCoordinates(
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
        )
        14 -> {
            // Each bound has a presence flag before it. For example, flags 1 then 0 give
            // Range(min, null), and no double is read for max.
            val min = if (source.readInt() != 0) source.readDouble() else null
            val max = if (source.readInt() != 0) source.readDouble() else null
            Range(min, max)
        }
        // Enums read by ordinal break if their constants are reordered or inserted. An
        // out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        15 -> ReportingEventType.values()[source.readInt()]
        16 -> CommonAttributes.values()[source.readInt()]
        17 -> ExposeCommercialAttributes.values()[source.readInt()]
        18 -> ExposeLandResidentialBuyAttributes.values()[source.readInt()]
        19 -> ExposeLandResidentialRentAttributes.values()[source.readInt()]
        20 -> ExposeRentAttributes.values()[source.readInt()]
        // Enums read by name break if a constant is renamed. An unknown name throws
        // IllegalArgumentException, and a null string throws NullPointerException.
        21 -> BuildingCertificateType.valueOf(source.readString()!!)
        22 -> RentalPeriodType.valueOf(source.readString()!!)
        23 -> ServiceFeaturesType.valueOf(source.readString()!!)
        24 -> ShortListTagType.values()[source.readInt()]
        25 -> YesNoNotApplicableType.values()[source.readInt()]
        26 -> YesNoType.values()[source.readInt()]
        27 -> {
            // The count comes before the items. A count of 0 gives an empty list, and a negative
            // count makes the ArrayList constructor throw.
            val size = source.readInt()
            val hits = ArrayList<Location>(size)
            for (i in 0 until size) {
                Location.CREATOR.createFromParcel(source)
                    .also { hits.add(it) }
            }
            GeoHierarchies(hits)
        }
        28 -> LocationResult(Location.CREATOR.createFromParcel(source))
        else -> DefaultSearchAttributes.values()[source.readInt()]
    }

    /**
     * Each id must produce an array of the same type that createFromParcel returns for that id.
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
        12 -> arrayOfNulls<ParcelImpl>(size)
        13 -> arrayOfNulls<GeoCoordinates>(size)
        14 -> arrayOfNulls<Range<*>>(size)
        15 -> arrayOfNulls<ReportingEventType>(size)
        16 -> arrayOfNulls<CommonAttributes>(size)
        17 -> arrayOfNulls<ExposeCommercialAttributes>(size)
        18 -> arrayOfNulls<ExposeLandResidentialBuyAttributes>(size)
        19 -> arrayOfNulls<ExposeLandResidentialRentAttributes>(size)
        20 -> arrayOfNulls<ExposeRentAttributes>(size)
        21 -> arrayOfNulls<BuildingCertificateType>(size)
        22 -> arrayOfNulls<RentalPeriodType>(size)
        23 -> arrayOfNulls<ServiceFeaturesType>(size)
        24 -> arrayOfNulls<ShortListTagType>(size)
        25 -> arrayOfNulls<YesNoNotApplicableType>(size)
        26 -> arrayOfNulls<YesNoType>(size)
        27 -> arrayOfNulls<GeoHierarchies>(size)
        28 -> arrayOfNulls<LocationResult>(size)
        else -> arrayOfNulls<DefaultSearchAttributes>(size)
    }
}
