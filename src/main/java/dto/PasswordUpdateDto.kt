/*
 * Carries the old and the new password, each defaulting to an empty string.
 */
package dto

data class PasswordUpdateDto(
    val oldPassword: String? = "",
    val newPassword: String? = ""
)
