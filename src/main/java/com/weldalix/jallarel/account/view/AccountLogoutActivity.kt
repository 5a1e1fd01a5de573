/*
 * Shows the signed-in account's identifier and lets the user cancel the account after confirming
 * in a centered popup. initView wires the back arrow and the phone text, and makes the logout row
 * open the dialog. Confirming closes the popup and calls AccountViewModel.cancelAccount. Its
 * callback shows a toast, clears UserManager.loginInfo, opens LoginActivity in a fresh task and
 * finishes this screen.
 */
package com.weldalix.jallarel.account.view

import android.content.Intent
import androidx.activity.viewModels
import com.weldalix.energy.devicemoudle.databinding.DevicePopConfirmBinding
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.model.AccountViewModel
import com.weldalix.jallarel.databinding.ActivityAccountLogoutBinding
import com.weldalix.jallarel.login.view.LoginActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import dagger.hilt.android.AndroidEntryPoint
import app.net.util.ToastUtil
import ui.initStatusBar
import app.user.UserManager

@AndroidEntryPoint
class AccountLogoutActivity :
    Hilt_AccountLogoutActivity<AccountViewModel, ActivityAccountLogoutBinding>() {
    override fun initView() {
        initStatusBar()
        binding.includeTop.ivLeft.setOnClickListener { onBackClick() }
        // When loginInfo is null, the safe call passes null to the text, which leaves the field
        // empty.
        binding.tvPhone.text = UserManager.loginInfo?.account
        binding.includeTop.tvTitle.text = getString(R.string.account_logout_title_page)
        binding.slLogout.setOnClickListener {
            showLogoutDialog()
        }

    }

    private fun onBackClick() {
        finish()
    }

    private fun showLogoutDialog() {
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {

            override fun getImplLayoutId(): Int {
                return R.layout.device_pop_confirm
            }

            override fun onCreate() {
                // The binding is attached to the popup's inflated content, so no view is inflated
                // a second time. This dialog keeps the layout's default texts, unlike the
                // exit-login dialog in AccountSettingActivity, which overrides them.
                val binding = DevicePopConfirmBinding.bind(popupImplView)
                binding.tvConfirm.setOnClickListener {
                    confirm()
                }

                binding.tvCancle.setOnClickListener {
                    dismiss()
                }
            }


            private fun confirm() {
                // The popup is closed before the request is made, so it is gone whatever
                // cancelAccount reports.
                dismiss()
                // The session is only torn down inside this callback, after cancelAccount calls
                // back.
                viewModel.cancelAccount {
                    ToastUtil.showToastFor(context.getString(R.string.log_out_success))
                    UserManager.loginInfo = null

                    val intent = Intent(this@AccountLogoutActivity, LoginActivity::class.java)
                    // CLEAR_TASK only works together with NEW_TASK. Together they remove every
                    // activity in the task, so pressing back on the login screen cannot return to
                    // the account screens.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)


                    finish()
                }

            }

        }).show()
    }

    override fun createViewModel(): AccountViewModel {
        // The delegate scopes the ViewModel to this activity and resolves it when vm is first read
        // on return.
        val vm: AccountViewModel by viewModels()
        return vm
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_logout
    }
}
