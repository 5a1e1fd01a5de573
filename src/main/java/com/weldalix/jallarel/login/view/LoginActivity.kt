/*
 * Runs the phone login screen. A tab group switches between verification-code and password entry.
 * Each input listener writes its value into the login request held in the view model's state, then
 * recolors the login button by asking the view model whether the form is valid. Taps on the login
 * button and the get-code link become PhoneState actions. Results come back either as events
 * (countdown ticks, a request to enter a password) or as a loginResponse in the state, which opens
 * MainActivity.
 */
package com.weldalix.jallarel.login.view

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.auth.state.CountState
import app.auth.state.LoginState
import app.auth.state.PhoneState
import app.locale.LanguageUtil
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.energy.common.base.BaseApplication
import com.weldalix.energy.common.web.CommonWebActivity
import com.weldalix.jallarel.R
import com.weldalix.energy.common.R as CommonR
import com.weldalix.jallarel.databinding.ActivityLoginBinding
import com.weldalix.jallarel.login.model.LoginViewModel
import com.weldalix.jallarel.main.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.observe
import ext.observeProperty
import utils.ViewUtils

/**
 * Implements View.OnClickListener so that onClick handles taps for the views the data binding
 * wires to this activity.
 */
@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity<LoginViewModel, ActivityLoginBinding>(),
    View.OnClickListener {

    /**
     * Styles a tab from its current checked state. A checked tab gets bold dp_24 text in
     * COMMON_FF1F3A33, and an unchecked one gets normal dp_16 text in COMMON_FFBFBFC8. Both tabs
     * are restyled on every change because checking one unchecks the other.
     */
    private fun updateTabStyle(button: RadioButton) {
        if (button.isChecked) {
            button.setTypeface(null, Typeface.BOLD) // 设置选中时加粗
            button.textSize = ViewUtils.getDimension(this, CommonR.dimen.dp_24)
            button.setTextColor(ContextCompat.getColor(this, CommonR.color.COMMON_FF1F3A33))
        } else {
            button.setTypeface(null, Typeface.NORMAL) // 恢复默认
            button.textSize = ViewUtils.getDimension(this, CommonR.dimen.dp_16)
            button.setTextColor(ContextCompat.getColor(this, CommonR.color.COMMON_FFBFBFC8))
        }
    }

    override fun initView() {
        // Sets a transparent status bar with dark icons; init() applies the configured settings,
        // so it must follow the setters.
        val immersionBar: ImmersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        binding.setClickListener(this)
        // Links the country picker to the phone field, so fullNumberWithPlus below joins the
        // selected country code with the typed digits, e.g. code 44 and 7700900123 give
        // +447700900123.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.etPhone)
        binding.etPhone.setHint(R.string.login_hint_phone)
        binding.ivLeft.setOnClickListener { finish() }
        binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            updateTabStyle(binding.tvVerCodeLogin)
            updateTabStyle(binding.tvPwdLogin)

            // Code mode shows the code field and get-code link, password mode shows the password
            // field and forget link, and each view is GONE in the other mode.
            binding.slVerCode.visibility =
                if (binding.tvVerCodeLogin.isChecked) View.VISIBLE else View.GONE

            binding.tvGetVerCode.visibility =
                if (binding.tvVerCodeLogin.isChecked) View.VISIBLE else View.GONE

            binding.slPwd.visibility =
                if (!binding.tvVerCodeLogin.isChecked) View.VISIBLE else View.GONE

            binding.tvForget.visibility =
                if (!binding.tvVerCodeLogin.isChecked) View.VISIBLE else View.GONE

            // The password tab maps to mode 0 and any other state to 1; the value is written
            // straight into the login request the other listeners also fill.
            viewModel.currentState.peekLoginRequest().setLoginMode(
                if (binding.tvPwdLogin.isChecked) 0 else 1
            )

            // Recomputed after the mode is written, so the validity check sees the new mode.
            binding.slLogin.setLayoutBackground(
                if (viewModel.isLoginFormValid())
                    ViewUtils.getColor(this, CommonR.color.COMMON_48916F)
                else
                    ViewUtils.getColor(this, CommonR.color.COMMON_FFC6C6C6)
            )
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Stores the picker's full international number rather than the raw field text, so
                // the country code is included.
                viewModel.currentState.peekLoginRequest().setPhone(binding.countryCodePicker.fullNumberWithPlus)
                // Every input listener repeats this rule: COMMON_48916F when the form is valid,
                // COMMON_FFC6C6C6 otherwise.
                binding.slLogin.setLayoutBackground(
                    if (viewModel.isLoginFormValid())
                        ViewUtils.getColor(this@LoginActivity, CommonR.color.COMMON_48916F)
                    else
                        ViewUtils.getColor(this@LoginActivity, CommonR.color.COMMON_FFC6C6C6)
                )
            }
        })

        binding.etVerCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Kept as typed, so "012345" stays six digits; the request sends it as 12345.
                viewModel.currentState.peekLoginRequest().setVerCode(editable?.toString())
                binding.slLogin.setLayoutBackground(
                    if (viewModel.isLoginFormValid())
                        ViewUtils.getColor(this@LoginActivity, CommonR.color.COMMON_48916F)
                    else
                        ViewUtils.getColor(this@LoginActivity, CommonR.color.COMMON_FFC6C6C6)
                )
            }
        })

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                viewModel.currentState.peekLoginRequest().setPassword(editable.toString())
                binding.slLogin.setLayoutBackground(
                    if (viewModel.isLoginFormValid())
                        ViewUtils.getColor(this@LoginActivity, CommonR.color.COMMON_48916F)
                    else
                        ViewUtils.getColor(this@LoginActivity, CommonR.color.COMMON_FFC6C6C6)
                )
            }
        })


        binding.cbAgree.setOnCheckedChangeListener { compoundButton: CompoundButton?, checked: Boolean ->
            viewModel.currentState.isAgreeProtocol = checked
            binding.slLogin.setLayoutBackground(
                if (viewModel.isLoginFormValid())
                    ViewUtils.getColor(this, CommonR.color.COMMON_48916F)
                else
                    ViewUtils.getColor(this, CommonR.color.COMMON_FFC6C6C6)
            )
        }

        binding.cbShowPwd.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                // HideReturnsTransformationMethod shows the password in plain text, while
                // PasswordTransformationMethod masks it.
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor to the start, so this puts it
            // back at the end.
            binding.etPwd.setSelection(binding.etPwd.length())
        }

        // Handles one-off events from the view model, namely countdown ticks and the switch to the
        // password screen; any other event is ignored.
        observe(viewModel.events, this) {
            when (it) {
                is CountState.OnCountEach -> {
                    // A count of zero ends the countdown, so the link is re-enabled (it was
                    // disabled on tap) and its label restored. Any other tick shows the seconds
                    // left, e.g. 45 becomes "45s".
                    if (it.peekCount() == 0) {
                        binding.tvGetVerCode.setEnabled(true)
                        binding.tvGetVerCode.setText(getString(R.string.login_get_vercode))
                    } else {
                        binding.tvGetVerCode.setText("" + it.peekCount() + "s")
                    }
                }

                is CountState.PasswordNeeded -> {
                    // Passes the stored phone number, or an empty string when none is set, to the
                    // password screen and closes this one.
                    LoginInputPasswordActivity.start(this, viewModel.state.value.peekLoginRequest().getPhone() ?: "")
                    finish()
                }

                else -> {

                }
            }
        }

        // Maps the app language to the directory code used in the agreement page paths. "ch"
        // becomes "zh", "en" and "ja" pass through, and anything else falls back to the
        // application locale's language.
        val language = LanguageUtil.getLanguage()
        val languageCode =  when(language) {
            "ch" ->{
             "zh"
            }
            "en" ->{
             "en"
            }
            "ja" ->{
                "ja"
            }
            else -> {
                BaseApplication.locale.language
            }
        }

        // Each agreement link opens the web activity on a page under the languageCode directory,
        // e.g. zh/service_agreement.html when the language is "ch".
        binding.tvUserAgreement.setOnClickListener {
            CommonWebActivity.start(
                this,
                "https://h5-native.docs.example/agreement/app/$languageCode/service_agreement.html"
            )
        }

        binding.tvPrivacyPolicyAgreement.setOnClickListener {
            CommonWebActivity.start(
                this,
                "https://h5-native.docs.example/agreement/app/$languageCode/privacy_agreement.html"
            )
        }

        binding.tvUsePolicyAgreement.setOnClickListener {
            CommonWebActivity.start(
                this,
                "https://h5-native.docs.example/agreement/app/$languageCode/terms_of_use.html")
        }

        // Reacts only to changes of loginResponse. A null value means no login yet and is ignored.
        // A non-null response shows a toast, opens MainActivity and finishes, so Back does not
        // return here.
        observeProperty(viewModel.state, this, LoginState::loginResponse) { loginRespBean ->
            if (loginRespBean != null) {
                ViewUtils.showToast(this, getString(R.string.login_success))
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Receives taps for the views wired through binding.setClickListener in initView; ids not
     * listed here are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvForget -> {
                // Forget and register share one activity and are told apart by the 1 or 0
                // argument.
                LoginRegisterForgetActivity.start(this, 1)
            }

            R.id.tvRegister -> {
                LoginRegisterForgetActivity.start(this, 0)
            }

            R.id.slLogin -> {
                // Login sends the request already filled in by the input and tab listeners.
                viewModel.handleViewAction(PhoneState.Login)
            }

            R.id.tvGetVerCode -> {
                // Disabled before the request so repeated taps cannot ask for more codes; the
                // countdown handler re-enables it at zero. A missing phone is sent as an empty
                // string.
                binding.tvGetVerCode.setEnabled(false)
                viewModel.handleViewAction(PhoneState.GetVerCode(viewModel.state.value.peekLoginRequest().getPhone() ?: ""))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Binds a ViewModelLazy to this activity's ViewModelStore and default factory. Reading value
     * creates or fetches the instance at once, so it survives configuration changes along with the
     * store.
     */
    override fun createViewModel(): LoginViewModel {
        return ViewModelLazy(
            LoginViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        ).value
    }
}
