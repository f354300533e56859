/*
 * Decides, for each navigation in an SGWebView, whether the view loads the URL itself or the app
 * handles it. URLs for sgcmd commands, sgapi calls, mail, phone, Android intent URIs and any other
 * scheme that does not start with http are consumed and routed to the command helper, the
 * navigation controller or the activity launcher. A phone link may wait for the call permission,
 * with its URL held until onPermissionResult. Page events update the view's current URL and flags,
 * refresh cookies on every page start and run queued JavaScript calls once a real page has
 * finished.
 */
package com.telbero.android.lib.controller.webview.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandlerHelper;
import com.telbero.android.lib.controller.cookie.CookieController;
import com.telbero.android.lib.controller.logger.Logger;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.controller.permission.PermissionCallback;
import com.telbero.android.lib.controller.permission.PermissionChecker;
import com.telbero.android.lib.view.custom.SGWebView;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Extends the {@link WebViewClient} and handles and intercepts URL loading into the {@link
 * SGWebView}.
 */
public final class WebViewUrlClient extends WebViewClient implements PermissionCallback
{
    private String           tag = getClass().getSimpleName();
    /**
     * The last tel: URL seen while the call permission was missing; onPermissionResult dials it
     * once that permission is granted.
     */
    private String           pendingPhoneNumber;
    /**
     * The view this client was built for; command execution, URL updates and page-finished
     * handling use it rather than the WebView passed into each callback.
     */
    private SGWebView        webView;
    private PermissionChecker permissionChecker;

    private CookieController          cookieController;
    private NavigationStackController apiCallHandler;
    private SGCommandHandlerHelper    commandHelper;
    private ActivityHelper            intentLauncher;


    /**
     * Initializes the {@link WebViewUrlClient}.
     *
     * @param webView           The containing web view.
     * @param cookieController  The {@link CookieController} notified when a page starts loading.
     * @param permissionChecker The {@link PermissionChecker}.
     * @param apiCallHandler    The {@link NavigationStackController} that handles the individual
     *                          app commands.
     * @param commandHelper     The {@link SGCommandHandlerHelper}.
     * @param intentLauncher    The {@link ActivityHelper}.
     */
    public WebViewUrlClient(
        final SGWebView webView, final CookieController cookieController,
        final PermissionChecker permissionChecker, final NavigationStackController apiCallHandler,
        final SGCommandHandlerHelper commandHelper, final ActivityHelper intentLauncher
    )
    {
        this.webView = webView;
        this.cookieController = cookieController;
        this.permissionChecker = permissionChecker;
        this.apiCallHandler = apiCallHandler;
        this.commandHelper = commandHelper;
        this.intentLauncher = intentLauncher;
    }


    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url)
    {
        // The default decision is computed first and passed to handleUrl, which may still run an
        // sgcmd command even when the default already cancels loading.
        final boolean superTakesOver = super.shouldOverrideUrlLoading(webView, url);
        return handleUrl(webView, url, superTakesOver);
    }


    /**
     * Internal helper method to handle override loading of Urls. If an custom url scheme is
     * detected, the event will be consumed and passed to the appropriate components.
     *
     * @return <b>true</b> if the url loading should be canceled. <b>false</b> if the containing
     * {@link WebView} should continue loading the url.
     */
    private boolean handleUrl(
        final WebView webView, final String url, final boolean superDecisionToCancel
    )
    {
        boolean cancel = superDecisionToCancel;

        // Views that are not SGWebView instances get the default decision unchanged.
        if (webView instanceof SGWebView) {
            final SGWebView sgWebView = (SGWebView) webView;

            String decodedUrl = url;

            // If decoding fails, the raw URL is kept. Prefixes below are matched against the
            // decoded form, so 'sgcmd%3Aa' becomes 'sgcmd:a', and URLDecoder also turns '+' into a
            // space.
            try {
                decodedUrl = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                ;
            }

                // When the default does not cancel, the first matching prefix wins in this order,
                // and only URLs starting with http (which includes https) fall through to be
                // loaded by the view.
                if (!cancel) {
                    boolean commandHandled = true;

                    Logger.debug(tag, "shouldOverrideUrlLoading on webview with id: " + sgWebView.getUniqueId() + ", with decodedUrl: " + decodedUrl);

                    // For example, 'sgcmd:foo' runs the command string 'foo' and cancels the load.
                    if (decodedUrl.startsWith("sgcmd:")) {
                        executeSgCommand(decodedUrl);
                        commandHandled = true;
                    } else if (decodedUrl.startsWith("sgapi")) {
                        if (decodedUrl != null) {
                            apiCallHandler.handleApiCall(
                                this.webView, decodedUrl, null, null, null, null, null, false, false
                            );
                        }
                        commandHandled = true;
                    } else if (decodedUrl.startsWith("mailto:")) {
                        this.intentLauncher.startAction(Intent.ACTION_SENDTO, decodedUrl);
                        commandHandled = true;

                    } else if (decodedUrl.startsWith("tel:")) {
                        // With CALL_PHONE granted, the dialer opens at once; otherwise the URL is
                        // stored and this client, passed as the callback, dials it when the grant
                        // arrives.
                        if (this.permissionChecker
                            .checkPermission(
                                Manifest.permission.CALL_PHONE, 3, this
                            )) {
                            this.dialNumber(decodedUrl);
                        } else {
                            this.pendingPhoneNumber = decodedUrl;
                        }
                        commandHandled = true;
                    } else if (decodedUrl.startsWith("intent")) {
                        try {
                            // The undecoded URL is parsed here. Adding the BROWSABLE category and
                            // clearing the component and selector limits the launch to activities
                            // that accept browsable implicit intents, rather than a component
                            // named by the page.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            this.intentLauncher.startIntent(intent);
                        } catch (URISyntaxException e) {
                            Logger.warn(
                                ActivityHelper.TAG,
                                "UriSyntaxException when parsing uri: " + url
                            );
                        }
                        commandHandled = true;
                    } else if (!decodedUrl.startsWith("http")) {
                        this.intentLauncher.startAction(Intent.ACTION_VIEW, decodedUrl);
                        commandHandled = true;
                    } else {
                        commandHandled = false;
                    }
                    cancel = commandHandled;
                } else {
                    // When the default already cancels, only sgcmd URLs get extra handling, and
                    // the cancel decision is kept.
                    if (decodedUrl.startsWith("sgcmd:")) {
                        executeSgCommand(decodedUrl);
                        cancel = true;
                    }
                }
        }

        return cancel;
    }


    /**
     * Dial a supplied number.
     *
     * @param url Phone number url.
     */
    private void dialNumber(final String url)
    {
        this.intentLauncher.startAction(Intent.ACTION_DIAL, url);
    }


    /**
     * Execute a sgcmd command. This command is interpreted by the JavaScript bridge on the web
     * side.
     *
     * @param url The URL containing the sgcmd command/ s.
     */
    private void executeSgCommand(final String url)
    {
        if (url != null) {
            // Strips the 'sgcmd:' prefix and passes the rest, which may hold several commands, to
            // the command helper for this client's view.
            String commands = url.substring("sgcmd:".length());
            this.commandHelper.executeCommandCollectionFromString(webView, commands);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(
        final WebView view, final WebResourceRequest request
    )
    {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void doUpdateVisitedHistory(
        final WebView webView, final String url, final boolean isReload
    )
    {
        super.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onReceivedError(
        final WebView view, final int errorCode, final String description, final String failingUrl
    )
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }


    @Override
    public void onReceivedSslError(
        final WebView view, final SslErrorHandler handler, final SslError error
    )
    {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedHttpAuthRequest(
        final WebView view, final HttpAuthHandler handler, final String host, final String realm
    )
    {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onPageStarted(final WebView webView, final String url, final Bitmap favicon)
    {
        super.onPageStarted(webView, url, favicon);

        Logger.verbose(tag, "call onPageStarted with url: '" + url + "' on SGWebView with id: '" + this.webView.getUniqueId() + "'");
        if (this.webView != null) {
            // Both boolean arguments are set from the scheme alone: true for https and false for
            // anything else, including plain http.
            if (url.startsWith("https")) {
                this.webView.updateCurrentUrl(url, true, true);
            } else {
                this.webView.updateCurrentUrl(url, false, false);
            }
        }

        // Runs on every page start, so the cookie controller updates cookies for this view at the
        // beginning of each load.
        notifyPageLoaded();
    }

    @Override
    public void onLoadResource(final WebView view, final String url)
    {
        super.onLoadResource(view, url);
        Logger.verbose(tag, "call onLoadResource() with url: " + url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url)
    {
        super.onPageFinished(view, url);

        if (url != null) {
            // about:blank loads are skipped, so pending JavaScript calls run only after a real
            // page has finished, and only once handlePageFinished has run.
            if (!url.equalsIgnoreCase("about:blank")) {
                Logger.verbose(tag, "call onPageFinished with url: '" + url + "' on SGWebView with id: '" + webView.getUniqueId() + "'");
                this.webView.handlePageFinished(url);
                this.webView.getJavascriptCallHelper().executePendingCalls();
            }
        } else {
            Logger.error(tag, "call onPageFinished has no 'url' given!");
        }
    }


    @Override
    public void onPermissionResult(List<String> grantedPermissions)
    {
        // A CALL_PHONE entry in the granted list dials the stored number.
        for (String permission : grantedPermissions) {
            if (permission.equals(Manifest.permission.CALL_PHONE)) {
                dialNumber(pendingPhoneNumber);
            }
        }
    }

    /**
     * Synchronized on this client, so concurrent calls update cookies one at a time.
     */
    private synchronized void notifyPageLoaded()
    {
        this.cookieController.updateCookies(this.webView);
    }
}
