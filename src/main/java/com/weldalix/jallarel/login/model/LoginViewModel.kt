/*
 * Validates the login, registration, password and phone-change forms held in LoginState and sends
 * them through LoginRepository, showing a toast for bad input. handleViewAction turns each
 * incoming PhoneState into a call to one of the request methods. Each of these reads its input
 * from the current state and returns at the first failed check. Otherwise it passes the repository
 * flow to requestViewModelFlow. Results come back as CountState events on mutableEvents (Done,
 * PasswordNeeded, countdown ticks) or as a loginResponse copied into state, and a successful code
 * send starts a 60-step countdown tagged with the caller's id.
 */
package com.weldalix.jallarel.login.model

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.weldalix.albert.mvicore.base.BaseViewModel
import com.weldalix.jallarel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import flowext.emitAll
import flowext.setState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.login.dto.LoginFormState
import app.login.dto.ReplaceMsgDto
import app.auth.state.CountState
import app.auth.state.LoginState
import app.auth.state.PhoneState
import app.login.data.LoginRepository
import app.net.requestViewModelFlow
import app.result.handle
import app.net.util.ToastUtil
import app.user.UserManager

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository
) : BaseViewModel<PhoneState, CountState, LoginState>(
    initialState = LoginState()
) {
    override fun handleViewAction(viewAction: PhoneState) {
        // Each PhoneState subtype is used as a command. Login logs in, ChangePassword changes the
        // password, and ForgetPwd, Register and EditPwd call registerForget with method 1, 0 and 2.
        when (viewAction) {
            is PhoneState.Login -> {
                login()
            }

            is PhoneState.ChangePassword -> {
                changePassword()
            }

            is PhoneState.ForgetPwd -> {
                registerForget(method = 1)
            }

            is PhoneState.Register -> {
                registerForget(method = 0)
            }

            is PhoneState.EditPwd -> {
                registerForget(method = 2)
            }

            is PhoneState.EditPhone -> {
                // Only EditPhone and GetVerCode carry data, read with their peek accessors; any
                // other subtype falls through to the empty else branch.
                editPhone(viewAction.peekBean())
            }

            is PhoneState.GetVerCode -> {
                getVerCode(viewAction.peekPhone(), viewAction.peekId())
            }

            else -> {}
        }
    }

    /**
     * The checks run in a fixed order, and only the first failure gets a toast. A code counts as
     * missing when it is null or 0, so any other number passes; there is no six-digit rule here.
     */
    fun editPhone(form: LoginFormState) {
        if (TextUtils.isEmpty(form.oldPhone)) {
            ToastUtil.showToastResourceFor(R.string.login_inout_old_phone)
            return
        }
        if (form.oldCode == null || form.oldCode == 0) {
            ToastUtil.showToastResourceFor(R.string.login_input_old_code)
            return
        }
        if (TextUtils.isEmpty(form.newPhone)) {
            ToastUtil.showToastResourceFor(R.string.login_input_new_phone)
            return
        }
        if (form.newCode == null || form.newCode == 0) {
            ToastUtil.showToastResourceFor(R.string.login_input_new_code)
            return
        }
        // Only a single lambda is given to handle; it emits Done.
        requestViewModelFlow(repository.alertPhone(form)) { result ->
            result.handle {
                viewModelScope.launch {
                    mutableEvents.emitAll(CountState.Done)
                }
            }
        }
    }

    /**
     * Nothing is sent when checkPhone reports an empty phone.
     */
    fun getVerCode(phone: String, id: Int? = 0) {
        if (checkPhone(phone, id)) {
            return
        }
        // The first lambda emits a tick of 0 for this id, the same event checkPhone sends. The
        // second lambda starts the countdown.
        requestViewModelFlow(repository.sendReplaceMsg(ReplaceMsgDto(phone))) { result ->
            result.handle({
                viewModelScope.launch {
                    mutableEvents.emitAll(CountState.OnCountEach(0, id))
                }
            }) {
                startCount(id)
            }
        }
    }

    /**
     * The checks run in this order: protocol agreement, non-empty phone, then a rule that depends
     * on loginType. Type 0 needs a non-empty password and type 1 needs a verCode of exactly six
     * characters. Any other loginType skips both rules and is sent as is.
     */
    fun login() {
        if (!state.value.peekAgreeProtocol()) {
            ToastUtil.showToastResourceFor(R.string.login_unagree)
            return
        }
        val request = state.value.peekLoginRequest()
        // A null phone becomes an empty string, so checkPhone shows its toast and emits a tick of
        // 0 for the default id 0.
        if (checkPhone(request.phone ?: "")) {
            return
        }
        if (request.loginType == 0 && request.password.isNullOrEmpty()) {
            ToastUtil.showToastResourceFor(R.string.login_hint_pwd)
            return
        }
        if (request.loginType == 1 && request.verCode.isNullOrEmpty()) {
            ToastUtil.showToastResourceFor(R.string.login_input_vercode)
            return
        }
        // Six digits as typed: 012345 and 123456 pass, 12345 fails.
        if (request.loginType == 1 && request.verCode?.length != 6) {
            ToastUtil.showToastResourceFor(R.string.login_input_sixvercode)
            return
        }
        requestViewModelFlow(repository.userLogin(request)) { result ->
            result.handle({ id ->
                if (id == 318) {
                    // Only a 318 in the first handler emits PasswordNeeded. Any other value
                    // does nothing here.
                    viewModelScope.launch {
                        mutableEvents.emitAll(CountState.PasswordNeeded)
                    }
                }
            }) { it ->
                UserManager.saveUser(it)
                mutableState.setState {
                    copy(loginResponse = it)
                }
            }
        }
    }

    /**
     * Method 0 registers, 1 resets a forgotten password, and any other value updates the password.
     * It uses the same agreement and phone checks as login, and the verification code must always
     * be six characters.
     */
    fun registerForget(method: Int) {
        if (!state.value.peekAgreeProtocol()) {
            ToastUtil.showToastResourceFor(R.string.login_unagree)
            return
        }
        val request = state.value.peekRegisterForgetRequest()
        if (checkPhone(request.phone ?: "")) {
            return
        }
        if (request.verCode.isNullOrEmpty()) {
            ToastUtil.showToastResourceFor(R.string.login_input_vercode)
            return
        }
        if (request.verCode?.length != 6) {
            ToastUtil.showToastResourceFor(R.string.login_input_sixvercode)
            return
        }
        // This is true only for an empty string. A null password skips this check, and the regex
        // check below then rejects it because the safe call yields null, which is not true.
        if (request.password?.length == 0) {
            ToastUtil.showToastResourceFor(
                if (method == 0) R.string.login_hint_pwd else R.string.login_hint_forget_pwd
            )
            return
        }
        // Password must be 6-32 letters and digits, containing at least one of each
        if (request.password?.matches(Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,32}\$")) != true) {
            ToastUtil.showToastResourceFor(R.string.login_pwd_match)
            return
        }
        // EditPwd passes method 2, so it reaches userUpdatePwd.
        requestViewModelFlow(when (method) {
            0 -> repository.register(request)
            1 -> repository.forgetPwd(request)
            else -> repository.userUpdatePwd(request)
        }) { result ->
            result.handle {
                viewModelScope.launch {
                    mutableEvents.emitAll(CountState.Done)
                }
            }
        }
    }

    /**
     * Each call starts its own flow in viewModelScope, and each value is emitted as
     * OnCountEach(value, id).
     */
    fun startCount(id: Int? = 0) {
        // Counts down from 60 to 0, one step per second
        flow<Int> {
            var count = 60
            while (true) {
                // The check comes before emit, so 0 is still emitted. That gives 61 ticks, from 60
                // down to 0, and a final one-second delay before the loop ends.
                if (count < 0) break
                emit(count)
                delay(1_000)
                count--
            }
        }.flowOn(Dispatchers.Main)
            .onEach {
                viewModelScope.launch {
                    mutableEvents.emitAll(CountState.OnCountEach(it, id))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * There is no agreement or phone check here; the password rules match registerForget. On
     * success the user is saved and copied into state as in login.
     */
    fun changePassword() {
        val request = state.value.peekUserAuthRequest()
        if (request.password?.length == 0) {
            ToastUtil.showToastResourceFor(R.string.login_hint_pwd)
            return
        }
        if (request.password?.matches(Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,32}\$")) != true) {
            ToastUtil.showToastResourceFor(R.string.login_pwd_match)
            return
        }
        requestViewModelFlow(repository.userAuth(request)) { result ->
            result.handle { it ->
                UserManager.saveUser(it)
                mutableState.setState {
                    copy(loginResponse = it)
                }
            }
        }
    }

    /**
     * Returns the state snapshot at the moment of the read.
     */
    val currentState: LoginState
        get() = state.value

    /**
     * Repeats login's agreement and loginType checks without toasts and without the phone check.
     * Any loginType other than 0 or 1 gives false.
     */
    fun isLoginFormValid(): Boolean {
        val agreed = state.value.peekAgreeProtocol()
        if (!agreed) {
            return false
        }
        val request = state.value.peekLoginRequest()
        if (request.loginType == 0 && (request.password != null && request.password!!.isNotEmpty())) {
            return true
        }
        if (request.loginType == 1 && request.verCode?.length == 6) {
            return true
        }
        return false
    }

    /**
     * Requires agreement, a non-empty password and a six-character verCode. The phone and the
     * password pattern are not checked.
     */
    fun isCodeFormValid(): Boolean {
        val agreed = state.value.peekAgreeProtocol()
        if (!agreed) {
            return false
        }
        val request = state.value.peekRegisterForgetRequest()
        if ((request.password != null && request.password!!.isNotEmpty()) && request.verCode?.length == 6) {
            return true
        }
        return false
    }

    /**
     * Returns true when the phone is empty, which tells the caller to stop. Only emptiness is
     * tested, not the number's format. The emitted tick of 0 carries the given id, which is 0 for
     * login and registerForget.
     */
    fun checkPhone(phone: String, id: Int? = 0): Boolean {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastResourceFor(R.string.login_hint_phone)
            viewModelScope.launch {
                mutableEvents.emitAll(CountState.OnCountEach(0, id))
            }
            return true
        }
        return false
    }
}
