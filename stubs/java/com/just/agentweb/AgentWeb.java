// Stand-in for AgentWeb (library not served): the builder chain over a real WebView, with progress bar, error page, back key and lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Builder builder;
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;
    private ProgressBar indicator;
    private View errorView;

    private AgentWeb(Builder b) {
        builder = b;
        Activity activity = b.activity;
        FrameLayout frame = new FrameLayout(activity);
        ViewGroup page;
        if (b.webLayout != null) {
            page = b.webLayout.getLayout();
            webView = b.webLayout.getWebView();
        } else {
            webView = new WebView(activity);
            page = webView;
        }
        frame.addView(page, new FrameLayout.LayoutParams(-1, -1));
        if (b.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, 6));
        }
        b.parent.addView(frame, b.layoutParams);
        // Only JavaScript and DOM storage are switched on here, while AgentWeb's default settings
        // also set cache, zoom and mixed-content options on the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        if (b.errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(b.errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            View retry = b.errorClickId == -1 ? errorView : errorView.findViewById(b.errorClickId);
            if (retry != null) {
                retry.setOnClickListener(v -> webView.reload());
            }
            frame.addView(errorView);
        }
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Goes one page back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    private boolean openOtherApp(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            return builder.interceptUnknownUrl;
        }
        Activity activity = builder.activity;
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return builder.interceptUnknownUrl;
        }
        if (builder.openWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
            activity.startActivity(intent);
        } else if (builder.openWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    private class PageClient extends android.webkit.WebViewClient {
        private boolean failed;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String scheme = request.getUrl().getScheme();
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                return openOtherApp(request.getUrl().toString());
            }
            return builder.webViewClient != null && builder.webViewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            failed = false;
            if (builder.webViewClient != null) {
                builder.webViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (errorView != null && !failed) {
                errorView.setVisibility(View.GONE);
            }
            if (builder.webViewClient != null) {
                builder.webViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && errorView != null) {
                failed = true;
                errorView.setVisibility(View.VISIBLE);
            }
            if (builder.webViewClient != null) {
                builder.webViewClient.onReceivedError(view, request, error);
            }
        }
    }

    private class ChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            if (builder.webChromeClient != null) {
                builder.webChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (builder.webChromeClient != null) {
                builder.webChromeClient.onReceivedTitle(view, title);
            }
        }
    }

    /** One builder for every step of the chain: parent, indicator, clients, error page, layout. */
    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        int errorLayout;
        int errorClickId = -1;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        IWebLayout<?, ?> webLayout;
        DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        /** Pages get no JavaScript interfaces here, so either check passes them all. */
        public Builder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public Builder setWebLayout(IWebLayout<?, ?> layout) {
            webLayout = layout;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openWays = ways;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * All setup already happens in the AgentWeb constructor when createAgentWeb runs, so
         * ready() does nothing in this stub; in AgentWeb, ready() runs that setup, and go() calls
         * it first if it has not run.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the url; none loads a blank page. */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url == null ? "about:blank" : url);
            return agentWeb;
        }
    }
}
