/*
 * Keeps four listener lists and forwards the activity's lifecycle and result events to them in the
 * order they were added. Adding does not check for duplicates, so a listener added twice is called
 * twice. Only result listeners can be removed.
 */
package com.telbero.android.lib.controller.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the web view listeners; hands the activity's events on to them.
 */
public final class WebViewRegistry
{
    private List<WebViewListeners.WebViewHolder>          webViewHolders          = new ArrayList<>();
    private List<WebViewListeners.LifecycleObserver>      lifecycleObservers      = new ArrayList<>();
    private List<WebViewListeners.WebViewFactory>         webViewFactories        = new ArrayList<>();
    /**
     * Each listener gets every activity result, whatever its request code; ActivityHelper always
     * starts intents with request code 1.
     */
    private List<WebViewListeners.ActivityResultListener> activityResultListeners = new ArrayList<>();


    public void addWebViewHolder(final WebViewListeners.WebViewHolder holder)
    {
        webViewHolders.add(holder);
    }

    public void addLifecycleObserver(final WebViewListeners.LifecycleObserver observer)
    {
        lifecycleObservers.add(observer);
    }

    public void addWebViewFactory(final WebViewListeners.WebViewFactory factory)
    {
        webViewFactories.add(factory);
    }

    public void addActivityResultListener(final WebViewListeners.ActivityResultListener listener)
    {
        activityResultListeners.add(listener);
    }

    public void removeActivityResultListener(final WebViewListeners.ActivityResultListener listener)
    {
        // List.remove drops only the first equal entry, so a listener added twice stays in once.
        activityResultListeners.remove(listener);
    }

    /**
     * Called when the activity resumes.
     */
    public void onResume()
    {
        // These loops use the live list, so adding an observer from inside a callback would throw
        // ConcurrentModificationException.
        for (WebViewListeners.LifecycleObserver observer : lifecycleObservers) {
            observer.resumeWebViews();
        }
    }

    /**
     * Called when the activity pauses.
     */
    public void onPause()
    {
        for (WebViewListeners.LifecycleObserver observer : lifecycleObservers) {
            observer.pauseWebViews();
        }
    }

    /**
     * Called when the activity is destroyed.
     */
    public void onDestroy()
    {
        for (WebViewListeners.LifecycleObserver observer : lifecycleObservers) {
            observer.destroyWebViews();
        }
    }

    /**
     * Hands an activity result to the result listeners, which may remove themselves meanwhile.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // Only RESULT_OK counts as permitted; for a cancel or any other code the listener is still
        // called, with false.
        final boolean permitted = resultCode == Activity.RESULT_OK;
        // Iterates over a copy, so a listener may remove itself while being called. Nothing is
        // removed here, so each listener stays until it is removed explicitly.
        for (WebViewListeners.ActivityResultListener listener : new ArrayList<>(activityResultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data, permitted);
        }
    }
}
