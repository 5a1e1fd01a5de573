/*
 * Runs one screen for three phone-based flows, register, forgot password and edit password, chosen
 * by the int extra that start puts in the intent. initView sets texts by that type. The phone,
 * code and password watchers write into the view model's pending register/forget request and
 * recolor the confirm button from isCodeFormValid. onClick sends either a code request or the
 * flow's action to the view model. Events then run the resend countdown or, on completion, show a
 * toast and close the screen.
 */
package com.weldalix.jallarel.login.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelLazy
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.jallarel.R
import com.weldalix.jallarel.databinding.ActivityLoginForgetBinding
import com.weldalix.jallarel.login.model.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import ext.observe
import app.auth.state.CountState
import app.auth.state.PhoneState
import utils.ViewUtils

@AndroidEntryPoint
class LoginRegisterForgetActivity: Hilt_LoginRegisterForgetActivity<LoginViewModel,ActivityLoginForgetBinding>(),
    View.OnClickListener {

    companion object {
        const val EXTRA_TYPE = "key_type"
        const val TYPE_REGISTER = 0
        const val TYPE_FORGET_PWD = 1
        const val TYPE_EDIT_PWD = 2

        /**
         * Checked shows the password as plain text, unchecked masks it. Swapping the
         * transformation method can move the caret, so the last step puts the caret back at the
         * end of the text.
         */
        fun togglePasswordVisible(binding: ActivityLoginForgetBinding, view: CompoundButton, selected: Boolean) {
            if (selected) {
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etPwd.setSelection(binding.etPwd.length())
        }

        /**
         * Any value other than the three TYPE_ constants gets the edit-password title, toast and
         * action through the else branches, and the forget-password hint.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, LoginRegisterForgetActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_forget
    }

    override fun createViewModel(): LoginViewModel {
        // ViewModelLazy is read at once with this activity's store and default factory, so a
        // recreated activity gets the same view model back.
        return ViewModelLazy(LoginViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }).value
    }

    /**
     * Filled in initView from the intent. A missing extra gives 0, which is TYPE_REGISTER.
     */
    var type = 0

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        binding.clickListener = this

        type = intent.getIntExtra(EXTRA_TYPE, 0)
        binding.ivLeft.setOnClickListener { finish() }
        // After this, the picker's fullNumberWithPlus, read in the phone watcher, joins the chosen
        // country code to the typed digits.
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)
        binding.etPhone.setHint(R.string.login_hint_phone)
        // Only register uses the plain password hint. Every other type uses the forget-password
        // hint.
        binding.etPwd.setHint(if (type == TYPE_REGISTER) R.string.login_hint_pwd else R.string.login_hint_forget_pwd)
        binding.tvVerCodeLogin.setText(
            when (type) {
                TYPE_REGISTER -> R.string.login_forget_register
                TYPE_FORGET_PWD -> R.string.login_forget_title
                TYPE_EDIT_PWD -> R.string.login_edit_pwd
                else -> R.string.login_edit_pwd
            }
        )

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stores the picker's full international number, not the raw field text s.
                viewModel.currentState.peekRegisterForgetRequest().phone = binding.ccp.fullNumberWithPlus
                // All three watchers repeat this check, so the button color follows whichever
                // field changed last.
                binding.slConfirmPwd.setLayoutBackground(ViewUtils.getColor(this@LoginRegisterForgetActivity, if (viewModel.isCodeFormValid()) com.weldalix.energy.common.R.color.COMMON_48916F else com.weldalix.energy.common.R.color.COMMON_FFC6C6C6))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etVerCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Kept as typed, so "012345" stays six digits; the request sends it as 12345.
                viewModel.currentState.peekRegisterForgetRequest().verCode = s?.toString()
                binding.slConfirmPwd.setLayoutBackground(ViewUtils.getColor(this@LoginRegisterForgetActivity, if (viewModel.isCodeFormValid()) com.weldalix.energy.common.R.color.COMMON_48916F else com.weldalix.energy.common.R.color.COMMON_FFC6C6C6))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.currentState.peekRegisterForgetRequest().password = s.toString()
                binding.slConfirmPwd.setLayoutBackground(ViewUtils.getColor(this@LoginRegisterForgetActivity, if (viewModel.isCodeFormValid()) com.weldalix.energy.common.R.color.COMMON_48916F else com.weldalix.energy.common.R.color.COMMON_FFC6C6C6))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.cbShowPwd.setOnCheckedChangeListener { view, selected -> togglePasswordVisible(binding, view, selected) }
        // Set once here, and nothing on this screen changes it afterwards.
        viewModel.currentState.isAgreeProtocol = true

        // Done ends the flow with a success toast and closes the screen; OnCountEach drives the
        // resend countdown.
        observe(viewModel.events, this) { it: CountState ->
            when (it) {
                is CountState.Done -> {
                    // The success text is chosen by the same type mapping as the title.
                    val toast = getString(when (type) {
                        TYPE_REGISTER -> R.string.login_register_success
                        TYPE_FORGET_PWD -> R.string.login_find_pwdsuccess
                        TYPE_EDIT_PWD -> R.string.login_edit_pwd_success
                        else -> R.string.login_edit_pwd_success
                    })
                    ViewUtils.showToast(this, toast)
                    finish()

                }
                is CountState.OnCountEach -> {
                    val countTime = it.peekCount()
                    // At 0 the button is enabled again and shows its normal label. Otherwise it
                    // shows the seconds left, for example a count of 42 gives "42s".
                    if (countTime == 0) {
                        binding.tvSubmit.isEnabled = true
                        binding.tvSubmit.text = getString(R.string.login_get_vercode)
                    } else {
                        binding.tvSubmit.text = "" + it.peekCount() + "s"
                    }

                }
                else -> {}
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvGetVerCode -> {
                // Disabled until the countdown reaches 0, so repeated taps can't start overlapping
                // code requests.
                binding.tvSubmit.isEnabled = false
                // If no phone has been stored yet, orEmpty sends an empty string instead of null.
                val phone = viewModel.state.value.peekRegisterForgetRequest().phone
                viewModel.handleViewAction(PhoneState.GetVerCode(phone.orEmpty()))
            }
            // The submit action comes from type. Unknown values fall back to EditPwd.
            R.id.slLogin -> viewModel.handleViewAction(when (type) {
                TYPE_REGISTER -> PhoneState.Register
                TYPE_FORGET_PWD -> PhoneState.ForgetPwd
                TYPE_EDIT_PWD -> PhoneState.EditPwd
                else -> PhoneState.EditPwd
            })
        }
    }

}
