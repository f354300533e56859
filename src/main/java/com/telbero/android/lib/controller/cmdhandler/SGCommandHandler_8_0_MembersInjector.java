/*
 * Fills the eight dependency fields of an SGCommandHandler_8_0 from providers stored at
 * construction. These are the seven that SGCommandHandler_7_0 also gets plus a
 * DebugLogEventFactory. create or the constructor takes one provider per dependency, and
 * injectMembers then asks each provider for a value and writes it into the given handler. A
 * separate static method sets only the debug log factory field and needs no injector object at
 * all.
 */
package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.scanner.ScannerController;
import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.tracking.TrackingServiceManager;
import com.telbero.android.lib.controller.crash.factory.CrashLogEventFactory;
import com.telbero.android.lib.controller.logger.DebugLogEventFactory;
import com.telbero.android.lib.controller.keyboard.KeyboardController;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.view.custom.backgroundmenu.controller.BackgroundMenuController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SGCommandHandler_8_0_MembersInjector implements MembersInjector<SGCommandHandler_8_0> {
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<CrashLogEventFactory> crashLogEventFactoryProvider;

    private final Provider<KeyboardController> keyboardControllerProvider;

    private final Provider<NavigationStackController> navigationStackControllerProvider;

    private final Provider<BackgroundMenuController> backgroundMenuControllerProvider;

    private final Provider<ScannerController> scannerControllerProvider;

    private final Provider<TrackingServiceManager> trackingServiceManagerProvider;

    /**
     * Provider for the one dependency this injector sets beyond those of SGCommandHandler_7_0.
     * injectMembers reads it, while the static injectDebugLogEventFactory takes its own provider
     * as an argument instead.
     */
    private final Provider<DebugLogEventFactory> debugLogEventFactoryProvider;

    public SGCommandHandler_8_0_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
            Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<NavigationStackController> navigationStackControllerProvider,
            Provider<BackgroundMenuController> backgroundMenuControllerProvider,
            Provider<ScannerController> scannerControllerProvider,
            Provider<TrackingServiceManager> trackingServiceManagerProvider,
            Provider<DebugLogEventFactory> debugLogEventFactoryProvider) {
        // These asserts only check when Java assertions are enabled. Otherwise a null provider is
        // kept and fails later with a NullPointerException when injectMembers calls get on it.
        assert activityHelperProvider != null;
        this.activityHelperProvider = activityHelperProvider;
        assert crashLogEventFactoryProvider != null;
        this.crashLogEventFactoryProvider = crashLogEventFactoryProvider;
        assert keyboardControllerProvider != null;
        this.keyboardControllerProvider = keyboardControllerProvider;
        assert navigationStackControllerProvider != null;
        this.navigationStackControllerProvider = navigationStackControllerProvider;
        assert backgroundMenuControllerProvider != null;
        this.backgroundMenuControllerProvider = backgroundMenuControllerProvider;
        assert scannerControllerProvider != null;
        this.scannerControllerProvider = scannerControllerProvider;
        assert trackingServiceManagerProvider != null;
        this.trackingServiceManagerProvider = trackingServiceManagerProvider;
        assert debugLogEventFactoryProvider != null;
        this.debugLogEventFactoryProvider = debugLogEventFactoryProvider;
    }

    /**
     * Passes its eight providers unchanged to the constructor, with the debug log provider last,
     * and returns the injector through its interface type.
     */
    public static MembersInjector<SGCommandHandler_8_0> create(Provider<ActivityHelper> activityHelperProvider,
            Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<NavigationStackController> navigationStackControllerProvider,
            Provider<BackgroundMenuController> backgroundMenuControllerProvider,
            Provider<ScannerController> scannerControllerProvider,
            Provider<TrackingServiceManager> trackingServiceManagerProvider,
            Provider<DebugLogEventFactory> debugLogEventFactoryProvider) {
        return new SGCommandHandler_8_0_MembersInjector(activityHelperProvider,
                crashLogEventFactoryProvider,
                keyboardControllerProvider,
                navigationStackControllerProvider,
                backgroundMenuControllerProvider,
                scannerControllerProvider,
                trackingServiceManagerProvider,
                debugLogEventFactoryProvider);
    }

    @Override
    public final void injectMembers(SGCommandHandler_8_0 instance) {
        // A null handler is turned away before any provider is asked for a value, so no provider
        // is consulted for a call that cannot succeed.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignments run in this order. If a provider throws partway through, the earlier
        // fields stay written and the later ones, including debugLogEventFactory, keep their old
        // values.
        instance.activityHelper = activityHelperProvider.get();
        instance.crashLogEventFactory = crashLogEventFactoryProvider.get();
        instance.keyboardController = keyboardControllerProvider.get();
        instance.navigationStackController = navigationStackControllerProvider.get();
        instance.backgroundMenuController = backgroundMenuControllerProvider.get();
        instance.scannerController = scannerControllerProvider.get();
        instance.trackingServiceManager = trackingServiceManagerProvider.get();
        instance.debugLogEventFactory = debugLogEventFactoryProvider.get();
    }

    /**
     * Sets only debugLogEventFactory and reads the provider once per call. It has no null check,
     * so a null handler or provider ends in a NullPointerException on the assignment, and the
     * other seven fields are never touched.
     */
    public static void injectDebugLogEventFactory(SGCommandHandler_8_0 instance,
            Provider<DebugLogEventFactory> debugLogEventFactoryProvider) {
        instance.debugLogEventFactory = debugLogEventFactoryProvider.get();
    }
}
