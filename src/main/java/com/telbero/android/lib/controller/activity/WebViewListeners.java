package com.telbero.android.lib.controller.activity;

import android.content.Intent;

import com.telbero.android.lib.view.custom.SGWebView;

/**
 * The listeners through which the activity reaches its web views.
 */
public final class WebViewListeners
{
    /**
     * Creates and initializes web views.
     */
    public interface WebViewFactory
    {
        SGWebView createWebView(String webViewType, String source);

        SGWebView initWebView(SGWebView webView, String webViewType, String source);
    }

    /**
     * Follows the activity's lifecycle.
     */
    public interface LifecycleObserver
    {
        void resumeWebViews();

        void pauseWebViews();

        void destroyWebViews();
    }

    /**
     * Holds web views by their unique id.
     */
    public interface WebViewHolder
    {
        SGWebView getWebView(long id);
    }

    /**
     * Receives the result of an activity started for a result.
     */
    public interface ActivityResultListener
    {
        /**
         * permitted is true only when resultCode is RESULT_OK.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data, boolean permitted);
    }
}
