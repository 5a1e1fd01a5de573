// Stand-in for AgentWeb's WebChromeClient (library not served): the chrome client base class (title, progress) set on the page.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
