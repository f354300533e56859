/*
 * Fills the seven dependency fields of an SGCommandHandler_7_0 from providers handed over once,
 * through create or the constructor. A caller later passes an already constructed handler to
 * injectMembers. Each call asks every provider for a value and writes it straight into the
 * handler's fields. The injector holds nothing per handler, so one injector can serve any number
 * of handlers.
 */
package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.scanner.ScannerController;
import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.tracking.TrackingServiceManager;
import com.telbero.android.lib.controller.crash.factory.CrashLogEventFactory;
import com.telbero.android.lib.controller.keyboard.KeyboardController;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.view.custom.backgroundmenu.controller.BackgroundMenuController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SGCommandHandler_7_0_MembersInjector implements MembersInjector<SGCommandHandler_7_0> {
    /**
     * Every provider field is final, set only in the constructor, and read by injectMembers on
     * each call.
     */
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<CrashLogEventFactory> crashLogEventFactoryProvider;

    private final Provider<KeyboardController> keyboardControllerProvider;

    private final Provider<NavigationStackController> navigationStackControllerProvider;

    private final Provider<BackgroundMenuController> backgroundMenuControllerProvider;

    private final Provider<ScannerController> scannerControllerProvider;

    private final Provider<TrackingServiceManager> trackingServiceManagerProvider;

    public SGCommandHandler_7_0_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
            Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<NavigationStackController> navigationStackControllerProvider,
            Provider<BackgroundMenuController> backgroundMenuControllerProvider,
            Provider<ScannerController> scannerControllerProvider,
            Provider<TrackingServiceManager> trackingServiceManagerProvider) {
        // The assert checks run only when Java assertions are enabled. With them off, a null
        // provider is stored without complaint, and the fault appears later as a
        // NullPointerException inside injectMembers.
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
    }

    /**
     * Forwards its arguments, in the same order, to the constructor and hands the result back
     * through the MembersInjector interface.
     */
    public static MembersInjector<SGCommandHandler_7_0> create(Provider<ActivityHelper> activityHelperProvider,
            Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<NavigationStackController> navigationStackControllerProvider,
            Provider<BackgroundMenuController> backgroundMenuControllerProvider,
            Provider<ScannerController> scannerControllerProvider,
            Provider<TrackingServiceManager> trackingServiceManagerProvider) {
        return new SGCommandHandler_7_0_MembersInjector(activityHelperProvider,
                crashLogEventFactoryProvider,
                keyboardControllerProvider,
                navigationStackControllerProvider,
                backgroundMenuControllerProvider,
                scannerControllerProvider,
                trackingServiceManagerProvider);
    }

    @Override
    public final void injectMembers(SGCommandHandler_7_0 instance) {
        // A null handler is rejected at once with an explicit message, before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are filled in this fixed order. If a provider's get throws, the fields
        // already written keep their new values and the rest stay as they were. The direct writes
        // need these handler fields to be visible from this package.
        instance.activityHelper = activityHelperProvider.get();
        instance.crashLogEventFactory = crashLogEventFactoryProvider.get();
        instance.keyboardController = keyboardControllerProvider.get();
        instance.navigationStackController = navigationStackControllerProvider.get();
        instance.backgroundMenuController = backgroundMenuControllerProvider.get();
        instance.scannerController = scannerControllerProvider.get();
        instance.trackingServiceManager = trackingServiceManagerProvider.get();
    }
}
