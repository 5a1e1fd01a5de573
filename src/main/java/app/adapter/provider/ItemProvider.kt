/*
 * Base for one view type's renderer in a provider-based multi-type adapter. Subclasses supply the
 * view type and layout id, bind items in convert, and may override the click, long-click, attach,
 * detach and recycle hooks. The default hooks do nothing, and the long-click ones return false.
 * The adapter given to setAdapter is held only weakly, so getAdapter is null before that call or
 * once the adapter is collected. Click and long-click view ids are collected into lists that are
 * created lazily on first use. context is lateinit and throws if read before it is assigned.
 */
package app.adapter.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class ItemProvider<T> {

    lateinit var context: Context

    /**
     * A weak reference so the provider does not keep the adapter alive.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * 子项点击事件
     * 添加子项的 id，进行子类点击
     */
    private val childClickIds = lazy(LazyThreadSafetyMode.NONE, ChildClickIdListFactory)

    /**
     * 子项长按事件
     * 添加子项的 id，进行子类长按
     */
    private val longClickIds = lazy(LazyThreadSafetyMode.NONE, LongClickIdListFactory)

    /**
     * Reading this creates the list on first access; the lazy is unsynchronized, so it is only
     * meant for single-thread use.
     */
    private val childIdList get() = childClickIds.value

    private val longIdList get() = longClickIds.value

    /**
     * Inflates layoutId into the parent for every view type; override this to choose the view some
     * other way.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(parent.getItemView(layoutId))

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertWithPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onItemLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int,
    ): Boolean =
        false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int,
    ): Boolean =
        false

    /**
     * Call when the view is attached to the window.
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * Called when the view is detached from the window.
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * 将要显示的Item被回收时的回调
     */
    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

    abstract fun getItemViewType(): Int

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Ids are appended in order, and repeated ids are kept as duplicates.
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childIdList.add(it)
        }
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longIdList.add(it)
        }
    }

    /**
     * Returns the live backing list, so changes made by callers change the provider's stored ids.
     */
    fun getChildClickViewIds(): ArrayList<Int> = childIdList

    fun getLongClickViewIds(): ArrayList<Int> = longIdList

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = adapterRef?.get()

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapterRef = WeakReference(adapter)
    }

}

/**
 * A shared stateless factory; each call returns a new empty list, so every provider instance gets
 * its own list.
 */
private object ChildClickIdListFactory : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> {
        return ArrayList()
    }
}
private object LongClickIdListFactory : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> {
        return ArrayList()
    }
}
