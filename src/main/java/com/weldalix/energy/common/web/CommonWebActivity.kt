/*
 * Shows a web page in an AgentWeb view placed inside the layout's container, and copies page
 * titles into the top bar. start() puts the address in the "url" intent extra, and initView()
 * reads it while building the AgentWeb instance. The back arrow and key presses go to AgentWeb
 * first, so it can navigate back within the page. Pause, resume and destroy are forwarded to
 * AgentWeb's web lifecycle. The !! uses in those callbacks rely on initView() having created
 * agentWeb first.
 */
package com.weldalix.energy.common.web

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.weldalix.albert.mvicore.base.BaseEmptyViewModel
import com.weldalix.energy.common.R
import com.weldalix.energy.common.base.LanguageBaseActivity
import com.weldalix.energy.common.databinding.CommonActivityWebBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import utils.ViewUtils
import webview.CommonWebLayout

class CommonWebActivity :
    LanguageBaseActivity<BaseEmptyViewModel, CommonActivityWebBinding>() {

    private var container: LinearLayout? = null

    private var agentWeb: AgentWeb? = null

    private var alertDialog: AlertDialog? = null

    private var titleView: TextView? = null

    private val webViewClient: WebViewClient = CommonWebViewClient()

    /**
     * Writes each title the WebView reports into the top bar's title view, replacing the empty
     * text set in initView().
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (titleView != null) {
                titleView!!.text = title

            }

        }
    }

    override fun getLayoutId(): Int = R.layout.common_activity_web

    override fun initView() {
        ViewUtils.initStatusBar(this)
        binding.includeTop.ivLeft.setOnClickListener {
            // The activity closes only when back() returns false.
            if (!agentWeb!!.back()) {
                finish()
            }
        }
        // Starts blank until the first page reports its own title through webChromeClient.
        binding.includeTop.tvTitle.text = ""
        titleView = binding.includeTop.tvTitle
        container = findViewById<LinearLayout>(R.id.container)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Times only the AgentWeb builder chain below; the elapsed milliseconds are logged after
        // go().
        val startInitTime = System.currentTimeMillis()
        // Fills container at match-parent size and passes the "url" extra to go(); that
        // extra is null if the activity is launched without start().
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container!!, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(CommonWebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(intent.getStringExtra("url"));
        Log.i("Info", "init used time:" + (System.currentTimeMillis() - startInitTime));
    }
    /**
     * Anonymous subclass, because this screen has no view-model logic of its own.
     */
    override fun createViewModel(): BaseEmptyViewModel = object : BaseEmptyViewModel() {}

    /**
     * Only logs the request and result codes, then leaves handling to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Tears down the web view after the activity's own teardown. This throws if initView()
        // never assigned agentWeb.
        agentWeb!!.webLifeCycle.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A true result from handleKeyEvent() consumes the key, so the activity's default handling
        // is skipped.
        if (agentWeb!!.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Pauses the web view before the superclass pause runs.
        agentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Resumes the web view before the superclass resume runs, in the same order as onPause().
        agentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    companion object {
        /**
         * Launches the screen with the "url" extra that initView() passes to go().
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

}
