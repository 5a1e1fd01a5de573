// Stand-in for AgentWeb's WebViewClient (library not served): the page client base class that AgentWeb calls through.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
