package com.weldalix.energy.common.web

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import s7.d1_2

/**
 * Both overrides only call the superclass, so this client behaves exactly like d1_2.
 */
class CommonWebViewClient : d1_2() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
    }
}
