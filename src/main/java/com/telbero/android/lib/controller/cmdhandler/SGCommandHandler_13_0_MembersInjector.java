/*
 * Fills the nine injectable fields of an SGCommandHandler_13_0 from Dagger providers. The
 * constructor or the static create method captures one javax.inject Provider per dependency.
 * Later, injectMembers pulls a value from each provider and writes it straight into the handler's
 * fields, so those fields cannot be private. The injector keeps only the providers and no record
 * of the handlers it has filled, so one injector can serve many handlers.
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

public final class SGCommandHandler_13_0_MembersInjector implements MembersInjector<SGCommandHandler_13_0> {
  /**
   * Each provider is final and set once in the constructor. injectMembers calls get() on it for
   * every handler it fills, so whether handlers share an object depends on how the binding behind
   * the provider is scoped.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<CrashLogEventFactory> crashLogEventFactoryProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<NavigationStackController> navigationStackControllerProvider;

  private final Provider<BackgroundMenuController> backgroundMenuControllerProvider;

  private final Provider<ScannerController> scannerControllerProvider;

  private final Provider<TrackingServiceManager> trackingServiceManagerProvider;

  private final Provider<DebugLogEventFactory> debugLogEventFactoryProvider;

  private final Provider<PipelineController> pipelineControllerProvider;

  public SGCommandHandler_13_0_MembersInjector(final Provider<ActivityHelper> activityHelperProvider,
      final Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
      final Provider<KeyboardController> keyboardControllerProvider,
      final Provider<NavigationStackController> navigationStackControllerProvider,
      final Provider<BackgroundMenuController> backgroundMenuControllerProvider,
      final Provider<ScannerController> scannerControllerProvider,
      final Provider<TrackingServiceManager> trackingServiceManagerProvider,
      final Provider<DebugLogEventFactory> debugLogEventFactoryProvider,
      final Provider<PipelineController> pipelineControllerProvider) {  
    // The asserts only run when the JVM has assertions enabled. Without them, a null provider is
    // stored here and the failure appears later as a NullPointerException at the matching get()
    // call in injectMembers.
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
   * Static entry point that does the same as the constructor. It returns the MembersInjector
   * interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<SGCommandHandler_13_0> create(
      final Provider<ActivityHelper> activityHelperProvider,
      final Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
      final Provider<KeyboardController> keyboardControllerProvider,
      final Provider<NavigationStackController> navigationStackControllerProvider,
      final Provider<BackgroundMenuController> backgroundMenuControllerProvider,
      final Provider<ScannerController> scannerControllerProvider,
      final Provider<TrackingServiceManager> trackingServiceManagerProvider,
      final Provider<DebugLogEventFactory> debugLogEventFactoryProvider,
      final Provider<PipelineController> pipelineControllerProvider) {  
    return new SGCommandHandler_13_0_MembersInjector(activityHelperProvider, crashLogEventFactoryProvider, keyboardControllerProvider, navigationStackControllerProvider, backgroundMenuControllerProvider, scannerControllerProvider, trackingServiceManagerProvider, debugLogEventFactoryProvider, pipelineControllerProvider);
  }

  @Override
  public final void injectMembers(final SGCommandHandler_13_0 instance) {
    // A null handler is rejected before any provider is touched, so no get() call runs and no
    // dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else  {
      // Fields are filled in this fixed order. If one get() throws, the fields above it are
      // already set on the handler, and those below it keep their previous values, which are null
      // on a freshly constructed handler.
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
  }
}
