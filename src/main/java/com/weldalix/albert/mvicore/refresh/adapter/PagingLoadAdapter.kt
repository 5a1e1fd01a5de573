/*
 * Shows a footer row for the paging load state and mirrors that state onto a SmartRefreshLayout
 * footer. While loading it switches the footer to its loading look, and on error it ends the
 * layout's load-more.
 */
package com.weldalix.albert.mvicore.refresh.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldalix.albert.mvicore.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class PagingLoadAdapter(val refreshLayout: SmartRefreshLayout) :
    LoadStateAdapter<PagingLoadAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mvi_core_footer_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            // Moves the footer straight from None to Loading by calling its state callback; the
            // safe call skips a missing footer.
            refreshLayout.refreshFooter?.onStateChanged(refreshLayout, RefreshState.None, RefreshState.Loading)
        } else if (loadState is LoadState.Error) {
            refreshLayout.finishLoadMore()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
