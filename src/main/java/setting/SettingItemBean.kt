package setting

/**
 * One row of the account settings screen. Type 2 shows a switch, type 3 the avatar icon.
 */
data class SettingItemBean(
    val title: String,
    val content: String = "",
    val type: Int = 0,
    val icon: String? = null,
    val isRightVisible: Boolean = false,
    val isLineVisible: Boolean = true,
    val isChecked: Boolean = false
)
