/*
 * Tells DiffUtil how two snapshots of a list relate. Items are matched by itemId(), and matched
 * items are compared with equals().
 */
package com.weldalix.energy.common.impl

import androidx.recyclerview.widget.DiffUtil
import adapter.DiffItem

class AdapterDiffCallBack<T : DiffItem?>(oldData: List<T>, newData: List<T>) :
    DiffUtil.Callback() {
    val oldList: List<T>
    val newList: List<T>
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null elements count as the same item, because both sides then evaluate to null.
        return oldList[oldItemPosition]?.itemId() == newList[newItemPosition]?.itemId()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on equals(). With identity equality, two distinct but identical instances count
        // as changed and are rebound.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

    init {
        oldList = oldData
        newList = newData
    }
}
