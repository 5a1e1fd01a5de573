/*
 * Narrows the item provider to BaseNode items; getAdapter yields null unless the adapter is a
 * BaseNodeAdapter.
 */
package app.adapter.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter

abstract class BaseNodeItemProvider : ItemProvider<BaseNode>() {

    override fun getAdapter(): BaseNodeAdapter? = super.getAdapter() as? BaseNodeAdapter

}
