/*
 * Drives a change-phone screen with two phone fields, each paired with a country-code picker, and
 * two verification-code fields. Four text watchers copy their field into the shared formState and
 * recolour the submit layout from isFormValid. Each "get code" tap disables its link and sends a
 * GetVerCode action tagged with the tapped view's id. CountState events carry that id back, so
 * each tick updates the matching link. Submitting sends EditPhone with the whole formState, and a
 * Done event shows a toast and closes the screen.
 */
package com.weldalix.jallarel.login.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.weldalix.jallarel.R
import com.weldalix.jallarel.databinding.ActivityLoginEditPhoneBinding
import com.weldalix.jallarel.login.model.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import ext.observeEvent
import app.login.dto.LoginFormState
import app.auth.state.CountState
import app.auth.state.PhoneState
import utils.ViewUtils

@AndroidEntryPoint
class LoginEditPhoneActivity :
    Hilt_LoginEditPhoneActivity<LoginViewModel, ActivityLoginEditPhoneBinding>(),
    View.OnClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LoginEditPhoneActivity::class.java
                )
            )
        }
    }

    /**
     * Filled in by the four watchers and read by isFormValid and onClick, so it always holds the
     * latest typed values rather than a snapshot.
     */
    var formState = LoginFormState()
    /**
     * Set to true by the first code button and to false by the second one.
     */
    var firstCodeSend: Boolean = true

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        binding.setClickListener(this)
        binding.ivLeft.setOnClickListener { finish() }
        // Pairs each picker with its field, so the getFullNumberWithPlus calls in the watchers
        // below return the number for that field.
        binding.ccp.registerCarrierNumberEditText(binding.etPhone)
        binding.etPhone.setHint(R.string.login_hint_phone)
        binding.ccp1.registerCarrierNumberEditText(binding.etPhone1)
        binding.etPhone1.setHint(R.string.login_hint_phone)
        binding.tvVerCodeLogin.setText(R.string.account_edit_phone)

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The number is read from the picker rather than from the editable, so the country
                // code is stored with it. isFormValid ignores the phones, so edits here only
                // refresh the colour.
                formState.phone = binding.ccp.getFullNumberWithPlus()
                binding.slLogin.setLayoutBackground(
                    ViewUtils.getColor(
                        this@LoginEditPhoneActivity,
                        if (isFormValid())
                            com.weldalix.energy.common.R.color.COMMON_48916F
                        else
                            com.weldalix.energy.common.R.color.COMMON_FFC6C6C6
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etVerCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Trimmed so stray spaces don't count toward the six-character check: "123456 "
                // becomes "123456", length 6.
                formState.verCode = editable.toString().trim()
                binding.slLogin.setLayoutBackground(
                    ViewUtils.getColor(
                        this@LoginEditPhoneActivity,
                        if (isFormValid())
                            com.weldalix.energy.common.R.color.COMMON_48916F
                        else
                            com.weldalix.energy.common.R.color.COMMON_FFC6C6C6
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPhone1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                formState.phone1 = binding.ccp1.getFullNumberWithPlus()
                binding.slLogin.setLayoutBackground(
                    ViewUtils.getColor(
                        this@LoginEditPhoneActivity,
                        if (isFormValid())
                            com.weldalix.energy.common.R.color.COMMON_48916F
                        else
                            com.weldalix.energy.common.R.color.COMMON_FFC6C6C6
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etVerCode1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Same flow as the first code field: trim, store, then recolour the submit layout.
                formState.verCode1 = editable.toString().trim()
                binding.slLogin.setLayoutBackground(
                    ViewUtils.getColor(
                        this@LoginEditPhoneActivity,
                        if (isFormValid())
                            com.weldalix.energy.common.R.color.COMMON_48916F
                        else
                            com.weldalix.energy.common.R.color.COMMON_FFC6C6C6
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Set default agreement state to true
        formState.agreeProtocol = true

        // Countdown ticks for both code buttons come through this one stream, told apart only by
        // the view id they carry.
        viewModel.events.observeEvent(this) {
            when (it) {
                is CountState.OnCountEach -> {
                    // Only the id tvGetVerCode drives tvTopLink, and any other id drives
                    // tvLeftLink. A count of 0 re-enables the link and restores its label. Any
                    // other count shows the seconds left, e.g. 42 becomes "42s".
                    if (it.peekId() == R.id.tvGetVerCode) {
                        if (it.peekCount() == 0) {
                            binding.tvTopLink.isEnabled = true
                            binding.tvTopLink.text = getString(R.string.login_get_vercode)
                        } else {
                            binding.tvTopLink.text = "${it.peekCount()}s"
                        }
                    } else {
                        if (it.peekCount() == 0) {
                            binding.tvLeftLink.isEnabled = true
                            binding.tvLeftLink.text = getString(R.string.login_get_vercode)
                        } else {
                            binding.tvLeftLink.text = "${it.peekCount()}s"
                        }
                    }
                }

                is CountState.Done -> {
                    // A Done event here is taken as the edit having succeeded, so the screen
                    // closes.
                    ViewUtils.showToast(
                        this,
                        getString(R.string.login_edit_phone_success)
                    )
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.slLogin -> {
                // Sends the whole formState, with both phones and both codes. The colour of the
                // submit layout does not block this call.
                viewModel.handleViewAction(PhoneState.EditPhone(formState))
            }

            R.id.tvGetVerCode -> {
                // The link stays disabled until a countdown tick with count 0 arrives for
                // tvGetVerCode.
                firstCodeSend = true
                binding.tvTopLink.isEnabled = false
                viewModel.handleViewAction(
                    PhoneState.GetVerCode(
                        formState.phone.orEmpty(),
                        R.id.tvGetVerCode
                    )
                )
            }

            R.id.tvGetVerCode1 -> {
                firstCodeSend = false
                // Mirrors the top button for the second number. Its ticks land in the else branch
                // of the observer and drive tvLeftLink.
                binding.tvLeftLink.isEnabled = false
                viewModel.handleViewAction(
                    PhoneState.GetVerCode(
                        formState.phone1.orEmpty(),
                        R.id.tvGetVerCode1
                    )
                )
            }

            else -> {}
        }
    }

    override fun createViewModel(): LoginViewModel {
        val vm: LoginViewModel by viewModels()
        return vm
    }

    override fun getLayoutId(): Int = R.layout.activity_login_edit_phone

    /**
     * Needs agreeProtocol to be exactly true and both codes to be six characters long. A null code
     * becomes "null" through toString, which has length 4, so it fails. With codes "12345" and
     * "123456" the layout turns grey, and with two six-digit codes it turns green.
     */
    private fun isFormValid() = (formState.agreeProtocol == true
            && formState.verCode.toString().length == 6
            && formState.verCode1.toString().length == 6)
}
