package app.login.dto

/**
 * Asks for an SMS code to be sent to the phone.
 */
class ReplaceMsgDto(val phone: String)
