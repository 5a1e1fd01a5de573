package app.update.model

/**
 * success is true when a newer firmware exists; url is where its file is downloaded from.
 */
data class UpgradeInfo(
    val success: Boolean? = false,
    val url: String? = ""
)
