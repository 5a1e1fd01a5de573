package app.login.dto

/**
 * Moving the account to another phone: the old phone and its code, the new phone and its code.
 */
class LoginFormState(
    var phone: String? = null,
    var verCode: String? = null,
    var phone1: String? = null,
    var verCode1: String? = null,
    var agreeProtocol: Boolean? = null
) {
    val oldPhone get() = phone
    val oldCode get() = verCode?.toIntOrNull()
    val newPhone get() = phone1
    val newCode get() = verCode1?.toIntOrNull()
}
