/*
 * Runs the app's single web view. On creation it builds AppComponents, publishes them on
 * MainApplication, creates the "main" web view at AppConfig.baseUrl, shows it and starts loading
 * it. Lifecycle events and activity results then go to the registry, and permission results go to
 * the permission checker.
 */
package com.telbero.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telbero.android.lib.config.AppConfig;
import com.telbero.android.lib.controller.activity.WebViewRegistry;
import com.telbero.android.lib.controller.webview.WebViewDependencies;
import com.telbero.android.lib.controller.webview.WebViewManager;
import com.telbero.android.lib.view.custom.SGWebView;

/**
 * The app's one activity: shows the main web view, which opens {@link AppConfig#baseUrl}.
 */
public class MainActivity extends Activity
{
    WebViewManager webViewManager;
    SGWebView      webView;

    private WebViewDependencies dependencies;
    private WebViewRegistry     registry;


    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final AppComponents components = new AppComponents(this);
        // MainApplication.onCreate sets the instance, and Android runs it before any activity is
        // created, so getInstance is not null here.
        MainApplication.getInstance().components = components;
        dependencies = components.webViewDependencies;
        registry = dependencies.webViewRegistry;

        webViewManager = new WebViewManager(this, registry);
        webView = webViewManager.createWebView("main", AppConfig.baseUrl);
        setContentView(webView);
        // Called after setContentView, so the load starts on a view that is already attached.
        webView.webViewLoader.load();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        registry.onResume();
    }

    @Override
    protected void onPause()
    {
        // The registry is paused and destroyed before the super calls, and resumed after
        // super.onResume.
        registry.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        registry.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        registry.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(
        final int requestCode, final String[] permissions, final int[] grantResults
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The checker looks up the callback stored under this request code and hands it the
        // permissions now granted.
        dependencies.permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
