/*
 * Describes one device settings entry (icon, texts, two button labels, a mac string and an
 * optional list of rows) and parcels it. iconResId and list are written behind a presence flag.
 * The list also writes its size and then each row through the row's own writeToParcel. CREATOR
 * reads these back in the same order through DeviceSettingListBean.CREATOR, so the row format is
 * defined by that class alone.
 */
package com.weldalix.energy.devicemoudle.data.entity

import android.os.Parcel
import android.os.Parcelable

data class DeviceSettingItemBean(
    val iconResId: Int? = null,
    val title: String? = "",
    val info: String? = "",
    val leftButton: String? = "",
    val rightButton: String? = "",
    var mac: String? = "",
    val list: List<DeviceSettingListBean>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, fixedFlags: Int) {
        if (iconResId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((iconResId))
        }
        out.writeString(title)
        out.writeString(info)
        out.writeString(leftButton)
        out.writeString(rightButton)
        out.writeString(mac)
        // A null list writes only 0, while an empty list writes 1 then size 0, so null and empty
        // are restored as different values.
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (element in list) {
                // Rows are written inline with no type marker, so the reader must already know
                // every element is a DeviceSettingListBean.
                out.run { element.writeToParcel(this, fixedFlags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSettingItemBean> = object :
            Parcelable.Creator<DeviceSettingItemBean> {
            override fun createFromParcel(`in`: Parcel): DeviceSettingItemBean {
                // The argument order mirrors the write order exactly; the iconResId flag is read
                // first and the list flag last.
                return DeviceSettingItemBean(
                    (if (`in`.readInt() == 0) (null) else {
                        `in`.readInt()
                    }),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    (if (`in`.readInt() == 0) (null) else {
                        val listSize = `in`.readInt()
                        val list = ArrayList<DeviceSettingListBean>(listSize)
                        for (n in 0 until listSize) {
                            val nestedValue =
                                DeviceSettingListBean.CREATOR.createFromParcel(`in`)
                            list.add(nestedValue)
                        }
                        list
                    })
                )
            }

            override fun newArray(size: Int): Array<DeviceSettingItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
