package com.weldalix.energy.common.web

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.weldalix.albert.mvicore.base.BaseEmptyViewModel
import com.weldalix.energy.common.R
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.common.databinding.CommonActivityWebBinding
import s7.c_2
import s7.d1_2
import s7.m_2
import s7.u0_2
import utils.setupStatusBar
import webview.CommonWebLayout

class CommonWebActivity :
    LanguageBaseActivity<BaseEmptyViewModel, CommonActivityWebBinding>() {

    private var container: LinearLayout? = null

    /**
     * Assigned in initView; the back button, onKeyDown, onPause, onResume and onDestroy
     * dereference it with !!.
     */
    private var agentWeb: c_2? = null

    private var alertDialog: AlertDialog? = null

    private var titleView: TextView? = null

    private val webViewClient: d1_2 = CommonWebViewClient()

    private val webChromeClient: u0_2 = object : u0_2() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (titleView != null) {
                titleView!!.text = title

            }

        }
    }

    override fun getLayoutId(): Int = R.layout.common_activity_web

    override fun initView() {
        setupStatusBar(this)
        binding.includeTop.backButton.setOnClickListener {
            // The activity closes only when c() returns false.
            if (!agentWeb!!.c()) {
                finish()
            }
        }
        binding.includeTop.titleText.text = ""
        container = findViewById<View>(R.id.container) as LinearLayout
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        var startInitTime = System.currentTimeMillis()
        // Fills container at match-parent size (-1, -1) and passes the "url" extra to b(); that
        // extra is null if the activity is launched without start().
        agentWeb = c_2.A(this)
                .n0(container!!, LinearLayout.LayoutParams(-1, -1))
                .c()
                .p(webChromeClient)
                .s(webViewClient)
                .k(com.just.agentweb.R.layout.agentweb_error_page, -1)
                .o(c_2.g_2.STRICT_CHECK)
                .q(CommonWebLayout(this))
                .m(m_2.d.ASK)
                .f()
                .e()
                .c()
                .b(intent.getStringExtra("url"));
        Log.i("Info", "init used time:" + (System.currentTimeMillis() - startInitTime));
    }
    override fun createViewModel(): BaseEmptyViewModel = object : BaseEmptyViewModel() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }



    override fun onDestroy() {
        super.onDestroy()
        agentWeb!!.u().a()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A true result from x() consumes the key, so the activity's default handling is skipped.
        if (agentWeb!!.x(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb!!.u().onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb!!.u().onResume()
        super.onResume()
    }

    companion object {
        /**
         * The url travels as the "url" extra, which initView reads back.
         */
        fun start(context: Context, url: String) {
            var intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
