/*
 * Builds MainActivity once and checks that its web view is the first child of the content view. It
 * also checks that the client, chrome handler and bridge on the shadow are the very objects the
 * web view holds, that a user agent is set, that the base URL was loaded and that the view's type
 * is "main".
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.telbero.android.lib.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 1: the app starts and shows its web view, set up as WebViewManager.initWebView says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startShowsTheMainWebViewLoadingTheBaseUrl()
    {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.webView, content.getChildAt(0));

        final ShadowWebView shadow = shadowOf(activity.webView);
        // assertSame requires the exact registered instances, not equal copies.
        assertSame(activity.webView.urlClient, shadow.getWebViewClient());
        assertSame(activity.webView.chromeHandler, shadow.getWebChromeClient());
        assertSame(activity.webView.javascriptInterface, shadow.getJavascriptInterface("SGJavascriptBridge"));
        assertNotNull(AppConfig.userAgent);
        assertEquals(AppConfig.baseUrl, shadow.getLastLoadedUrl());
        assertEquals("main", activity.webView.getWebViewType());
    }
}
