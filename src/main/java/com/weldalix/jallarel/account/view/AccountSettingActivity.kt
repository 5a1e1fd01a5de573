/*
 * Account settings screen that lists profile rows built from UserInfoBean and reacts to taps by
 * row index. onResume reloads the profile each time the screen becomes visible. The state observer
 * then rebuilds the whole list, so returning from the phone, password or logout screens shows
 * fresh data. Taps either start other screens, open the image picker that feeds uploadAvatar, or
 * open XPopup dialogs for the nickname and for logout. Logout clears UserManager.loginInfo and
 * restarts LoginActivity in a new task.
 */
package com.weldalix.jallarel.account.view

import android.content.Intent
import androidx.activity.viewModels
import com.weldalix.energy.devicemoudle.databinding.DevicePopConfirmBinding
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.data.enty.AlertDto
import com.weldalix.jallarel.account.data.enty.UserInfoBean
import com.weldalix.jallarel.account.model.AccountViewModel
import com.weldalix.jallarel.databinding.ActivityAccountSettingBinding
import com.weldalix.jallarel.login.view.LoginActivity
import com.weldalix.jallarel.login.view.LoginEditPhoneActivity
import com.weldalix.jallarel.login.view.LoginRegisterForgetActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import dagger.hilt.android.AndroidEntryPoint
import app.picker.image.GlideImageEngine
import app.picker.image.ImageCompressEngine
import app.picker.image.UCropFileEngine
import ext.observe
import setting.SettingItemBean
import com.weldalix.jallarel.account.state.AccountState
import ui.initStatusBar
import app.user.UserManager

@AndroidEntryPoint
class AccountSettingActivity :
    Hilt_AccountSettingActivity<AccountViewModel, ActivityAccountSettingBinding>() {

    // item clicks are dispatched by row position
    private val adapter = AccountSettingAdapter().apply {
        // The positions must match the order of the list built in buildSettingItems. Inserting or
        // reordering a row there shifts every branch below. Position 0, the user id, has no
        // branch, so tapping it does nothing.
        setOnItemClickListener { _, _, position ->
            when (position) {
                // Opens an image-only gallery whose choice is passed through the compress, Glide
                // and UCrop engines before onResult runs.
                1 -> PictureSelector.create(this@AccountSettingActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressEngine())
                    .setImageEngine(GlideImageEngine())
                    .setCropEngine(UCropFileEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        // A null list or null entries are skipped. Each selected item triggers its
                        // own uploadAvatar call with its compressPath.
                        override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                            result?.let {
                                result.forEach {
                                    it?.let {
                                        viewModel.uploadAvatar(it.compressPath)
                                    }
                                }
                            }
                        }

                        // Cancelling the picker changes nothing.
                        override fun onCancel() {

                        }

                    })

                3 -> {
                    LoginEditPhoneActivity.start(this@AccountSettingActivity)
                }

                4 -> {
                    LoginRegisterForgetActivity.start(this@AccountSettingActivity, 2)
                }

                5 -> {
                    startActivity(Intent(this@AccountSettingActivity, AccountLogoutActivity::class.java))
                }


                // The input dialog starts empty, and the submitted text becomes the nickName of an
                // AlertDto.
                2 -> {
                    XPopup.Builder(this@AccountSettingActivity)
                        .asInputConfirm(getString(R.string.account_edit_nickname), "") { it ->
                            viewModel.updateUserInfo(
                                AlertDto(
                                    nickName = it
                                )
                            ) {
                                // Reloading after the update makes the observer rebuild the rows,
                                // so the new nickname appears.
                                viewModel.loadUserProfile()
                            }
                        }.show()

                }

                // Reuses the confirm layout from AccountLogoutActivity but replaces the message
                // and the confirm label with the logout texts.
                6 -> {
                    XPopup.Builder(this@AccountSettingActivity).asCustom(object : CenterPopupView(this@AccountSettingActivity) {

                        override fun getImplLayoutId(): Int {
                            return R.layout.device_pop_confirm
                        }

                        override fun onCreate() {
                            val binding = DevicePopConfirmBinding.bind(popupImplView)
                            binding.tvContent.text = context.getString(R.string.account_confirm_logout)
                            binding.tvConfirm.text = context.getString(R.string.account_exitlogin)
                            binding.tvConfirm.setOnClickListener {
                                confirm()
                            }

                            binding.tvCancle.setOnClickListener {
                                dismiss()
                            }
                        }


                        private fun confirm() {
                            dismiss()
                            // Unlike cancelAccount in AccountLogoutActivity, no toast is shown
                            // here. The session is only cleared once logout calls back.
                            viewModel.logout {
                                UserManager.loginInfo = null
                                val intent = Intent(
                                    this@AccountSettingActivity,
                                    LoginActivity::class.java
                                )
                                // NEW_TASK with CLEAR_TASK empties the task, so back from the
                                // login screen cannot reach this activity.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)


                                finish()
                            }
                        }

                    }).show()
                }
            }
        }
    }

    override fun initView() {
        initStatusBar()
        binding.includeTop.ivLeft.setOnClickListener { onBackClick() }
        binding.includeTop.tvTitle.text = getString(R.string.account_settings)
        binding.recyclerView.adapter = adapter



        // Each userInfoBean received from the state replaces the whole list through setList rather
        // than updating single rows.
        viewModel.state.observe(this, AccountState::userInfoBean) {
            adapter.setList(buildSettingItems(it))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start too, so the first list comes from this load.
        viewModel.loadUserProfile()
    }

    /**
     * The index of each item is the position that the click listener dispatches on. For example,
     * index 1 is the avatar row (type 3) and index 6 is exit login. toString on a null field
     * yields the text "null", which would then show in the row or be handed to the image loader.
     */
    fun buildSettingItems(userInfoBean: UserInfoBean): List<SettingItemBean> {


        return listOf(
            SettingItemBean(
                getString(R.string.account_user_id),
                content = userInfoBean.userId.toString(),
                isLineVisible = false
            ),
            SettingItemBean(
                getString(R.string.account_icon),
                type = 3,
                icon = userInfoBean.avatar.toString()
            ),

            SettingItemBean(
                getString(R.string.account_nickname),
                isRightVisible = true,
                content = userInfoBean.nickName.toString()
            ),
            SettingItemBean(
                getString(R.string.account_bindphone),
                content = userInfoBean.phone.toString()
            ),
            SettingItemBean(
                getString(R.string.account_editpwd),
                isRightVisible = true,
                content = ""
            ),

            SettingItemBean(
                getString(R.string.account_logout_title_page),
                content = "",
                isRightVisible = false
            ),




            SettingItemBean(
                getString(R.string.account_exitlogin),
                isRightVisible = true,
                content = ""
            )
        )

    }

    private fun onBackClick() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_setting
    }

    override fun createViewModel(): AccountViewModel {
        val vm: AccountViewModel by viewModels()
        return vm
    }

}
