package app.device

/**
 * Renames the user's device that matches the non-empty uuid and mac.
 */
data class UserUpdateRequestBean(
        val uuid: String? = "",

        val mac: String? = "",

        val name: String? = ""
)
