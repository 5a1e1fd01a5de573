/*
 * Checks that MainCardAdapter, once a Banner has been given it and three beans, reports a view
 * type for each of its five pages and binds the matching card's name into tvName. The first
 * assertion covers the types and the second covers the bound text.
 */
package com.weldalix.jallarel.main

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.device.MainBean
import com.weldalix.jallarel.R
import com.weldalix.jallarel.main.view.adapter.MainCardAdapter
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cards on the banner, which loops: one page before the first card and one after the last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainCardAdapterTest {

    @Test
    fun eachPageHasTheTypeAndLayoutOfItsOwnCard() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = MainCardAdapter()
        // The adapter is set before the data, so setDatas fills this adapter. The third bean, with
        // itemType 0, is the add card, and the named beans keep their default type, which the
        // assertion below expects to be 1.
        Banner<MainBean, MainCardAdapter>(activity).setAdapter(adapter)
            .setDatas(listOf(MainBean(name = "PS 1"), MainBean(name = "PS 2"), MainBean(itemType = 0)))
        // pages: the add card, PS 1, PS 2, the add card, PS 1
        assertEquals(listOf(0, 1, 1, 0, 1), (0 until adapter.itemCount).map(adapter::getItemViewType))
        val parent = FrameLayout(activity)
        // Each page is built and bound by hand, as a RecyclerView would do it. The view type picks
        // the layout and the position picks the card.
        val names = (0 until adapter.itemCount).map {
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(it))
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.tvName).text.toString()
        }
        // The add card shows no bean name, so its expected text is the main_add_more_device
        // string.
        val add = activity.getString(R.string.main_add_more_device)
        assertEquals(listOf(add, "PS 1", "PS 2", add, "PS 1"), names)
    }
}
