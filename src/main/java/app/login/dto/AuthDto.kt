package app.login.dto

/**
 * Sets the first password of an account whose phone was just verified by code.
 */
class AuthDto(
    var account: String? = null,
    var password: String? = null
)
