/*
 * Sealed account view actions: five parameterless singletons, a verification-code request carrying
 * a phone and an optional id, and a phone edit wrapping a LoginFormState.
 */
package app.auth.state

import app.login.dto.LoginFormState
import app.mvi.AccountViewAction

sealed class PhoneState: AccountViewAction{
    object Login : PhoneState()
    object ChangePassword : PhoneState()
    object ForgetPwd : PhoneState()
    object Register : PhoneState()
    object EditPwd : PhoneState()
    /**
     * phone and id are vars and can be reassigned after construction; id defaults to 0 rather than
     * null.
     */
    data class GetVerCode(var phone: String,var id: Int? = 0) : PhoneState() {
        fun peekPhone() = phone
        fun peekId() = id
    }

    data class EditPhone(val bean: LoginFormState): PhoneState() {
        fun peekBean() = bean
    }

}
