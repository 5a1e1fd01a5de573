// Stand-in for AgentWeb's IWebLayout (library not served): the view group and the WebView inside it that AgentWeb shows.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
