/*
 * Fills the nine dependency fields of an SGCommandHandler_9_0 from providers stored at
 * construction. These are the eight that SGCommandHandler_8_0 gets plus a PipelineController.
 * create or the constructor takes one provider per dependency. injectMembers then asks every
 * provider for a value and writes each result into the handler passed to it. A separate static
 * method sets just the pipeline controller field from a provider the caller supplies.
 */
package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.scanner.ScannerController;
import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.tracking.TrackingServiceManager;
import com.telbero.android.lib.controller.crash.factory.CrashLogEventFactory;
import com.telbero.android.lib.controller.logger.DebugLogEventFactory;
import com.telbero.android.lib.controller.keyboard.KeyboardController;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.controller.webview.pipeline.PipelineController;
import com.telbero.android.lib.view.custom.backgroundmenu.controller.BackgroundMenuController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SGCommandHandler_9_0_MembersInjector implements MembersInjector<SGCommandHandler_9_0> {
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<CrashLogEventFactory> crashLogEventFactoryProvider;

    private final Provider<KeyboardController> keyboardControllerProvider;

    private final Provider<NavigationStackController> navigationStackControllerProvider;

    private final Provider<BackgroundMenuController> backgroundMenuControllerProvider;

    private final Provider<ScannerController> scannerControllerProvider;

    private final Provider<TrackingServiceManager> trackingServiceManagerProvider;

    /**
     * Same role as in the SGCommandHandler_8_0 injector, but this class has no static method for
     * setting this field alone.
     */
    private final Provider<DebugLogEventFactory> debugLogEventFactoryProvider;

    /**
     * Provider for the dependency this injector adds beyond those of SGCommandHandler_8_0. It is
     * read only inside injectMembers, because the static injectPipelineController takes its
     * provider as an argument.
     */
    private final Provider<PipelineController> pipelineControllerProvider;

    public SGCommandHandler_9_0_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
            Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<NavigationStackController> navigationStackControllerProvider,
            Provider<BackgroundMenuController> backgroundMenuControllerProvider,
            Provider<ScannerController> scannerControllerProvider,
            Provider<TrackingServiceManager> trackingServiceManagerProvider,
            Provider<DebugLogEventFactory> debugLogEventFactoryProvider,
            Provider<PipelineController> pipelineControllerProvider) {
        // Each assert guards one provider but only when Java assertions are enabled. Without them
        // a null provider is stored and causes a NullPointerException later, when injectMembers
        // calls get on it.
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
        assert pipelineControllerProvider != null;
        this.pipelineControllerProvider = pipelineControllerProvider;
    }

    /**
     * Forwards all nine providers, in declaration order with the pipeline provider last, to the
     * constructor and exposes the result only through the MembersInjector interface.
     */
    public static MembersInjector<SGCommandHandler_9_0> create(Provider<ActivityHelper> activityHelperProvider,
            Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
            Provider<KeyboardController> keyboardControllerProvider,
            Provider<NavigationStackController> navigationStackControllerProvider,
            Provider<BackgroundMenuController> backgroundMenuControllerProvider,
            Provider<ScannerController> scannerControllerProvider,
            Provider<TrackingServiceManager> trackingServiceManagerProvider,
            Provider<DebugLogEventFactory> debugLogEventFactoryProvider,
            Provider<PipelineController> pipelineControllerProvider) {
        return new SGCommandHandler_9_0_MembersInjector(activityHelperProvider,
                crashLogEventFactoryProvider,
                keyboardControllerProvider,
                navigationStackControllerProvider,
                backgroundMenuControllerProvider,
                scannerControllerProvider,
                trackingServiceManagerProvider,
                debugLogEventFactoryProvider,
                pipelineControllerProvider);
    }

    @Override
    public final void injectMembers(SGCommandHandler_9_0 instance) {
        // Rejecting a null handler here, with a clear message, keeps any provider from being asked
        // for a value that could not be stored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in this sequence. If one provider's get throws, the fields before it
        // hold their new values and those after it, ending with pipelineController, are left
        // unchanged. The writes need these fields to be reachable from this package.
        instance.activityHelper = activityHelperProvider.get();
        instance.crashLogEventFactory = crashLogEventFactoryProvider.get();
        instance.keyboardController = keyboardControllerProvider.get();
        instance.navigationStackController = navigationStackControllerProvider.get();
        instance.backgroundMenuController = backgroundMenuControllerProvider.get();
        instance.scannerController = scannerControllerProvider.get();
        instance.trackingServiceManager = trackingServiceManagerProvider.get();
        instance.debugLogEventFactory = debugLogEventFactoryProvider.get();
        instance.pipelineController = pipelineControllerProvider.get();
    }

    /**
     * Sets pipelineController alone, calling get on the given provider once. Nothing checks for
     * null, so a null handler or provider raises a NullPointerException, and the other eight
     * fields are not touched.
     */
    public static void injectPipelineController(SGCommandHandler_9_0 instance,
            Provider<PipelineController> pipelineControllerProvider) {
        instance.pipelineController = pipelineControllerProvider.get();
    }
}
