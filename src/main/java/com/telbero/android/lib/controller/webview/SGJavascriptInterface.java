package com.telbero.android.lib.controller.webview;

import android.webkit.JavascriptInterface;

import com.telbero.android.lib.controller.cmdhandler.SGCommandHandlerHelper;
import com.telbero.android.lib.view.custom.SGWebView;

/**
 * The JavaScript bridge through which a page runs app commands.
 */
public final class SGJavascriptInterface
{
    private SGWebView              webView;
    private SGCommandHandlerHelper commandHandler;


    public SGJavascriptInterface(final SGWebView webView, final SGCommandHandlerHelper commandHandler)
    {
        this.webView = webView;
        this.commandHandler = commandHandler;
    }

    /**
     * Runs the commands with the handler of the given version, on the web view's thread.
     */
    @JavascriptInterface
    public void executeCommands(final String commands, final String version)
    {
        // JavascriptInterface methods run on a background thread; posting moves the commands to
        // the web view's UI thread. The page gets no result, since this returns before they run.
        webView.post(() -> commandHandler.executeCommandCollectionFromString(webView, commands, version));
    }
}
