/*
 * Base of the handler chain 7.0 → 8.0 → 9.0 → 13.0 → 14.0. Its package-private fields hold shared
 * controllers injected by AppComponents. SGCommandHandlerHelper finds commands by reflection, as
 * public methods that take an SGWebView and a JSONObject.
 */
package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.crash.factory.CrashLogEventFactory;
import com.telbero.android.lib.controller.keyboard.KeyboardController;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.controller.scanner.ScannerController;
import com.telbero.android.lib.controller.tracking.TrackingServiceManager;
import com.telbero.android.lib.view.custom.backgroundmenu.controller.BackgroundMenuController;

/**
 * Handles the app commands of version 7.0.
 */
public class SGCommandHandler_7_0
{
    /**
     * Package-private so the injectors in this package can set them; until injection runs, each
     * field is null.
     */
    ActivityHelper            activityHelper;
    CrashLogEventFactory      crashLogEventFactory;
    KeyboardController        keyboardController;
    NavigationStackController navigationStackController;
    BackgroundMenuController  backgroundMenuController;
    ScannerController         scannerController;
    TrackingServiceManager    trackingServiceManager;
}
