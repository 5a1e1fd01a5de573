package entity

/**
 * Texts of the status dialog; an empty cancelText gives the single-button form.
 */
data class DeviceStatusBean(
    val title: String? = "",
    val content: String? = "",
    val confirmText: String? = "",
    val cancelText: String? = "",
)
