/*
 * Checks the MVI helpers the screens use, on a resumed ComponentActivity: property observers on a
 * view model's state, one-shot events, batched LiveEvents, observeMap2 and reduceValue on
 * LiveData, and a paged RecyclerView inside a SmartRefreshLayout with a load-state footer.
 * FormModel gives the tests a BaseViewModel whose state and events they push directly, while
 * Letters and Rows supply the paged data and the row binding. Most tests idle the main looper
 * after each change so observers have run before the assertions.
 */
package com.weldalix.albert.mvicore

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.idleUntil
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.weldalix.albert.mvicore.base.BaseViewModel
import com.weldalix.albert.mvicore.refresh.adapter.BasePagingRefreshAdapter
import com.weldalix.albert.mvicore.refresh.adapter.PagingLoadAdapter
import com.weldalix.energy.common.databinding.CommonIncludeTopBinding
import ext.observe
import ext.observeEvent
import ext.observeProperty
import flowext.emitAll
import flowext.setState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.weldalix.energy.common.R as CommonR

data class Form(val phone: String = "", val count: Int = 0) : AccountViewState
data class Tick(val n: Int) : AccountViewEvent

/**
 * handleViewAction does nothing; the tests drive state through mutableState and events through
 * send.
 */
class FormModel : BaseViewModel<AccountViewAction, Tick, Form>(initialState = Form()) {
    override fun handleViewAction(viewAction: AccountViewAction) {}
    /**
     * Emits the ticks from one coroutine, in argument order.
     */
    fun send(vararg ticks: Tick) = viewModelScope.launch { mutableEvents.emitAll(*ticks) }
}

/** The MVI helpers the screens use: state by property, events in order, LiveData batches, paged rows with their footer on a refresh layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MviHelpersTest {
    /**
     * setup takes the activity to resumed, so observers registered on owner are active at once.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val owner = screen.get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stateObserversRunOnlyWhenTheirPropertyChanges() {
        val model = FormModel()
        val byProperty = mutableListOf<String>()
        val byExtension = mutableListOf<String>()
        // Both forms must call back with the initial phone, and after that only when the phone
        // changes.
        observeProperty(model.state, owner, Form::phone) { byProperty += it }
        model.state.observe(owner, Form::phone) { byExtension += it }
        idle()
        // A count change leaves the phone equal, so neither observer runs; the last setState sets
        // the same phone again and brings no call either.
        model.mutableState.setState { copy(count = count + 1) }
        idle()
        model.mutableState.setState { copy(phone = "+86138") }
        idle()
        model.mutableState.setState { copy(phone = "+86138", count = 5) }
        idle()
        assertEquals(listOf("", "+86138"), byProperty)
        assertEquals(byProperty, byExtension)
        assertEquals(Form("+86138", 5), model.state.value)
    }

    @Test
    fun eventsArriveOneByOneInTheOrderSent() {
        val model = FormModel()
        val top = mutableListOf<Int>()
        val ext = mutableListOf<Int>()
        observe(model.events, owner) { top += it.n }
        model.events.observeEvent(owner) { ext += it.n }
        idle()
        // Two sends run as two coroutines, yet the ticks must arrive as 3, 2, 1 through both
        // observers.
        model.send(Tick(3), Tick(2))
        model.send(Tick(1))
        idle()
        assertEquals(listOf(3, 2, 1), top)
        assertEquals(top, ext)
    }

    @Test
    fun liveEventsJoinWhatWasSetWhileTheScreenWasStopped() {
        val events = LiveEvents<Int>()
        val got = mutableListOf<List<Int>>()
        events.observe(owner) { got += it }
        events.setValues(1)
        // Values set while stopped are held and joined, so start delivers 2, 3 and 4 as one batch
        // after the earlier batch of 1.
        screen.pause().stop()
        events.setValues(2)
        events.setValues(3, 4)
        screen.start()
        assertEquals(listOf(listOf(1), listOf(2, 3, 4)), got)

        val form = MutableLiveData(Form())
        val pairs = mutableListOf<Pair<String, Int>>()
        form.observeMap2(owner, Form::phone, Form::count) { p, c -> pairs += p to c }
        // A copy equal to the old value brings no call, while a changed count does; "" to 0 is the
        // initial delivery.
        form.reduceValue { it.copy() }
        form.reduceValue { it.copy(count = 1) }
        assertEquals(listOf("" to 0, "" to 1), pairs)
    }

    /**
     * Records every state the refresh layout moves the footer into.
     */
    class Footer(context: android.content.Context) : SimpleComponent(context, null, 0), RefreshFooter {
        val states = mutableListOf<RefreshState>()
        override fun setNoMoreData(noMoreData: Boolean) = false
        override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            states += newState
        }
    }

    /**
     * Rows are equal when their strings are, and each row binds its string into the title view.
     */
    class Rows : BasePagingRefreshAdapter<String, CommonIncludeTopBinding>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
        override fun getLayoutId() = CommonR.layout.common_include_top
        override fun bindItem(item: String?, mBinding: CommonIncludeTopBinding) {
            mBinding.tvTitle.text = item
        }
    }

    /** Two rows, then a page whose first load fails and whose retry brings the last row. */
    class Letters : PagingSource<Int, String>() {
        /**
         * Counts append loads: the first append (key 1) fails, and any later one, such as the
         * retry, returns "c" as the last page with no next key.
         */
        var appends = 0
        override fun getRefreshKey(state: PagingState<Int, String>): Int? = null
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> = when {
            // The initial load gives "a" and "b" with next key 1.
            params.key == null -> LoadResult.Page(listOf("a", "b"), null, 1)
            appends++ == 0 -> LoadResult.Error(RuntimeException("offline"))
            else -> LoadResult.Page(listOf("c"), 1, null)
        }
    }

    @Test
    fun pagedRowsOnARefreshLayoutWithTheLoadStateFooter() {
        var finished = 0
        // Counts finishLoadMore calls while keeping the layout's own behaviour.
        val refreshLayout = object : SmartRefreshLayout(owner) {
            override fun finishLoadMore(): RefreshLayout = super.finishLoadMore().also { finished++ }
        }
        val footer = Footer(owner)
        refreshLayout.setRefreshFooter(footer)
        val list = RecyclerView(owner).apply { layoutManager = LinearLayoutManager(owner) }
        refreshLayout.addView(list)
        owner.setContentView(refreshLayout)
        val rows = Rows()
        // The footer adapter gets the refresh layout, whose footer states and finishLoadMore calls
        // the asserts below watch.
        list.adapter = rows.withLoadStateFooter(PagingLoadAdapter(refreshLayout))
        owner.lifecycleScope.launch {
            // With 2 rows loaded and a prefetch distance of 1, binding the last row is enough for
            // Paging to ask for the next page, which is the failing one.
            Pager(PagingConfig(pageSize = 2, prefetchDistance = 1, initialLoadSize = 2)) { Letters() }.flow.collectLatest(rows::submitData)
        }
        // The first finishLoadMore call ends the wait; by then the footer has moved only to
        // Loading.
        idleUntil { finished == 1 }
        assertEquals(listOf(RefreshState.Loading), footer.states)
        // Retrying runs Letters.load again for the failed page, which now brings "c".
        rows.retry()
        fun texts() = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(CommonR.id.tvTitle)?.text?.toString()
        }
        // Titles are read from bound view holders, so the list matches only once "c" is laid out
        // after "a" and "b".
        idleUntil { texts() == listOf("a", "b", "c") }
        // The retry moves the footer to Loading once more and does not call finishLoadMore again.
        assertEquals(listOf(RefreshState.Loading, RefreshState.Loading), footer.states)
        assertEquals(1, finished)
    }
}
