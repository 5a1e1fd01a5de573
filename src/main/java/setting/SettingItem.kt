package setting

/**
 * One row of the account screen. Type 2 shows a switch instead of the arrow.
 */
data class SettingItem(
    val title: String,
    val subtitle: String = "",
    val type: Int = 0,
    val isFirst: Boolean = false,
    val dividerVisible: Boolean = false,
    val checked: Boolean = false
)
