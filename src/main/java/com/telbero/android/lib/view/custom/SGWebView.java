package com.telbero.android.lib.view.custom;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.telbero.android.app.MainApplication;
import com.telbero.android.lib.controller.webview.SGJavascriptInterface;
import com.telbero.android.lib.controller.webview.client.WebChromeHandler;
import com.telbero.android.lib.controller.webview.client.WebViewUrlClient;
import com.telbero.android.lib.controller.webview.extension.WebViewExtension;
import com.telbero.android.lib.controller.webview.javascript.helper.JavascriptCallHelper;
import com.telbero.android.lib.controller.webview.loader.WebViewLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's web view, which keeps the state of its page.
 */
public class SGWebView extends WebView
{
    /**
     * Shared by all web views, so ids are unique in the process, start at 1 and are never reused.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong();

    /**
     * Set from outside after construction; null until then.
     */
    public MainApplication       application;
    public WebViewLoader         webViewLoader;
    public JavascriptCallHelper  javascriptCallHelper;
    public WebViewExtension      webViewExtension;
    public WebViewUrlClient      urlClient;
    public WebChromeHandler      chromeHandler;
    public SGJavascriptInterface javascriptInterface;
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    public String                logTag = getClass().getSimpleName();

    private final long uniqueId = NEXT_ID.incrementAndGet();
    private String     source;
    private String     webViewType;
    private float      progress;
    private String     currentUrl;
    private boolean    https;
    private boolean    secure;
    private boolean    pageFinished;


    public SGWebView(final Context context)
    {
        super(context);
    }

    public long getUniqueId()
    {
        return uniqueId;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(final String source)
    {
        this.source = source;
    }

    public String getWebViewType()
    {
        return webViewType;
    }

    public void setWebViewType(final String webViewType)
    {
        this.webViewType = webViewType;
    }

    public JavascriptCallHelper getJavascriptCallHelper()
    {
        return javascriptCallHelper;
    }

    /**
     * Renders the web view in a hardware layer.
     */
    public void setLayerType()
    {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void destroyWebView()
    {
        // The view cannot be used after this.
        destroy();
    }

    /**
     * @param progress The page's loading progress, from 0 to 1.
     */
    public void updateProgress(final float progress)
    {
        this.progress = progress;
    }

    /**
     * Keeps the address of the page that started loading.
     *
     * @param url    The address.
     * @param https  Whether the address is https.
     * @param secure Whether the page is secure.
     */
    public void updateCurrentUrl(final String url, final boolean https, final boolean secure)
    {
        this.currentUrl = url;
        this.https = https;
        this.secure = secure;
        // A new page counts as unfinished, so JavascriptCallHelper queues scripts until
        // handlePageFinished.
        this.pageFinished = false;
    }

    public void handlePageFinished(final String url)
    {
        // The url is not compared, so any finish callback marks the current page finished.
        this.pageFinished = true;
    }

    /**
     * @return true once the current page has finished loading.
     */
    public boolean isPageFinished()
    {
        return pageFinished;
    }
}
