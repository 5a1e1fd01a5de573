/*
 * Turns one 32-bit status integer into eight 4-bit error codes and passes them between components
 * as an Android Parcelable. fromRawValue cuts the integer into nibbles, lowest first, in the same
 * order as the constructor parameters. writeToParcel stores each field as a presence flag (0 for
 * null, 1 otherwise), followed by the value when there is one. ParcelCreator reads those pairs
 * back in the same order, so adding, removing or reordering a field means changing the
 * constructor, writeToParcel and createFromParcel together.
 */
package com.weldalix.energy.devicemoudle.data.entity

import android.os.Parcel
import android.os.Parcelable

data class State2Bean (
    var pd3Error :Int? = 0,//PD3.0异常 0：正常 非0：异常
    var pd4Error:Int? = 0,//PD4.0异常 0：正常 非0：异常
    var dcError:Int? = 0,//DC充电异常 0：正常 非零：异常
    var acError:Int? = 0,//AC充电异常 0：正常 非零：异常
    var dcInputError:Int? = 0,//DC输入异常 0：正常 非零：异常
    var wirelessChargingError:Int? = 0,//无线充电异常 0：正常 非零：异常
    var reserved1:Int? = 0,
    var reserved2:Int? = 0
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State2Bean> = ParcelCreator()

        /**
         * Returns null when rawValue is null; otherwise every field of the result lies in 0..15.
         * Example: 0x00000312 gives pd3Error 2, pd4Error 1, dcError 3 and zero for the other five
         * fields.
         */
        fun fromRawValue(rawValue: Int?): State2Bean? {
            try {
                if(rawValue!=null){
                // Each line shifts its nibble down to the bottom and keeps only four bits, so even
                // a negative rawValue yields values in 0..15; -1 sets every field to 15.
                val pd3Error = (rawValue ushr 0) and 0xF//0~3
                val pd4Error = (rawValue ushr 4) and 0xF//4~7
                val dcError = (rawValue ushr 8) and 0xF//8~11
                val acError = (rawValue ushr 12) and 0xF//12~15
                val dcInputError = (rawValue ushr 16) and 0xF//16~19
                val wirelessChargingError = (rawValue ushr 20) and 0xF//20~23
                val reserved1 = (rawValue ushr 24) and 0xF//24~27
                val reserved2 = (rawValue ushr 28) and 0xF//28~31
                return State2Bean(pd3Error,pd4Error,dcError,acError,dcInputError,wirelessChargingError,reserved1,reserved2)
                }
                return null
            } catch (t: Throwable) {
                return null
            }
        }
    }
    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The properties are var, so Kotlin cannot smart-cast them after the null check, which is why
     * each write uses !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field costs one int (the 0 flag), and a set field costs two (flag 1, then the
        // value).
        if (pd3Error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pd3Error!!)
        }
        if (pd4Error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pd4Error!!)
        }
        if (dcError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dcError!!)
        }
        if (acError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(acError!!)
        }
        if (dcInputError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dcInputError!!)
        }
        if (wirelessChargingError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(wirelessChargingError!!)
        }

        if (reserved1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reserved1!!)
        }

        if (reserved2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reserved2!!)
        }
    }

    class ParcelCreator : Parcelable.Creator<State2Bean> {
        /**
         * Kotlin evaluates arguments left to right, so the eight flag/value reads consume the
         * parcel in the order writeToParcel wrote them. A flag of 0 yields null and skips the
         * value read.
         */
        override fun createFromParcel(parcel: Parcel): State2Bean {
            return State2Bean(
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
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<State2Bean?> {
           return arrayOfNulls(size)
        }

    }
}
