/*
 * Creates, configures and tracks the SGWebView instances for one activity and forwards that
 * activity's lifecycle to them. The constructor registers the manager with the registry as holder,
 * lifecycle observer and factory. createWebView builds a full-size view and passes it to
 * initWebView, which wires the loader, JavaScript helpers, settings, URL and chrome clients and
 * the JavaScript bridge, then records the view in a map keyed by its unique id. Resume and pause
 * walk that map; destroyWebViews sets a flag so that any later initWebView call destroys the view
 * instead of registering it.
 */
package com.telbero.android.lib.controller.webview;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.telbero.android.app.MainApplication;
import com.telbero.android.lib.config.AppConfig;
import com.telbero.android.lib.controller.activity.WebViewListeners;
import com.telbero.android.lib.controller.activity.WebViewRegistry;
import com.telbero.android.lib.controller.logger.Logger;
import com.telbero.android.lib.controller.webview.client.WebChromeHandler;
import com.telbero.android.lib.controller.webview.client.WebViewUrlClient;
import com.telbero.android.lib.controller.webview.extension.WebViewExtension;
import com.telbero.android.lib.controller.webview.javascript.helper.JavascriptCallHelper;
import com.telbero.android.lib.controller.webview.loader.WebViewLoader;
import com.telbero.android.lib.view.custom.SGWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages the creation and lifecycle of web views.
 */
public final class WebViewManager implements WebViewListeners.WebViewFactory,
    WebViewListeners.LifecycleObserver, WebViewListeners.WebViewHolder, WebViewAccessor
{
    /**
     * The log tag.
     */
    protected String tag = getClass().getSimpleName();

    /**
     * The map containing the webViews.
     */
    private HashMap<Long, SGWebView> webViews;
    /**
     * The currently running activity.
     */
    private Activity                 activity;
    /**
     * Flag indicating that the webViews have been destroyed.
     */
    private boolean                  destroyed = false;


    /**
     * Initializes the {@link WebViewManager}.
     *
     * @param activity The currently running activity.
     * @param registry The registry this manager registers itself with for lifecycle events.
     */
    public WebViewManager(final Activity activity, final WebViewRegistry registry)
    {
        this.activity = activity;
        webViews = new HashMap<>();
        // Add to lifecycle observers
        registry.addWebViewHolder(this);
        registry.addLifecycleObserver(this);
        registry.addWebViewFactory(this);
    }

    @SuppressWarnings("checkstyle:linelength")
    @Override
    public SGWebView createWebView(final String webViewType, final String source)
    {
        final SGWebView newWebView = new SGWebView(activity);

        Logger.verbose(tag, "creating a new instance of SGWebView of type " + webViewType + " with id: " + newWebView.getUniqueId() + "");
        // RelativeLayout parameters with MATCH_PARENT in both directions make the view fill its
        // parent.
        ViewGroup.LayoutParams lparams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        newWebView.setLayoutParams(lparams);
        return initWebView(newWebView, webViewType, source);
    }

    @SuppressWarnings("checkstyle:linelength")
    @Override
    public SGWebView initWebView(final SGWebView newWebView, final String webViewType, final String source)
    {
        // After destroyWebViews the view is torn down and still returned, without being added to
        // the map, so callers get a destroyed instance rather than null.
        if (!destroyed) {
            newWebView.application = MainApplication.getInstance();

            newWebView.setSource(source);
            newWebView.setWebViewType(webViewType);

            // The loader and JavaScript helpers are attached before the clients, because the URL
            // client later fetches the JavaScript call helper from the view when a page finishes.
            newWebView.webViewLoader = new WebViewLoader(newWebView, newWebView);
            newWebView.javascriptCallHelper = new JavascriptCallHelper(newWebView);
            newWebView.webViewExtension = new WebViewExtension(newWebView);
            newWebView.setLayerType();

            final WebSettings s = newWebView.getSettings();
            s.setAllowFileAccess(true);

            // With ignoreCache, database storage is turned off and every resource is fetched from
            // the network; otherwise WebView's default cache rules apply.
            if (AppConfig.ignoreCache) {
                Logger
                    .verboseFlagged(newWebView.logTag, "Cache is ignored. Webview '" + source + "' will load resources from network.", true);

                s.setDatabaseEnabled(false);
                s.setCacheMode(WebSettings.LOAD_NO_CACHE);
            } else {
                s.setDatabaseEnabled(true);
                s.setCacheMode(WebSettings.LOAD_DEFAULT);
            }

            // The view may load file URLs, but pages loaded from a file URL may not read other
            // file URLs or content from other origins.
            s.setAllowFileAccessFromFileURLs(false);
            s.setAllowUniversalAccessFromFileURLs(false);

            s.setTextZoom(100);

            // Each initialization overwrites the global user agent with this view's default
            // string.
            AppConfig.userAgent = s.getUserAgentString();
            // Mixed content is blocked, so a page loaded over HTTPS cannot load sub-resources over
            // HTTP.
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            s.setLoadWithOverviewMode(true);
            s.setUseWideViewPort(true);

            s.setJavaScriptEnabled(true);
            s.setGeolocationEnabled(true);
            // A nonzero bitwise AND with FLAG_DEBUGGABLE turns on remote debugging only in
            // debuggable builds; in WebView this setting applies to the whole process.
            newWebView.setWebContentsDebuggingEnabled((newWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            s.setDomStorageEnabled(true);

            // Dependencies come from the application singleton rather than from this manager, so
            // the application's components must be set up before any web view is initialized.
            final WebViewDependencies d = MainApplication.getInstance().components.webViewDependencies;

            newWebView.urlClient = new WebViewUrlClient(newWebView, d.cookieController, d.permissionChecker, d.apiCallHandler, d.commandHandler, d.intentLauncher);
            newWebView.setWebViewClient(newWebView.urlClient);
            newWebView.chromeHandler = new WebChromeHandler(d.context, newWebView, d.permissionChecker, d.intentLauncher, d.webViewRegistry, d.imageFileFactory);
            newWebView.setWebChromeClient(newWebView.chromeHandler);

            newWebView.javascriptInterface = new SGJavascriptInterface(newWebView, d.commandHandler);
            // Pages reach the bridge through the global JavaScript name SGJavascriptBridge, which
            // only works because JavaScript was enabled above.
            newWebView.addJavascriptInterface(newWebView.javascriptInterface, "SGJavascriptBridge");

            Logger.verbose(tag, "initWebView >> initing and adding to map new instance of SGWebView of type " + newWebView.getWebViewType() + " with id: " + newWebView.getUniqueId() + "");
            // If the view is initialized again, the existing map entry is kept rather than
            // replaced.
            if (!this.webViews.containsKey(newWebView.getUniqueId())) {
                this.webViews.put(newWebView.getUniqueId(), newWebView);
            }
        } else {
            Logger.verbose(tag, "initWebView >> destroying instance of SGWebView of type " + newWebView.getWebViewType() + " with id: " + newWebView.getUniqueId() + "");
            newWebView.destroyWebView();
        }
        return newWebView;
    }

    @Override
    public SGWebView getWebView(final long id)
    {
        return webViews.get(id);
    }

    @Override
    public void resumeWebViews()
    {
        Logger.debug(tag, "onResume called. resumeWebViews, map size is: " + this.webViews.size());

        // Iterating over a copy means that a view's onResume, or any other code, can change the
        // live map during the loop without a ConcurrentModificationException.
        final HashMap<Long, SGWebView> copy = new HashMap<>(this.webViews);
        for (Map.Entry<Long, SGWebView> webViewEntry : copy.entrySet()) {
            webViewEntry.getValue().onResume();
        }
    }

    @Override
    public void pauseWebViews()
    {
        Logger.debug(tag, "onPause called. pauseWebViews, map size is: " + this.webViews.size());

        final HashMap<Long, SGWebView> copy = new HashMap<>(this.webViews);
        for (Map.Entry<Long, SGWebView> webViewEntry : copy.entrySet()) {
            webViewEntry.getValue().onPause();
        }
    }

    @Override
    public void destroyWebViews()
    {
        destroyed = true;
        Logger.debug(tag, "onDestroy called. destroyWebViews(), map size is: " + this.webViews.size());

        // The live map is iterated directly; the flag set above stops initWebView from adding
        // entries while this loop runs.
        for (Map.Entry<Long, SGWebView> webViewEntry : this.webViews.entrySet()) {

            Logger.debug(tag, "destroy web view: " + webViewEntry.getKey());

            webViewEntry.getValue().destroyWebView();
        }

        Logger.verbose(tag, "clearing the map after destroying all webviews");
        // Clearing drops every reference, so getWebView returns null for all earlier ids.
        this.webViews.clear();
    }
}
