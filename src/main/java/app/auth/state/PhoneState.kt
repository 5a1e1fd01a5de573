package app.auth.state

import app.login.dto.LoginFormState
import app.mvi.AccountViewAction

sealed class PhoneState: AccountViewAction{
    object Idle : PhoneState()
    object Loading : PhoneState()
    object Success : PhoneState()
    object Failure : PhoneState()
    object Cancelled : PhoneState()
    /**
     * The id is nullable but defaults to 0 when omitted.
     */
    data class GetVerCode(var phone: String,var id: Int? = 0) : PhoneState() {
        fun peekPhone() = phone
        fun peekId() = id
    }

    data class EditPhone(val bean: LoginFormState): PhoneState() {
        fun peekBean() = bean
    }

}
