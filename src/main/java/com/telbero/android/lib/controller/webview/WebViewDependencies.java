/*
 * Bundles the shared collaborators that each web view's URL client and chrome handler need into
 * one object with public, mutable fields. WebViewManager reads it from the application's
 * components while initializing a web view and hands the fields one by one to the client
 * constructors, so a field left null here reaches those constructors as null.
 */
package com.telbero.android.lib.controller.webview;

import android.content.Context;

import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.activity.WebViewRegistry;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandlerHelper;
import com.telbero.android.lib.controller.cookie.CookieController;
import com.telbero.android.lib.controller.image.ImageFileFactory;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.controller.permission.PermissionChecker;

/**
 * Container for web view dependencies.
 */
public final class WebViewDependencies
{
    /**
     * Passed to the chrome handler, which uses it to reach the package manager when checking
     * whether any app can capture an image.
     */
    public Context                   context;
    public CookieController          cookieController;
    public PermissionChecker         permissionChecker;
    /**
     * Although named for API calls, it is typed as the navigation stack controller; the URL client
     * forwards URLs starting with sgapi to it.
     */
    public NavigationStackController apiCallHandler;
    public SGCommandHandlerHelper    commandHandler;
    public ActivityHelper            intentLauncher;
    public WebViewRegistry           webViewRegistry;
    public ImageFileFactory          imageFileFactory;


    /**
     * Create a new group of web view dependencies.
     *
     * @param context          Application or activity context.
     * @param cookieController CookieController.
     * @param permissionChecker PermissionChecker.
     * @param apiCallHandler   ApiCallHandler.
     * @param commandHandler   CommandHandler.
     * @param intentLauncher   IntentLauncher.
     * @param imageFileFactory ImageFileFactory.
     */
    public WebViewDependencies(
        final Context context, final CookieController cookieController,
        final PermissionChecker permissionChecker, final NavigationStackController apiCallHandler,
        final SGCommandHandlerHelper commandHandler, final ActivityHelper intentLauncher,
        final WebViewRegistry webViewRegistry, final ImageFileFactory imageFileFactory
    )
    {
        // Each argument is stored as given, with no null checks, and because the fields are public
        // they can be replaced after construction.
        this.context = context;
        this.cookieController = cookieController;
        this.permissionChecker = permissionChecker;
        this.apiCallHandler = apiCallHandler;
        this.commandHandler = commandHandler;
        this.intentLauncher = intentLauncher;
        this.webViewRegistry = webViewRegistry;
        this.imageFileFactory = imageFileFactory;
    }
}
