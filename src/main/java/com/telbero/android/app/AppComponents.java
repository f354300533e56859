/*
 * Builds one instance of each shared controller for an activity and wires them into command
 * handlers for versions 7.0, 8.0, 9.0, 13.0 and 14.0, stored by version string. The handler map is
 * wrapped in an SGCommandHandlerHelper and handed, with the registry, cookie controller,
 * permission checker and other shared objects, to WebViewDependencies, the one result callers
 * read. Every supplier lambda returns the same captured local, so all handlers reach the same
 * controller objects. Each later version takes a longer supplier list that begins with the earlier
 * version's suppliers in the same order.
 */
package com.telbero.android.app;

import android.app.Activity;

import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.activity.WebViewRegistry;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandlerHelper;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_13_0;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_13_0_MembersInjector;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_14_0_Factory;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_14_0_MembersInjector;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_7_0;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_7_0_MembersInjector;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_8_0_Factory;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_8_0_MembersInjector;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_9_0_Factory;
import com.telbero.android.lib.controller.cmdhandler.SGCommandHandler_9_0_MembersInjector;
import com.telbero.android.lib.controller.cookie.CookieController;
import com.telbero.android.lib.controller.crash.factory.CrashLogEventFactory;
import com.telbero.android.lib.controller.image.ImageFileFactory;
import com.telbero.android.lib.controller.introslider.IntroSliderController;
import com.telbero.android.lib.controller.keyboard.KeyboardController;
import com.telbero.android.lib.controller.logger.DebugLogEventFactory;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.controller.permission.PermissionChecker;
import com.telbero.android.lib.controller.scanner.ScannerController;
import com.telbero.android.lib.controller.tracking.TrackingServiceManager;
import com.telbero.android.lib.controller.webview.WebViewDependencies;
import com.telbero.android.lib.controller.webview.pipeline.PipelineController;
import com.telbero.android.lib.view.custom.backgroundmenu.controller.BackgroundMenuController;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the app's shared objects once and the command handlers that use them.
 */
public final class AppComponents
{
    /**
     * Assigned once at the end of the constructor; MainActivity reads it right after construction.
     */
    public final WebViewDependencies webViewDependencies;


    /**
     * @param activity The currently running activity.
     */
    public AppComponents(final Activity activity)
    {
        // Created first because ActivityHelper needs it: listeners for results of intents started
        // through the helper are kept in this registry, which is also passed into
        // WebViewDependencies.
        final WebViewRegistry registry = new WebViewRegistry();
        final ActivityHelper activityHelper = new ActivityHelper(activity, registry);
        // Bound to the activity, as are the image factory and activity helper, so these are valid
        // only for that activity's life.
        final PermissionChecker permissionChecker = new PermissionChecker(activity);
        final CookieController cookieController = new CookieController();
        final NavigationStackController navigation = new NavigationStackController();
        final ImageFileFactory imageFileFactory = new ImageFileFactory(activity);
        final CrashLogEventFactory crashLog = new CrashLogEventFactory();
        final KeyboardController keyboard = new KeyboardController();
        final BackgroundMenuController backgroundMenu = new BackgroundMenuController();
        final ScannerController scanner = new ScannerController();
        final TrackingServiceManager tracking = new TrackingServiceManager();
        final DebugLogEventFactory debugLog = new DebugLogEventFactory();
        final PipelineController pipeline = new PipelineController();
        final IntroSliderController introSlider = new IntroSliderController();

        // Keys are the version strings that SGCommandHandlerHelper looks up, with "14.0" as its
        // default; a version missing here makes the helper log an error and run no command. The
        // value type is the 7.0 class, so every handler must extend it.
        final Map<String, SGCommandHandler_7_0> handlers = new HashMap<>();

        // Built directly and then filled by the members injector, unlike 8.0, 9.0 and 14.0, which
        // come from their factory's get().
        final SGCommandHandler_7_0 handler7 = new SGCommandHandler_7_0();
        // Takes seven suppliers, one for each field that SGCommandHandler_7_0 declares.
        SGCommandHandler_7_0_MembersInjector.create(() -> activityHelper, () -> crashLog,
            () -> keyboard, () -> navigation, () -> backgroundMenu, () -> scanner, () -> tracking
        ).injectMembers(handler7);
        handlers.put("7.0", handler7);

        // Adds the debug log factory as the eighth supplier, matching the one field that 8.0 adds.
        handlers.put("8.0", SGCommandHandler_8_0_Factory.create(SGCommandHandler_8_0_MembersInjector.create(
            () -> activityHelper, () -> crashLog, () -> keyboard, () -> navigation,
            () -> backgroundMenu, () -> scanner, () -> tracking, () -> debugLog
        )).get());

        // Adds the pipeline controller as the ninth supplier, matching the field that 9.0 adds.
        handlers.put("9.0", SGCommandHandler_9_0_Factory.create(SGCommandHandler_9_0_MembersInjector.create(
            () -> activityHelper, () -> crashLog, () -> keyboard, () -> navigation,
            () -> backgroundMenu, () -> scanner, () -> tracking, () -> debugLog, () -> pipeline
        )).get());

        // 13.0 adds no fields to 9.0, so it gets the same nine suppliers in the same order.
        final SGCommandHandler_13_0 handler13 = new SGCommandHandler_13_0();
        SGCommandHandler_13_0_MembersInjector.create(() -> activityHelper, () -> crashLog,
            () -> keyboard, () -> navigation, () -> backgroundMenu, () -> scanner, () -> tracking,
            () -> debugLog, () -> pipeline
        ).injectMembers(handler13);
        handlers.put("13.0", handler13);

        // Adds the intro slider and the cookie controller; that cookie controller is the same
        // object given to WebViewDependencies below.
        handlers.put("14.0", SGCommandHandler_14_0_Factory.create(SGCommandHandler_14_0_MembersInjector.create(
            () -> activityHelper, () -> crashLog, () -> keyboard, () -> navigation,
            () -> backgroundMenu, () -> scanner, () -> tracking, () -> debugLog, () -> pipeline,
            () -> introSlider, () -> cookieController
        )).get());

        // Created after all five puts, and the helper keeps this map itself, so it sees every
        // handler.
        webViewDependencies = new WebViewDependencies(activity, cookieController, permissionChecker,
            navigation, new SGCommandHandlerHelper(handlers), activityHelper, registry, imageFileFactory
        );
    }
}
