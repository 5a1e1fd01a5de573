/*
 * Builds the layout for AgentWeb once, at construction. The layout is inflated without a parent,
 * and its WebView is looked up a single time, so both getters return the same instances on every
 * call.
 */
package webview

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import com.just.agentweb.IWebLayout
import com.weldalix.energy.common.R

/**
 * The page layout AgentWeb shows: common_fragment_twk_web, the WebView in its frame.
 */
class CommonWebLayout(activity: Activity) : IWebLayout<WebView, ViewGroup> {

    private val layout: ViewGroup =
        LayoutInflater.from(activity).inflate(R.layout.common_fragment_twk_web, null) as ViewGroup

    /**
     * Requires the inflated layout to contain a WebView with the id webView.
     */
    private val webView: WebView = layout.findViewById(R.id.webView)

    override fun getLayout(): ViewGroup = layout

    override fun getWebView(): WebView = webView
}
