package com.telbero.android.lib.controller.webview.javascript.helper;

import com.telbero.android.lib.view.custom.SGWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates scripts in a web view, keeping those that come while its page is loading.
 */
public final class JavascriptCallHelper
{
    private SGWebView    webView;
    private List<String> pendingCalls = new ArrayList<>();


    public JavascriptCallHelper(final SGWebView webView)
    {
        this.webView = webView;
    }

    /**
     * Evaluates the script at once when the page has finished loading, else keeps it.
     */
    public void execute(final String script)
    {
        // The flag is reset when a new page starts loading, so scripts sent meanwhile wait for
        // executePendingCalls.
        if (webView.isPageFinished()) {
            // Any result of the script is discarded.
            webView.evaluateJavascript(script, null);
        } else {
            pendingCalls.add(script);
        }
    }

    /**
     * Evaluates the kept scripts in order and forgets them.
     */
    public void executePendingCalls()
    {
        // Copied and cleared first, so scripts queued while these run are kept for the next call
        // instead of being lost.
        final List<String> calls = new ArrayList<>(pendingCalls);
        pendingCalls.clear();
        for (String script : calls) {
            webView.evaluateJavascript(script, null);
        }
    }
}
