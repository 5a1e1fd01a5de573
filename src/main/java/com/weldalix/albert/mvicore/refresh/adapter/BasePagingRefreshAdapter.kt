/*
 * Paged list adapter in which every row inflates the same data-binding layout and the subclass
 * fills it in through bindItem. The diff callback passed in lets paging compare items.
 */
package com.weldalix.albert.mvicore.refresh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagingRefreshAdapter<T : Any, V : ViewDataBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, BasePagingRefreshAdapter.ViewHolder<V>>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        // Inflated without a parent, giving one binding per holder that is kept when the row is
        // recycled.
        val binding: V = DataBindingUtil.inflate<V>(
            LayoutInflater.from(parent.context),
            getLayoutId(), null, false
        )
        return ViewHolder(binding)
    }

    abstract fun getLayoutId(): Int

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        // getItem returns null for a placeholder that is not yet loaded, so bindItem must accept
        // null.
        val item = getItem(position)
        bindItem(item, holder.mBinding)
    }

    abstract fun bindItem(
        item: T?,
        mBinding: V
    )

    class ViewHolder<V : ViewDataBinding>(val mBinding: V) : RecyclerView.ViewHolder(mBinding.root)

}
