/*
 * Builds the about screen: it shows the installed app's version name, turns the text held in three
 * views into a dial, email or web target, and opens three agreement pages in the in-app web
 * screen. initView does all the wiring once, and each click listener captures either the binding
 * or a language segment chosen at that moment. Every handler ends by starting another activity and
 * keeps no state of its own.
 */
package com.weldalix.jallarel.account.view

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import com.weldalix.energy.common.base.BaseApplication
import com.weldalix.energy.common.web.CommonWebActivity
import com.weldalix.jallarel.R
import com.weldalix.jallarel.account.model.AccountViewModel
import com.weldalix.jallarel.databinding.ActivityAccountAboutUsNewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.LanguageUtil
import utils.ViewUtils

@AndroidEntryPoint
class AccountAboutUsActivity :
    Hilt_AccountAboutUsActivity<AccountViewModel, ActivityAccountAboutUsNewBinding>() {
    override fun getLayoutId() = R.layout.activity_account_about_us_new

    override fun createViewModel(): AccountViewModel {
        return viewModels<AccountViewModel>().value
    }

    override fun initView() {
        ViewUtils.initStatusBar(this)
        binding.run {
            includeTop.ivLeft.setOnClickListener(::onBackClick)
            includeTop.tvTitle.text = getString(R.string.account_about)
            // Flags of 0 ask the package manager only for basic package info, so versionName comes
            // straight from the installed package.
            tvItem4.text = packageManager.getPackageInfo(packageName, 0).versionName
            // These handlers read the view text when the tap happens, not when the listener is
            // set, so any text placed in tvItem8, tvItem2 or tvItem6 later is what gets used.
            tvItem7.setOnClickListener { onWebClick(this, it) }
            tvItem1.setOnClickListener { onDialPhoneClick(this, it) }
            tvItem5.setOnClickListener { onEmailClick(this, it) }
            // The saved "ch" code maps to "zh" in the agreement page paths
            val language = when (LanguageUtil.getLanguage()) {
                "en" -> "en"
                "ja" -> "ja"
                "ch" -> "zh"
                else -> BaseApplication.locale.language
            }
            // The language is worked out once per initView, so the three agreement links keep it
            // for this screen's lifetime; for example, a saved "ch" gives the path segment "zh"
            // for the service agreement page.
            tvItem11.setOnClickListener { onServiceAgreementClick(language, it) }
            tvItem9.setOnClickListener { onPrivacyAgreementClick(language, it) }
            tvItem10.setOnClickListener { onTermsOfUseClick(language, it) }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onWebClick(binding: ActivityAccountAboutUsNewBinding, v: View) {
        // The text shown in tvItem8 is passed unchanged as the address the web screen loads.
        CommonWebActivity.start(this, binding.tvItem8.text.toString())
    }

    private fun onDialPhoneClick(binding: ActivityAccountAboutUsNewBinding, v: View) {
        val phone = binding.tvItem2.text
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so the
        // user still confirms.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${phone}")
        startActivity(intent)
    }

    private fun onEmailClick(binding: ActivityAccountAboutUsNewBinding, v: View) {
        val email = binding.tvItem6.text
        // SENDTO with a mailto URI limits the targets to apps that handle email addresses, and the
        // chooser lists them under the account_select_email title.
        val intent = Intent(Intent.ACTION_SENDTO)
        val data = Uri.parse("mailto:$email")
        intent.setData(data)
        startActivity(Intent.createChooser(intent, getString(R.string.account_select_email)))
    }

    private fun onServiceAgreementClick(language: String, v: View) {
        CommonWebActivity.start(
            this,
            "https://h5.example/agreement/app/$language/service_agreement.html"
        )
    }

    private fun onPrivacyAgreementClick(language: String, v: View) {
        CommonWebActivity.start(
            this,
            "https://h5.example/agreement/app/$language/privacy_agreement.html"
        )
    }

    private fun onTermsOfUseClick(language: String, v: View) {
        CommonWebActivity.start(
            this,
            "https://h5.example/agreement/app/$language/terms_of_use.html"
        )
    }
}
