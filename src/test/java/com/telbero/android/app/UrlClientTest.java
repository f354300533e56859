/*
 * Routes addresses through the web view client's shouldOverrideUrlLoading. route asserts the
 * returned flag, where true means the web view does not load the address itself, and returns the
 * next activity started, or null if none was. Dialing depends on the CALL_PHONE permission,
 * granted in the shadow application or answered through TestSupport.answerPermissions.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.telbero.android.lib.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 3: the web view's URL client routes each kind of address.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlClientTest
{
    private MainActivity   activity;
    private WebViewClient  client;
    private ShadowActivity shadowActivity;

    @Before
    public void start()
    {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        client = shadowOf(activity.webView).getWebViewClient();
        shadowActivity = shadowOf(activity);
    }

    private Intent route(final String url, final boolean cancelled)
    {
        // The expected flag is checked before the started activity is read, so a wrong routing
        // decision fails here first.
        assertEquals(cancelled, client.shouldOverrideUrlLoading(activity.webView, url));
        return shadowActivity.getNextStartedActivity();
    }

    @Test
    public void addressesAreRoutedByScheme()
    {
        assertNull(route("sgcmd:[]", true));
        assertNull(route("sgapi:cart", true));
        // sgapi: starts no activity; its path is appended to the base URL and loaded in the web
        // view.
        assertEquals(AppConfig.baseUrl + "cart", shadowOf(activity.webView).getLastLoadedUrl());

        final Intent mail = route("mailto:shop@example.org", true);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:shop@example.org"), mail.getData());

        // An intent: address is parsed into an intent carrying its scheme and action.
        final Intent parsed = route("intent://open/#Intent;scheme=shop;action=android.intent.action.VIEW;end", true);
        assertEquals(Intent.ACTION_VIEW, parsed.getAction());
        assertEquals(Uri.parse("shop://open/"), parsed.getData());
        // The parsed intent gets the browsable category and no component, so it goes only to
        // activities that resolve it.
        assertTrue(parsed.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(parsed.getComponent());

        // Schemes with no special handling open as a VIEW intent on the same address.
        final Intent other = route("geo:0,0", true);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(Uri.parse("geo:0,0"), other.getData());

        assertNull(route("https://example.org/", false));
        // An address with a bare percent sign is still left to the web view.
        assertNull(route("https://example.org/?off=100%", false));
    }

    @Test
    public void telDialsWhenCallPhoneIsGranted()
    {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        final Intent call = route("tel:123", true);
        // With CALL_PHONE granted, tel: starts a DIAL intent on the same number straight away.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:123"), call.getData());
    }

    @Test
    public void telAsksForCallPhoneAndDialsOnlyOnceGranted()
    {
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:123"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowActivity.getLastRequestedPermission().requestedPermissions[0]);
        TestSupport.answerPermissions(activity, false);
        // A refused request starts nothing.
        assertNull(shadowActivity.getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:456"));
        TestSupport.answerPermissions(activity, true);
        // After the grant, the number that was waiting is dialed, which here is 456, the later
        // one.
        final Intent call = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:456"), call.getData());
    }

    @Test
    public void aStartThatNoAppTakesIsLogged()
    {
        // With activity checking on, starting an intent that no activity resolves fails; the
        // client still reports the address as handled, starts nothing and logs under
        // ActivityHelper.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(route("mailto:shop@example.org", true));
        assertFalse(ShadowLog.getLogsForTag("ActivityHelper").isEmpty());
    }
}
