/*
 * Handles browser-chrome events for one SGWebView: it turns page-load progress into a fraction
 * from 0 to 1, logs console messages, answers geolocation prompts and runs a file chooser with an
 * optional camera capture. Geolocation and file upload both go through the permission checker.
 * Requests that cannot be answered at once are kept as state (pending geolocation callbacks, the
 * upload callback and the photo path) and completed from onPermissionResult or onActivityResult.
 * onActivityResult always clears the upload callback and removes this handler from the registry's
 * activity-result listeners. The remaining overrides only delegate to WebChromeClient.
 */
package com.telbero.android.lib.controller.webview.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telbero.android.lib.config.AppConfig;
import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.activity.WebViewListeners;
import com.telbero.android.lib.controller.activity.WebViewRegistry;
import com.telbero.android.lib.controller.image.ImageFileFactory;
import com.telbero.android.lib.controller.logger.Logger;
import com.telbero.android.lib.controller.permission.PermissionCallback;
import com.telbero.android.lib.controller.permission.PermissionChecker;
import com.telbero.android.lib.controller.webview.geolocation.GeolocationRequest;
import com.telbero.android.lib.view.custom.SGWebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends {@link WebChromeClient} and handles events coming from {@link SGWebView}.
 */
public final class WebChromeHandler extends WebChromeClient implements
    WebViewListeners.ActivityResultListener, PermissionCallback
{
    private String tag = getClass().getSimpleName();

    private Context                         context;
    private SGWebView                       webView;
    private PermissionChecker               permissionChecker;
    private ActivityHelper                  intentLauncher;
    /**
     * The single outstanding upload callback from WebView; it is set in onShowFileChooser and
     * cleared when the chooser returns or fails to launch.
     */
    private ValueCallback<Uri[]>            filePathCallback;
    private WebViewRegistry                 webViewRegistry;
    /**
     * File-URI string of the most recent image file created for a camera capture; it is used as
     * the upload result when the activity returns no data intent and is not cleared afterwards.
     */
    private String                          photoPath;
    private ImageFileFactory                imageFileFactory;
    /**
     * Geolocation prompts waiting for the location permission result; each entry keeps the origin
     * and WebView callback so the prompt can be answered later.
     */
    private List<GeolocationRequest> pendingGeolocationRequests;

    /**
     * @param context          The context.
     * @param webView          The containing webView.
     * @param permissionChecker The {@link PermissionChecker}.
     * @param intentLauncher   The {@link ActivityHelper}.
     * @param webViewRegistry  The {@link WebViewRegistry} to unregister self from Activity
     *                         results.
     * @param imageFileFactory The {@link ImageFileFactory}.
     */
    public WebChromeHandler(
        final Context context, final SGWebView webView, final PermissionChecker permissionChecker,
        final ActivityHelper intentLauncher, final WebViewRegistry webViewRegistry,
        final ImageFileFactory imageFileFactory
    )
    {
        this.context = context;
        this.webView = webView;
        this.permissionChecker = permissionChecker;
        this.intentLauncher = intentLauncher;
        this.webViewRegistry = webViewRegistry;
        this.imageFileFactory = imageFileFactory;

        this.pendingGeolocationRequests = new ArrayList<>();
    }


    @Override
    public void onProgressChanged(final WebView view, final int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100, and dividing by 100 as a float gives the view
        // 0.0 to 1.0; for example, 45 becomes 0.45.
        webView.updateProgress((float) newProgress / 100);
    }


    @Override
    public void onReceivedIcon(final WebView view, final Bitmap icon)
    {
        super.onReceivedIcon(view, icon);
    }


    @Override
    public void onReceivedTouchIconUrl(final WebView view, final String url,
        final boolean precomposed
    )
    {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }


    @Override
    public void onRequestFocus(final WebView view)
    {
        super.onRequestFocus(view);
    }


    @Override
    public boolean onJsPrompt(final WebView view, final String url, final String message,
        final String defaultValue, final JsPromptResult result
    )
    {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsAlert(
        final WebView view, final String url, final String message, final JsResult result
    )
    {
        return super.onJsAlert(view, url, message, result);
    }


    @Override
    public boolean onJsConfirm(
        final WebView view, final String url, final String message, final JsResult result
    )
    {
        return super.onJsConfirm(view, url, message, result);
    }


    @Override
    public boolean onJsBeforeUnload(
        final WebView view, final String url, final String message, final JsResult result
    )
    {
        return super.onJsBeforeUnload(view, url, message, result);
    }


    @Override
    public void onReceivedTitle(final WebView view, final String title)
    {
        super.onReceivedTitle(view, title);
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage)
    {
        // Messages are written only when the config flag is on; returning true in every case marks
        // the message as handled, so WebView does not log it itself.
        if (AppConfig.consoleLogEnabled) {
            Logger
                .info(
                    "ChromeConsoleLog",
                    consoleMessage.message() + " at " + consoleMessage.sourceId() + ":"
                        + consoleMessage.lineNumber()
                );
        }
        return true;
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(
        final String origin, final GeolocationPermissions.Callback callback
    )
    {
        // Track the request to give permission.
        if (this.permissionChecker
            .checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, 5, this)) {
            // The third argument, true, asks WebView to keep this decision for the origin.
            callback.invoke(origin, true, true);
        } else {
            this.pendingGeolocationRequests.add(new GeolocationRequest(origin, callback));
        }
    }


    /**
     * Finish all pending geolocation permission requests and pass through the respective permission
     * result.
     *
     * @param isGranted Indicates whether or not the permission was granted.
     */
    private void resolvePendingGeolocation(final boolean isGranted)
    {
        // Every parked request gets the same answer whatever its origin, and the list is then
        // emptied so no request is answered twice.
        for (GeolocationRequest request : this.pendingGeolocationRequests) {
            request.callback.invoke(request.origin, isGranted, true);
        }
        this.pendingGeolocationRequests.clear();
    }


    @Override
    public void onPermissionResult(final List<String> permissions)
    {
        // A result containing fine location grants all pending geolocation requests. Any other
        // result denies them and, if an upload is waiting, opens the chooser, adding the camera
        // only when the granted list holds all three storage and camera permissions.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            resolvePendingGeolocation(true);
        } else {
            resolvePendingGeolocation(false);
            if (this.filePathCallback != null) {
                startChooser(createCaptureIntents(hasAllRequiredPermissions(permissions)));
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request)
    {
        super.onPermissionRequest(request);
    }

    @Override
    public boolean onShowFileChooser(
        final WebView webView, final ValueCallback<Uri[]> filePathCallback,
        final FileChooserParams fileChooserParams
    )
    {
        // A callback still open from an earlier chooser is first answered with null, which WebView
        // treats as a cancelled upload, so only one callback is ever outstanding.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
        this.filePathCallback = filePathCallback;
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // The checker receives this handler as its callback. When the returned list is non-empty,
        // the chooser opens right away, with a camera option only if the list covers all three
        // permissions; when it is empty, nothing is launched here and the callback stays pending.
        List<String> neededPermissions = permissionChecker.checkPermissions(permissions, this);
        if (neededPermissions.size() > 0) {
            Intent[] intentArray = createCaptureIntents(
                hasAllRequiredPermissions(neededPermissions)
            );
            startChooser(intentArray);
        }
        // Returning true tells WebView that the chooser is handled here and that the callback will
        // be answered later.
        return true;
    }


    /**
     * Check if the request contains all permissions required to use the Android file chooser with
     * image capture.
     *
     * @return true, if all required permissions are granted.
     */
    private boolean hasAllRequiredPermissions(final List<String> permissions)
    {
        // Slots 0, 1 and 2 record read storage, write storage and camera. A duplicate just sets
        // its slot again, and unknown names are logged and ignored; for example, [CAMERA,
        // READ_EXTERNAL_STORAGE] yields false because write storage is missing.
        final boolean[] permissionStates = { false, false, false };
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionStates[0] = true;
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    permissionStates[1] = true;
                    break;
                case Manifest.permission.CAMERA:
                    permissionStates[2] = true;
                    break;
                default:
                    Logger.info(this.tag, permission + " cannot be found.");
            }
        }
        return permissionStates[0] && permissionStates[1] && permissionStates[2];
    }


    /**
     * Send an {@link Intent#ACTION_CHOOSER} intent via the {@link ActivityHelper}.
     *
     * @param extraIntents A array of {@link Intent}s to add to the file chooser. Required for
     *                     capturing images directly.
     */
    private void startChooser(final Intent[] extraIntents)
    {
        // The inner GET_CONTENT intent offers any openable file of any MIME type; the chooser
        // wraps it and lists the capture intents as extra initial options.
        final Intent i = ActivityHelper.createIntent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Intent intent = ActivityHelper.createIntent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, i);
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        // A false return from the launcher clears the stored callback, because no activity result
        // will arrive for this launch.
        if (!this.intentLauncher.startIntentForResult(intent, this)) {
            this.filePathCallback = null;
        }
    }


    /**
     * Create additional capture intents.
     *
     * @return An array with capture Intents, or empty if the creation fails for any reason.
     */
    private Intent[] createCaptureIntents(final boolean allowedToUseCamera)
    {
        // The empty array is returned whenever the camera is not allowed, no app resolves the
        // capture intent, or the image file cannot be created.
        final Intent[] intents = new Intent[0];
        if (allowedToUseCamera) {
            Intent i = ActivityHelper.createIntent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles image capture, and then
            // no camera option is offered.
            if (i.resolveActivity(context.getPackageManager()) != null) {
                File photoFile = null;
                Intent intent = null;
                try {
                    photoFile = this.imageFileFactory.createImageFile();
                } catch (IOException e) {
                    Logger.error(this.tag, "Unable to create Image File");
                }

                if (photoFile != null) {
                    // The path is stored with a file: prefix so that onActivityResult can parse it
                    // straight into a Uri; EXTRA_OUTPUT tells the camera app to write the full
                    // image into this file.
                    this.photoPath = "file:" + photoFile.getAbsolutePath();
                    i.putExtra("PhotoPath", this.photoPath);
                    i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    intent = i;
                }

                if (intent != null) {
                    return new Intent[]{ intent };
                }
            }
        }
        return intents;
    }

    @Override
    public void onActivityResult(
        final int requestCode, final int resultCode, final Intent data, final boolean permitted
    )
    {
        // The result stays null, which WebView reads as a cancelled upload, unless the result is
        // permitted and yields a URI. When no data intent comes back, the camera photo path is
        // used; otherwise the data string of the picked content is used.
        Uri[] result = null;
        if (permitted && this.filePathCallback != null) {
            if (data == null) {
                if (this.photoPath != null) {
                    result = new Uri[]{ Uri.parse(this.photoPath) };
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    result = new Uri[]{ Uri.parse(dataString) };
                }
            }
            this.filePathCallback.onReceiveValue(result);
        }
        // This runs on every call, whether or not the result was permitted, so the handler stops
        // receiving activity results until it is registered again.
        this.filePathCallback = null;
        this.webViewRegistry.removeActivityResultListener(this);
    }
}
