/*
 * Reads three on/off flags from the low three bits of a status integer and passes them between
 * components as an Android Parcelable. Each field is parcelled as a presence flag followed by its
 * value. ParcelCreator reads the fields back in the same order as writeToParcel and the
 * constructor, so all three must change together.
 */
package com.weldalix.energy.devicemoudle.data.entity

import android.os.Parcel
import android.os.Parcelable

data class State3Bean (
    var cigaretteLighterSwitch :Int? = 0,//点烟器开关
    var acStatus:Int? = 0,//AC状态 1：充电状态 0：非充电状态
    var fullyCharged:Int? = 0//充满电 0 ：未满电 1：充满
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State3Bean> = ParcelCreator()

        /**
         * Returns null for a null rawValue; otherwise each field is 0 or 1, and bits above bit 2
         * are ignored. Example: rawValue 5 (binary 101) gives cigaretteLighterSwitch 1, acStatus 0
         * and fullyCharged 1.
         */
        fun fromRawValue(rawValue: Int?): State3Bean? {
            try {
                if(rawValue!=null){
                val cigaretteLighterSwitch = (rawValue ushr 0) and 0x1//bit 0
                val acStatus = (rawValue ushr 1) and 0x1//bit 1
                val fullyCharged = (rawValue ushr 2) and 0x1//bit 2
                return State3Bean(cigaretteLighterSwitch,acStatus,fullyCharged)
                }
                return null
            } catch (t: Throwable) {
                return null
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for a null field, or 1 followed by the value; !! is needed because var properties
     * cannot be smart-cast.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cigaretteLighterSwitch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cigaretteLighterSwitch!!)
        }
        if (acStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(acStatus!!)
        }
        if (fullyCharged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fullyCharged!!)
        }
    }

    class ParcelCreator : Parcelable.Creator<State3Bean> {
        /**
         * Arguments are evaluated left to right, so the reads match the write order.
         */
        override fun createFromParcel(parcel: Parcel): State3Bean {
            return State3Bean(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },


                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<State3Bean?> {
           return arrayOfNulls(size)
        }

    }
}
