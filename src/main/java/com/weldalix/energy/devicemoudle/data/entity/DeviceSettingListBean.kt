/*
 * One row inside a settings item, exposed to a multi-type adapter through itemType. The row
 * parcels as three strings followed by the item type int. No presence flags are needed, because
 * writeString encodes null and itemType cannot be null.
 */
package com.weldalix.energy.devicemoudle.data.entity

import android.os.Parcel
import android.os.Parcelable

data class DeviceSettingListBean(val name : String? = "",
                                 val editTextHint : String? = "",
                                 val content : String? = "",
                                 override val itemType: Int = ITEM_TYPE_DEFAULT) : com.chad.library.adapter.base.entity.MultiItemEntity,Parcelable {
    override fun writeToParcel(out: Parcel, fixedFlags: Int) {
        out.writeString(name)
        out.writeString(editTextHint)
        out.writeString(content)
        out.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSettingListBean> = object : Parcelable.Creator<DeviceSettingListBean> {
            // Reads back in the same order writeToParcel wrote: name, hint, content, then type.
            override fun createFromParcel(`in`: Parcel): DeviceSettingListBean {
                return DeviceSettingListBean(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<DeviceSettingListBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Values for itemType; the default also comes from here. Any other int given to the
         * constructor is still written and read back unchanged.
         */
        const val ITEM_TYPE_DEFAULT = 0
        const val ITEM_TYPE_INPUT = 1
        const val ITEM_TYPE_OPTION = 2
    }

}
