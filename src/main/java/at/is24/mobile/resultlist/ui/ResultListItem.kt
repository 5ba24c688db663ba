/*
 * Models each row a result list can show as a sealed set of Parcelable variants, so rows can be
 * written into a Parcel and rebuilt. The two singleton rows write one marker int and give back the
 * same object when read. The expose rows write two nested parcelables. EmptyResult and AquiseBoost
 * store their enum values by name and rebuild them with valueOf. Each CREATOR must read fields in
 * exactly the order its writeToParcel wrote them, so any change to one side needs the same change
 * on the other.
 */
package at.is24.mobile.resultlist.ui

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeHoldingListItem
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.resultlist.aquiseboost.SpecializationType

sealed class ResultListItem : Parcelable {

    object ResultListEndItem : ResultListItem() {

        @JvmField
        val CREATOR: Parcelable.Creator<ResultListEndItem> = object : Parcelable.Creator<ResultListEndItem> {

            override fun createFromParcel(parcel: Parcel): ResultListEndItem {
                // The marker int is read only to move the parcel position past what writeToParcel
                // wrote. The existing singleton is then returned instead of a new instance, so
                // identity checks on it still hold.
                parcel.readInt()
                return ResultListEndItem
            }

            override fun newArray(size: Int): Array<ResultListEndItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        // Stateless singleton: only a marker value is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object LoadingMoreFooter : ResultListItem() {

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingMoreFooter> = object : Parcelable.Creator<LoadingMoreFooter> {

            override fun createFromParcel(parcel: Parcel): LoadingMoreFooter {
                // Reads past the marker int written below and returns the singleton itself.
                parcel.readInt()
                return LoadingMoreFooter
            }

            override fun newArray(size: Int): Array<LoadingMoreFooter?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        // Stateless singleton: only a marker value is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class SmartPremiumItem(
        override val expose: Expose,
        override val exposeState: ExposeState
    ) : ResultListItem(), ExposeHoldingListItem {

        companion object CREATOR : Parcelable.Creator<SmartPremiumItem> {

            override fun createFromParcel(parcel: Parcel): SmartPremiumItem =
                SmartPremiumItem(
                    parcel.readParcelable<Expose>(SmartPremiumItem::class.java.classLoader)!!,
                    parcel.readParcelable<ExposeState>(SmartPremiumItem::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<SmartPremiumItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(expose, flags)
            out.writeParcelable(exposeState, flags)
        }
    }

    /**
     * Has the same fields and parcel layout as SmartPremiumItem, but data-class equality also
     * checks the class. An ExposeItem is therefore never equal to a SmartPremiumItem, even when
     * both hold the same fields.
     */
    data class ExposeItem(
        override val expose: Expose,
        override val exposeState: ExposeState
    ) : ResultListItem(), ExposeHoldingListItem {

        companion object CREATOR : Parcelable.Creator<ExposeItem> {

            override fun createFromParcel(parcel: Parcel): ExposeItem =
                ExposeItem(
                    parcel.readParcelable<Expose>(ExposeItem::class.java.classLoader)!!,
                    parcel.readParcelable<ExposeState>(ExposeItem::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<ExposeItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(expose, flags)
            out.writeParcelable(exposeState, flags)
        }
    }

    data class EmptyResult(val state: State) : ResultListItem() {

        enum class State {
            LOADING, ERROR, EMPTY
        }

        companion object CREATOR : Parcelable.Creator<EmptyResult> {

            override fun createFromParcel(parcel: Parcel): EmptyResult =
                EmptyResult(
                    parcel.readString()!!.let(State::valueOf)
                )

            override fun newArray(size: Int): Array<EmptyResult?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(state.name)
        }
    }

    data class AquiseBoost(
        val logoImageUrl: String?,
        val companyName: String,
        val cwid: String,
        val profileImageUrl: String,
        val profilePageUrl: String,
        val specializationType: SpecializationType
    ) : ResultListItem() {

        companion object CREATOR : Parcelable.Creator<AquiseBoost> {

            override fun createFromParcel(parcel: Parcel): AquiseBoost =
                AquiseBoost(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                        .let(SpecializationType::valueOf)
                )

            override fun newArray(size: Int): Array<AquiseBoost?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * This write order defines the layout CREATOR reads: logo, company, cwid, profile image,
         * profile page, then specialization name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(logoImageUrl)
            out.writeString(companyName)
            out.writeString(cwid)
            out.writeString(profileImageUrl)
            out.writeString(profilePageUrl)
            out.writeString(specializationType.name)
        }
    }
}
