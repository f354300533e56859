/*
 * Builds MainActivity through a controller, adds a second web view through the activity's web view
 * manager and walks the activity through pause, resume and destroy. It checks that the manager
 * finds views by unique id, that both views receive each lifecycle call and that destroyed views
 * leave the registry.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;

import com.telbero.android.lib.view.custom.SGWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 2: web views are found by id and follow the activity's lifecycle through the registry.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewsTest
{
    @Test
    public void webViewsAreFoundByIdAndFollowTheActivity()
    {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        // A view made by createWebView is registered under its own unique id beside the main view.
        final SGWebView second = activity.webViewManager.createWebView("popup", "https://example.org/");
        assertSame(activity.webView, activity.webViewManager.getWebView(activity.webView.getUniqueId()));
        assertSame(second, activity.webViewManager.getWebView(second.getUniqueId()));
        final WebSettings settings = second.getSettings();
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        // The created view refuses file URL access, universal access from file URLs and mixed
        // content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());

        controller.pause();
        // Pausing the activity pauses the second view too, not only the main one; resume has not
        // been called yet.
        assertTrue(shadowOf(second).wasOnPauseCalled());
        assertFalse(shadowOf(second).wasOnResumeCalled());
        controller.resume();
        assertTrue(shadowOf(second).wasOnResumeCalled());

        controller.pause().stop().destroy();
        assertTrue(shadowOf(activity.webView).wasDestroyCalled());
        assertTrue(shadowOf(second).wasDestroyCalled());
        // Destroying the activity destroys both views and drops them from the registry.
        assertNull(activity.webViewManager.getWebView(second.getUniqueId()));

        // A view set up after the activity is destroyed is destroyed at once and never registered.
        final SGWebView late = activity.webViewManager.initWebView(new SGWebView(activity), "late", "https://example.org/");
        assertTrue(shadowOf(late).wasDestroyCalled());
        assertNull(activity.webViewManager.getWebView(late.getUniqueId()));
    }
}
