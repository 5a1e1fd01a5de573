/*
 * Handles the password step for an account passed in through the start intent. The account and
 * each password edit are written straight into the view model's user auth request. The submit tap
 * sends a data-less ChangePassword action that relies on that request. A non-null loginResponse in
 * the observed state shows a toast, opens MainActivity and closes this screen.
 */
package com.weldalix.jallarel.login.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.jallarel.R
import com.weldalix.jallarel.databinding.ActivityLoginInputPwdBinding
import com.weldalix.jallarel.login.model.LoginViewModel
import com.weldalix.jallarel.main.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.observe
import app.auth.state.LoginState
import app.auth.state.PhoneState
import utils.ViewUtils

@AndroidEntryPoint
class LoginInputPasswordActivity :
    Hilt_LoginInputPasswordActivity<LoginViewModel, ActivityLoginInputPwdBinding>(),
    View.OnClickListener {

    override fun createViewModel(): LoginViewModel {
        val vm: LoginViewModel by viewModels()
        return vm
    }

    companion object {
        /**
         * The "account" key here must match the one read in initView.
         */
        fun start(context: Context, account: String) {
            val intent = Intent(context, LoginInputPasswordActivity::class.java)
            intent.putExtra("account", account)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        // Written before any user action, so ChangePassword always finds the account. If the extra
        // is absent, getStringExtra yields null and account becomes null.
        viewModel.state.value.peekUserAuthRequest().account =
            intent.getStringExtra("account")
        binding.setClickListener(this)
        binding.ivLeft.setOnClickListener { finish() }
        binding.cbShowPwd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method re-renders the text, so the cursor is put back
            // after the last character.
            binding.etPwd.setSelection(binding.etPwd.length())
        }

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Stored untrimmed straight into the auth request, so the ChangePassword action sends
                // exactly what was typed.
                viewModel.state.value.peekUserAuthRequest().password = editable.toString()
                // hasPasswordInput reads the value just written above, so the colour tracks this
                // edit.
                binding.slPwdLayout.setLayoutBackground(
                    ViewUtils.getColor(
                        this@LoginInputPasswordActivity,
                        if (hasPasswordInput())
                            com.weldalix.energy.common.R.color.COMMON_48916F
                        else
                            com.weldalix.energy.common.R.color.COMMON_FFC6C6C6
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Only the loginResponse property is watched. Null values, such as before any response
        // arrives, are ignored.
        viewModel.state
            .observe(this, LoginState::loginResponse) {
                if (it != null) {
                    ViewUtils.showToast(
                        this,
                        getString(R.string.login_success)
                    )
                    startActivity(
                        Intent(this, MainActivity::class.java)
                    )
                    finish()
                }
            }
    }

    /**
     * Empty or null counts as no input. Because the password is stored untrimmed, a single space
     * counts as input.
     */
    private fun hasPasswordInput() =
        !TextUtils.isEmpty(viewModel.state.value.peekUserAuthRequest().password)


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.slLogin -> {
                // Carries no arguments, so it depends on initView and the watcher having already
                // filled the account and password into the shared request.
                viewModel.handleViewAction(PhoneState.ChangePassword)
            }

            else -> {}
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login_input_pwd
}
