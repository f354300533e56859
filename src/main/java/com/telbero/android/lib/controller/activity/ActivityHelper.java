package com.telbero.android.lib.controller.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telbero.android.lib.controller.logger.Logger;

/**
 * Starts other activities for the web views.
 */
public final class ActivityHelper
{
    public static final String TAG = "ActivityHelper";

    private Activity        activity;
    private WebViewRegistry registry;


    /**
     * @param activity The currently running activity.
     * @param registry The registry that hands activity results to their listeners.
     */
    public ActivityHelper(final Activity activity, final WebViewRegistry registry)
    {
        this.activity = activity;
        this.registry = registry;
    }

    public static Intent createIntent(final String action)
    {
        return new Intent(action);
    }

    /**
     * Starts an intent of the given action on the given address.
     */
    public void startAction(final String action, final String url)
    {
        // Uri.parse does not check the address; if no activity takes it, only a warning is logged.
        startIntent(new Intent(action, Uri.parse(url)));
    }

    public void startIntent(final Intent intent)
    {
        // A missing activity is logged, not thrown, so the caller cannot tell whether anything
        // started.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn(TAG, "No activity found for intent: " + intent);
        }
    }

    /**
     * Starts an intent for a result, which the registry hands to the listener.
     *
     * @return false if no activity takes the intent.
     */
    public boolean startIntentForResult(
        final Intent intent, final WebViewListeners.ActivityResultListener listener
    )
    {
        // Registered before starting, so the result cannot arrive with no listener. The registry
        // keeps the listener after a result; it stays until removed.
        registry.addActivityResultListener(listener);
        try {
            // Request code 1 is fixed; the registry hands every result to every listener whatever
            // its code.
            activity.startActivityForResult(intent, 1);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.warn(TAG, "No activity found for intent: " + intent);
            // Undone on failure, so no listener waits for a result that will never come.
            registry.removeActivityResultListener(listener);
            return false;
        }
    }
}
