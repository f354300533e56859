/*
 * Feeds command JSON in through the web view client's handling of sgcmd: addresses and through the
 * object registered as "SGJavascriptBridge", then checks which handler class it reached. The only
 * visible effect is an error logged under TAG that names the command and the handler class, or the
 * reason it was rejected.
 */
package com.telbero.android.app;

import static com.telbero.android.app.TestSupport.loggedError;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telbero.android.lib.controller.webview.SGJavascriptInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: app commands from {@code sgcmd:} addresses and the JavaScript bridge reach the command
 * handler of their version.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest
{
    private static final String TAG = "SGCommandHandlerHelper";

    private MainActivity activity;

    @Before
    public void start()
    {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void bridge(final String commands, final String version)
    {
        final SGJavascriptInterface bridge = (SGJavascriptInterface) shadowOf(activity.webView)
            .getJavascriptInterface("SGJavascriptBridge");
        bridge.executeCommands(commands, version);
        // Idles the main looper so that any work the bridge queued there runs before the log is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commandsReachTheHandlerOfTheirVersion()
    {
        shadowOf(activity.webView).getWebViewClient()
            .shouldOverrideUrlLoading(activity.webView, "sgcmd:[{\"name\":\"openCart\",\"params\":{}}]");
        // A command from an address carries no version and is logged against
        // SGCommandHandler_14_0.
        assertTrue(loggedError(TAG, "'openCart' for SGCommandHandler_14_0"));

        bridge("[{\"name\":\"openMenu\"}]", "9.0");
        assertTrue(loggedError(TAG, "'openMenu' for SGCommandHandler_9_0"));
    }

    @Test
    public void badCommandsAreLogged()
    {
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "sgcmd:[{oops");
        assertTrue(loggedError(TAG, "Invalid commands"));

        bridge("[{\"name\":\"openMenu\"}]", "1.0");
        // There is no handler for version 1.0, so the rejection is logged with that version.
        assertTrue(loggedError(TAG, "version 1.0"));
    }
}
