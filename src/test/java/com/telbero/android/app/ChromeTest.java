/*
 * Robolectric tests that build MainActivity, take the WebChromeClient registered on its web view
 * and call its callbacks directly. Results are read from the shadow activity, the log, the
 * callbacks' own records and private web view fields through TestSupport.kept. Permission requests
 * are answered with TestSupport.answerPermissions, which delivers the result the way the system
 * would, so each test asserts before and after those answers. Every test gets a fresh activity
 * from start().
 */
package com.telbero.android.app;

import static com.telbero.android.app.TestSupport.answerPermissions;
import static com.telbero.android.app.TestSupport.kept;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.telbero.android.lib.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 6: the web view's chrome handler passes on progress, console messages, geolocation and the
 * file chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ChromeTest
{
    private MainActivity    activity;
    private WebChromeClient chrome;
    private ShadowActivity  shadowActivity;
    /**
     * Gets one Uri array for each result the chooser delivers to the page, so its size counts
     * deliveries and a cancelled choice must leave it unchanged.
     */
    private List<Uri[]>     chosen = new ArrayList<>();

    @Before
    public void start()
    {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        chrome = shadowOf(activity.webView).getWebChromeClient();
        shadowActivity = shadowOf(activity);
    }

    @Test
    public void progressReachesTheWebViewAndConsoleIsLoggedOnlyWhenEnabled() throws Exception
    {
        chrome.onProgressChanged(activity.webView, 40);
        // A progress of 40 ends up as 0.4 in the web view's private progress field, so the handler
        // scales the 0 to 100 value down by 100; the float is compared within 0.001.
        assertEquals(0.4f, (float) kept(activity.webView, "progress"), 0.001f);

        final ConsoleMessage message = new ConsoleMessage("hello", "app.js", 7, ConsoleMessage.MessageLevel.LOG);
        chrome.onConsoleMessage(message);
        // Nothing may be logged before the flag is set. The flag is a static field shared by every
        // test, so the finally block below clears it even if the call throws.
        assertTrue(ShadowLog.getLogsForTag("ChromeConsoleLog").isEmpty());
        AppConfig.consoleLogEnabled = true;
        try {
            chrome.onConsoleMessage(message);
        } finally {
            AppConfig.consoleLogEnabled = false;
        }
        // The logged text is the message, then " at ", then the source and line joined by a colon.
        assertEquals("hello at app.js:7", ShadowLog.getLogsForTag("ChromeConsoleLog").get(0).msg);
    }

    @Test
    public void geolocationIsRefusedAllowedOrGrantedAtOnce()
    {
        final List<Boolean> answers = new ArrayList<>();
        // Records only the allow flag of each answer, in the order the answers come.
        final GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);

        chrome.onGeolocationPermissionsShowPrompt("https://example.org", callback);
        // The first prompt answers nothing yet, because it waits on a permission request.
        assertTrue(answers.isEmpty());
        answerPermissions(activity, false);
        // After a refusal the callback gets false and nothing else is started; answerPermissions
        // has already consumed the request.
        assertNull(shadowActivity.getNextStartedActivity());
        chrome.onGeolocationPermissionsShowPrompt("https://example.org", callback);
        answerPermissions(activity, true);
        // Once the permission is granted, a new prompt is answered at once, with no new request,
        // which gives the third true.
        chrome.onGeolocationPermissionsShowPrompt("https://example.org", callback);
        assertEquals(Arrays.asList(false, true, true), answers);
    }

    private Intent showFileChooser()
    {
        // The chooser parameters are passed as null, so the handler must build its intent without
        // them.
        chrome.onShowFileChooser(activity.webView, chosen::add, null);
        return startedChooser();
    }

    private Intent startedChooser()
    {
        // The chooser must be started for a result and must wrap a GET_CONTENT intent.
        final Intent chooser = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        return chooser;
    }

    @Test
    public void fileChooserHandsTheChosenFileOrPhotoToThePage()
    {
        // Granting all three permissions up front lets the chooser start at once instead of
        // waiting on a request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        final ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // A resolvable camera activity makes the handler add a capture intent to the chooser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Intent chooser = showFileChooser();
        // A result carrying data reaches the page as a one-element array holding that address.
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/1")));
        assertArrayEquals(new Uri[]{ Uri.parse("content://docs/1") }, chosen.get(0));

        chooser = showFileChooser();
        final Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        final File photo = new File(capture.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        // The capture intent's output file exists before any result comes back and has a .jpg
        // name.
        assertTrue(photo.exists() && photo.getName().endsWith(".jpg"));
        // A successful result with no data falls back to the photo file that was handed to the
        // camera.
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), chosen.get(1)[0].getPath());

        shadowActivity.receiveResult(showFileChooser(), Activity.RESULT_CANCELED, null);
        // A cancelled choice delivers nothing, so the count stays at the two earlier results.
        assertEquals(2, chosen.size());
    }

    @Test
    public void fileChooserAsksForItsPermissionsFirst()
    {
        chrome.onShowFileChooser(activity.webView, chosen::add, null);
        // With nothing granted, the handler asks for three permissions, and the only activity
        // started for a result is the system's request.
        assertEquals(3, shadowActivity.getLastRequestedPermission().requestedPermissions.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowActivity.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowActivity.getNextStartedActivityForResult());
        answerPermissions(activity, true);
        startedChooser();
    }
}
