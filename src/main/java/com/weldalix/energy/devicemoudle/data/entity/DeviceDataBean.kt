/*
 * Holds a device's identity and version numbers plus an address, and carries them between Android
 * components as a Parcelable. writeToParcel writes each nullable Int as a presence flag (0 or 1),
 * followed by the value only when present, and then writes the address string. CREATOR reads back
 * exactly that sequence, so any change to field order or encoding must be made in both places.
 * fromHexString fills the six numeric fields of an existing bean from a hex string, using two
 * characters per field.
 */
package com.weldalix.energy.devicemoudle.data.entity

import android.os.Parcel
import android.os.Parcelable

data class DeviceDataBean(var softwareLocation: Int? = 0,
                          var equipmentType: Int? = 0,
                          var hardwareHighVersion: Int? = 0,
                          var hardwareLowVersion: Int? = 0,
                          var softHighVersion: Int? = 0,
                          var softLowVersion: Int? = 0,
                          var address: String? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, fixedFlags: Int) {
        // A lone 0 flag marks null, and no value follows it, so after a round trip a null field
        // and a field holding 0 stay distinct.
        if (softwareLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((softwareLocation as Int))
        }

        if (equipmentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((equipmentType as Int))
        }

        if (hardwareHighVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((hardwareHighVersion as Int))
        }

        if (hardwareLowVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((hardwareLowVersion as Int))
        }

        if (softHighVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((softHighVersion as Int))
        }

        if (softLowVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((softLowVersion as Int))
        }
        // Address gets no flag because writeString already encodes null and readString returns it.
        out.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDataBean> = object :
            Parcelable.Creator<DeviceDataBean> {
            override fun createFromParcel(`in`: Parcel): DeviceDataBean {
                // Kotlin evaluates the arguments left to right, so each flag read is followed by
                // its own value read, matching the write order field by field.
                return DeviceDataBean(
                    (if (`in`.readInt() == 0) (null) else 
                        `in`.readInt()),
                    (if (`in`.readInt() == 0) (null) else 
                        `in`.readInt()),
                    (if (`in`.readInt() == 0) (null) else 
                        `in`.readInt()),
                    (if (`in`.readInt() == 0) (null) else 
                        `in`.readInt()),
                    (if (`in`.readInt() == 0) (null) else 
                        `in`.readInt()),
                    (if (`in`.readInt() == 0) (null) else 
                        `in`.readInt()),
                    `in`.readString(),
                )
            }

            override fun newArray(size: Int): Array<DeviceDataBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the first six hex byte pairs of [hexStr2Str] into the version fields of [dataBean].
         * Returns null if either argument is null or the string cannot be parsed.
         */
        fun fromHexString(hexStr2Str: String?, dataBean: DeviceDataBean?): DeviceDataBean? {
            if (hexStr2Str == null || dataBean == null) return null
            // Fields are assigned straight into the passed bean. If parsing fails partway, for
            // example on an 8-character string that throws at substring(8, 10), the earlier fields
            // keep their new values even though null is returned.
            return try {
                // Each pair parses as base 16, so "0A01..." gives softwareLocation 10 and
                // equipmentType 1; any valid two-digit hex pair falls in 0..255.
                dataBean.softwareLocation = hexStr2Str.substring(0, 2).toInt(16)
                dataBean.equipmentType = hexStr2Str.substring(2, 4).toInt(16)
                dataBean.hardwareHighVersion = hexStr2Str.substring(4, 6).toInt(16)
                dataBean.hardwareLowVersion = hexStr2Str.substring(6, 8).toInt(16)
                dataBean.softHighVersion = hexStr2Str.substring(8, 10).toInt(16)
                dataBean.softLowVersion = hexStr2Str.substring(10, 12).toInt(16)
                // Returns the same instance that was passed in, now updated.
                dataBean
            } catch (t: Throwable) {
                null
            }
        }

    }
}
