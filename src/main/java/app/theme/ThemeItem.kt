package app.theme

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A list item whose itemType picks its layout in a multi-type adapter.
 */
typealias ThemeItem = MultiItemEntity
