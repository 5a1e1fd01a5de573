/*
 * Runs the account home screen, which shows a nickname and avatar header above a four-row settings
 * list. Rows open the settings screen, a language picker popup, a help page or the about screen.
 * onResume asks the view model to reload the profile, and the observer on the state's userInfoBean
 * redraws the header each time. Choosing a language saves its code and restarts the app's task at
 * MainActivity.
 */
package com.weldalix.jallarel.account.view

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldalix.energy.common.base.BaseApplication
import com.weldalix.energy.common.web.CommonWebActivity
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.model.AccountViewModel
import com.weldalix.jallarel.databinding.AccountItemSettingBinding
import com.weldalix.jallarel.databinding.AccountPopupSettingCheckedBinding
import com.weldalix.jallarel.databinding.ActivityAccountBinding
import com.weldalix.jallarel.main.view.MainActivity
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import dagger.hilt.android.AndroidEntryPoint
import ext.observe
import app.locale.Language
import app.locale.LanguageUtil
import app.user.UserManager
import setting.SettingItem
import com.weldalix.jallarel.account.state.AccountState
import utils.ViewUtils

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity<AccountViewModel, ActivityAccountBinding>() {

    override fun getLayoutId() = R.layout.activity_account

    override fun createViewModel(): AccountViewModel {
        return viewModels<AccountViewModel>().value
    }

    override fun initView() {
        ViewUtils.initStatusBar(this)
        binding.run {
            includeTop.ivLeft.setOnClickListener(::onBackClick)

            // Each row is bound into a recycled holder, so every bound property is set on every
            // call and none is left over from an earlier row.
            recyclerView.adapter = object :
                BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.account_item_setting) {
                override fun convert(holder: BaseViewHolder, item: SettingItem) {
                    val binding = AccountItemSettingBinding.bind(holder.itemView)
                    binding.run {
                        tvName.text = item.title
                        tvRight.text = item.subtitle
                        // Type 2 rows show a switch in place of the arrow; the settings row, with
                        // type 1, shows the arrow.
                        ivRight.isVisible = item.type != 2
                        ivSwitch.isVisible = item.type == 2
                        ivSwitch.isChecked = item.checked
                        viewDivider.isVisible = item.dividerVisible
                    }
                }
            }.apply {
                // Click handling below matches on position, so rows 0 to 3 must stay in this
                // order: settings, language, help, about. Reordering this list means changing the
                // when as well.
                val list = listOf(
                    SettingItem(
                        getString(R.string.account_settings),
                        type = 1,
                        isFirst = true,
                        dividerVisible = true
                    ),
                    SettingItem(
                        getString(R.string.account_language),
                        subtitle = "",
                        dividerVisible = true
                    ),
                    SettingItem(
                        getString(R.string.account_helper),
                        subtitle = ""
                    ),
                    SettingItem(
                        getString(R.string.account_about),
                        subtitle = ""
                    ),
                )
                setList(list)
                setOnItemClickListener { adapter, view, position ->
                    when (position) {
                        0 -> startActivity(Intent(this@AccountActivity, AccountSettingActivity::class.java))
                        1 -> showLanguagePopup()
                        // Unlike the about screen, the language here is read on every tap, so it
                        // follows the latest saved choice; a code outside "en", "ja" and "ch",
                        // such as an empty one, falls back to the application locale's language.
                        2 -> {
                            // The saved "ch" code maps to "zh" for the help page
                            val language = when (LanguageUtil.getLanguage()) {
                                "en" -> "en"
                                "ja" -> "ja"
                                "ch" -> "zh"
                                else -> BaseApplication.locale.language
                            }

                            CommonWebActivity.start(
                                this@AccountActivity,
                                "https://help.example/common/faq?lang=$language"
                            )
                        }

                        3 -> startActivity(
                            Intent(
                                this@AccountActivity,
                                AccountAboutUsActivity::class.java
                            )
                        )
                    }
                }
            }
        }

        viewModel.state.observe(this@AccountActivity, AccountState::userInfoBean) {
            binding.run {
                // isEmpty treats both null and "" as empty, and in that case the login account
                // name is shown instead; if loginInfo is also null, the text is set to null.
                tvNick.text = if (TextUtils.isEmpty(it.nickName)) {
                    UserManager.loginInfo?.account
                } else {
                    it.nickName
                }
                // Coil loads the avatar in the background, shows the account_logo mipmap while
                // loading and when the load fails, and crops the result to a circle.
                val imageLoader = Coil.imageLoader(ivLogo.context)
                val request = ImageRequest.Builder(ivLogo.context).data(it.avatar).target(ivLogo)
                request.placeholder(R.mipmap.account_logo)
                request.error(R.mipmap.account_logo)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.build())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile is reloaded every time the screen comes back, so changes made in
        // AccountSettingActivity show up after returning.
        viewModel.loadUserProfile()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun showLanguagePopup() {
        val builder = XPopup.Builder(this)
        // The negative Y offset lifts the bottom popup by the dp_40 dimension.
        builder.offsetY(-ViewUtils.getDimension(this, com.weldalix.energy.common.R.dimen.dp_40).toInt())
        val popup = object : BottomPopupView(this) {
            // A new popup object is built on each showLanguagePopup call, so the checkmarks
            // reflect the saved language when the popup opens.
            override fun onCreate() {
                AccountPopupSettingCheckedBinding.bind(popupImplView).run {
                    // The system option is marked when nothing has been saved yet, as well as when
                    // the SYSTEM code is saved.
                    ivChecked1.isVisible =
                        TextUtils.isEmpty(LanguageUtil.getLanguage()) || LanguageUtil.getLanguage() == Language.SYSTEM.code
                    ivChecked2.isVisible = LanguageUtil.getLanguage() == Language.CHINESE.code
                    ivChecked3.isVisible = LanguageUtil.getLanguage() == Language.ENGLISH.code
                    ivChecked4.isVisible = LanguageUtil.getLanguage() == Language.JAPANESE.code
                    item1.setOnClickListener { applyLanguage(Language.SYSTEM.getCode()) }
                    item2.setOnClickListener { applyLanguage(Language.CHINESE.getCode()) }
                    item3.setOnClickListener { applyLanguage(Language.ENGLISH.getCode()) }
                    item4.setOnClickListener { applyLanguage(Language.JAPANESE.getCode()) }
                }
            }

            override fun getImplLayoutId(): Int {
                return R.layout.account_popup_setting_checked
            }
        }
        builder.asCustom(
            popup
        ).show()
    }

    private fun applyLanguage(language: String) {
        // Only below Android 7.0 (API 24) is the application context switched here; on newer
        // versions this method just saves the code before restarting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.changeLanguage(applicationContext, language)
        }
        LanguageUtil.saveLanguage(language)
        val intent = Intent(this@AccountActivity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the whole back stack, so MainActivity and every
        // screen opened afterwards are created fresh after the language change.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
