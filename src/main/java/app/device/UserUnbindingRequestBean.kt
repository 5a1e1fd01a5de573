package app.device

/**
 * The server unbinds the user's device that matches all the non-empty fields.
 */
data class UserUnbindingRequestBean(
        val uuid: String? = "",

        val mac: String? = "",

        val sn: String? = ""
)
