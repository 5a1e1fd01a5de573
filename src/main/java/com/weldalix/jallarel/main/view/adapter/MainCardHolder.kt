/*
 * Plain view holder that wraps a card view; binding happens in MainCardAdapter.
 */
package com.weldalix.jallarel.main.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MainCardHolder(view: View) : RecyclerView.ViewHolder(view)
