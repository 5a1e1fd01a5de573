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
    @Json(ignore = true)
    var verCode: Int?
        get() = code
        set(value) {
            code = value
        }
}
