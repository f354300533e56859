/*
 * Drives the web view client's page start and finish callbacks on the main SGWebView. It checks
 * the private fields the web view keeps for the address, and what the shadow last evaluated as
 * JavaScript. Scripts passed to the web view's call helper while a page loads are held back until
 * a finish that carries an address.
 */
package com.telbero.android.app;

import static com.telbero.android.app.TestSupport.kept;
import static com.telbero.android.app.TestSupport.loggedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import com.telbero.android.lib.view.custom.SGWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 4: page start and finish reach the web view and run the scripts kept while loading.
 */
@RunWith(RobolectricTestRunner.class)
public class PageEventsTest
{
    private SGWebView     webView;
    private WebViewClient client;
    private ShadowWebView shadow;

    @Before
    public void start()
    {
        webView = Robolectric.buildActivity(MainActivity.class).setup().get().webView;
        shadow = shadowOf(webView);
        client = shadow.getWebViewClient();
    }

    @Test
    public void pageStartKeepsTheAddressAndFinishRunsKeptScripts() throws Exception
    {
        client.onPageStarted(webView, "https://example.org/a", null);
        assertEquals("https://example.org/a", kept(webView, "currentUrl"));
        // An https address sets both the https and secure flags; the http address later in this
        // test clears both.
        assertTrue((boolean) kept(webView, "https"));
        assertTrue((boolean) kept(webView, "secure"));

        webView.getJavascriptCallHelper().execute("first()");
        webView.getJavascriptCallHelper().execute("second()");
        // Both scripts are held while the page loads, so nothing has been evaluated yet.
        assertNull(shadow.getLastEvaluatedJavascript());

        client.onPageFinished(webView, "https://example.org/a");
        // The finish runs the held scripts; the shadow keeps only the last one, so second() shows
        // that the later script ran.
        assertEquals("second()", shadow.getLastEvaluatedJavascript());
        webView.getJavascriptCallHelper().execute("third()");
        // After the finish, a script is evaluated at once instead of being held.
        assertEquals("third()", shadow.getLastEvaluatedJavascript());

        client.onPageStarted(webView, "http://example.org/b", null);
        assertEquals("http://example.org/b", kept(webView, "currentUrl"));
        assertFalse((boolean) kept(webView, "https"));
        assertFalse((boolean) kept(webView, "secure"));
    }

    @Test
    public void aFinishWithoutAddressIsLoggedAndRunsNothing()
    {
        client.onPageStarted(webView, "https://example.org/a", null);
        webView.getJavascriptCallHelper().execute("first()");
        // A finish with a null address logs an error and leaves the held script unrun.
        client.onPageFinished(webView, null);
        assertNull(shadow.getLastEvaluatedJavascript());
        assertTrue(loggedError("WebViewUrlClient", "no 'url'"));
    }
}
