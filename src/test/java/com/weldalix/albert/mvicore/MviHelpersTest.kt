package com.weldalix.albert.mvicore

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import app.mvi.AccountViewAction
import app.mvi.AccountViewEvent
import app.mvi.AccountViewState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.weldalix.albert.mvicore.base.BaseViewModel
import com.weldalix.albert.mvicore.refresh.adapter.PagingLoadAdapter
import ext.observe
import ext.observeEvent
import ext.observeProperty
import flowext.emitAll
import flowext.setState
import kotlinx.coroutines.launch
import livedata.LiveDataExt
import livedata.observeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

data class Form(val phone: String = "", val count: Int = 0) : AccountViewState
data class Tick(val n: Int) : AccountViewEvent

class FormModel : BaseViewModel<AccountViewAction, Tick, Form>(initialState = Form()) {
    override fun handleViewAction(viewAction: AccountViewAction) {}
    fun send(vararg ticks: Tick) = viewModelScope.launch { mutableEvents.emitAll(*ticks) }
}

/** The MVI helpers the screens use: state by property, events in order, LiveData batches, the paging footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MviHelpersTest {
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val owner = screen.get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stateObserversRunOnlyWhenTheirPropertyChanges() {
        val model = FormModel()
        val byProperty = mutableListOf<String>()
        val byState = mutableListOf<String>()
        val byExtension = mutableListOf<String>()
        observeProperty(model.state, owner, Form::phone) { byProperty += it }
        model.state.observeState(owner, Form::phone) { byState += it }
        model.state.observe(owner, Form::phone) { byExtension += it }
        idle()
        model.mutableState.setState { copy(count = count + 1) }
        idle()
        model.mutableState.setState { copy(phone = "+86138") }
        idle()
        model.mutableState.setState { copy(phone = "+86138", count = 5) }
        idle()
        assertEquals(listOf("", "+86138"), byProperty)
        assertEquals(byProperty, byState)
        assertEquals(byProperty, byExtension)
        assertEquals(Form("+86138", 5), model.state.value)
    }

    @Test
    fun eventsArriveOneByOneInTheOrderSent() {
        val model = FormModel()
        val top = mutableListOf<Int>()
        val ext = mutableListOf<Int>()
        val liveDataExt = mutableListOf<Int>()
        observe(model.events, owner) { top += it.n }
        model.events.observeEvent(owner) { ext += it.n }
        LiveDataExt.observe(model.events, owner) { liveDataExt += it.n }
        idle()
        model.send(Tick(3), Tick(2))
        model.send(Tick(1))
        idle()
        assertEquals(listOf(3, 2, 1), top)
        assertEquals(top, ext)
        assertEquals(top, liveDataExt)
    }

    @Test
    fun liveEventsJoinWhatWasSetWhileTheScreenWasStopped() {
        val events = LiveEvents<Int>()
        val got = mutableListOf<List<Int>>()
        events.observe(owner) { got += it }
        events.setValues(1)
        screen.pause().stop()
        events.setValues(2)
        events.setValues(3, 4)
        screen.start()
        assertEquals(listOf(listOf(1), listOf(2, 3, 4)), got)

        val form = MutableLiveData(Form())
        val pairs = mutableListOf<Pair<String, Int>>()
        form.observeMap2(owner, Form::phone, Form::count) { p, c -> pairs += p to c }
        form.reduceValue { it.copy() }
        form.reduceValue { it.copy(count = 1) }
        assertEquals(listOf("" to 0, "" to 1), pairs)
    }

    class Footer(context: android.content.Context) : SimpleComponent(context, null, 0), RefreshFooter {
        val states = mutableListOf<RefreshState>()
        override fun setNoMoreData(noMoreData: Boolean) = false
        override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            states += newState
        }
    }

    @Test
    fun pagingLoadRowMovesTheRefreshFooterToLoading() {
        val refreshLayout = SmartRefreshLayout(owner)
        val footer = Footer(owner)
        refreshLayout.setRefreshFooter(footer)
        val adapter = PagingLoadAdapter(refreshLayout)
        val holder = adapter.onCreateViewHolder(FrameLayout(owner), LoadState.Loading)
        adapter.onBindViewHolder(holder, LoadState.Loading)
        adapter.onBindViewHolder(holder, LoadState.Error(RuntimeException("offline")))
        assertEquals(listOf(RefreshState.Loading), footer.states)
        assertEquals(R.layout.mvi_core_footer_item, owner.resources.getIdentifier("mvi_core_footer_item", "layout", owner.packageName))
    }
}
