package app.login.dto

import com.squareup.moshi.Json

/**
 * Register, forgotten password and password change: the phone, its SMS code and the new password.
 */
class AccountDto(
    var phone: String? = null,
    var code: Int? = null,
    var password: String? = null
) {
    /** The code as typed, leading zeros kept; the request sends it as the number code. */
    @Json(ignore = true)
    var verCode: String? = null
        set(value) {
            field = value
            code = value?.toIntOrNull()
        }
}
