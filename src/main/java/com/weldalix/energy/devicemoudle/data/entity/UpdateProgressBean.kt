/*
 * Holds an update's total size, its current position and a message, and passes them between
 * components as an Android Parcelable. The two numbers are parcelled as a presence flag plus a
 * value, then msg is written as a string. ParcelCreator reads them back in exactly that order.
 */
package com.weldalix.energy.devicemoudle.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UpdateProgressBean(
    val size: Int? = 0,
    val current: Int? = 0,
    val msg: String? = ""
) :Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateProgressBean> = ParcelCreator()


    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The properties are val, so the null checks smart-cast them and no !! is needed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(size)
        }
        if (current == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(current)
        }
        // writeString records a null msg, and readString returns it as null.
        out.writeString(msg)
    }

    class ParcelCreator : Parcelable.Creator<UpdateProgressBean> {
        override fun createFromParcel(parcel: Parcel): UpdateProgressBean {
            return UpdateProgressBean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateProgressBean?> {
           return arrayOfNulls(size)
        }

    }
}
