/*
 * Fills the eleven injectable fields of an SGCommandHandler_14_0 from Dagger providers. The
 * constructor or the static create method captures one Provider per dependency. Later,
 * injectMembers pulls a value from each provider and writes it directly into the handler, so those
 * fields cannot be private. It covers the same nine dependencies as the 13_0 injector, plus an
 * intro-slider controller and a cookie controller. Two static methods can set just those two extra
 * fields on an existing handler without touching the rest.
 */
package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.scanner.ScannerController;
import com.telbero.android.lib.controller.activity.ActivityHelper;
import com.telbero.android.lib.controller.tracking.TrackingServiceManager;
import com.telbero.android.lib.controller.cookie.CookieController;
import com.telbero.android.lib.controller.crash.factory.CrashLogEventFactory;
import com.telbero.android.lib.controller.logger.DebugLogEventFactory;
import com.telbero.android.lib.controller.introslider.IntroSliderController;
import com.telbero.android.lib.controller.keyboard.KeyboardController;
import com.telbero.android.lib.controller.navigation.NavigationStackController;
import com.telbero.android.lib.controller.webview.pipeline.PipelineController;
import com.telbero.android.lib.view.custom.backgroundmenu.controller.BackgroundMenuController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SGCommandHandler_14_0_MembersInjector implements MembersInjector<SGCommandHandler_14_0> {
  /**
   * Each provider is final and assigned once in the constructor. injectMembers calls get() on it
   * for every handler, so whether handlers share one object depends on the scope of the binding
   * behind the provider.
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

  /**
   * These two providers come after pipelineControllerProvider in both the constructor and create.
   * The first nine argument positions therefore line up with those of the 13_0 injector.
   */
  private final Provider<IntroSliderController> introSliderControllerProvider;

  private final Provider<CookieController> cookieControllerProvider;

  public SGCommandHandler_14_0_MembersInjector(final Provider<ActivityHelper> activityHelperProvider,
      final Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
      final Provider<KeyboardController> keyboardControllerProvider,
      final Provider<NavigationStackController> navigationStackControllerProvider,
      final Provider<BackgroundMenuController> backgroundMenuControllerProvider,
      final Provider<ScannerController> scannerControllerProvider,
      final Provider<TrackingServiceManager> trackingServiceManagerProvider,
      final Provider<DebugLogEventFactory> debugLogEventFactoryProvider,
      final Provider<PipelineController> pipelineControllerProvider,
      final Provider<IntroSliderController> introSliderControllerProvider,
      final Provider<CookieController> cookieControllerProvider) {  
    // The asserts only check when assertions are enabled in the JVM. Otherwise a null provider is
    // kept and surfaces later as a NullPointerException at its get() call in injectMembers or in
    // one of the static inject methods.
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
    assert introSliderControllerProvider != null;
    this.introSliderControllerProvider = introSliderControllerProvider;
    assert cookieControllerProvider != null;
    this.cookieControllerProvider = cookieControllerProvider;
  }

  /**
   * Static entry point that does the same as the constructor, returning the MembersInjector
   * interface so callers need not name this class.
   */
  public static MembersInjector<SGCommandHandler_14_0> create(
      final Provider<ActivityHelper> activityHelperProvider,
      final Provider<CrashLogEventFactory> crashLogEventFactoryProvider,
      final Provider<KeyboardController> keyboardControllerProvider,
      final Provider<NavigationStackController> navigationStackControllerProvider,
      final Provider<BackgroundMenuController> backgroundMenuControllerProvider,
      final Provider<ScannerController> scannerControllerProvider,
      final Provider<TrackingServiceManager> trackingServiceManagerProvider,
      final Provider<DebugLogEventFactory> debugLogEventFactoryProvider,
      final Provider<PipelineController> pipelineControllerProvider,
      final Provider<IntroSliderController> introSliderControllerProvider,
      final Provider<CookieController> cookieControllerProvider) {  
    return new SGCommandHandler_14_0_MembersInjector(activityHelperProvider, crashLogEventFactoryProvider, keyboardControllerProvider, navigationStackControllerProvider, backgroundMenuControllerProvider, scannerControllerProvider, trackingServiceManagerProvider, debugLogEventFactoryProvider, pipelineControllerProvider, introSliderControllerProvider, cookieControllerProvider);
  }

  @Override
  public final void injectMembers(final SGCommandHandler_14_0 instance) {
    // A null handler is rejected up front, before any provider is asked for a value, so nothing is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else  {
      // Fields are assigned in this fixed order. If a get() throws partway, the fields above it
      // stay set and those below keep their prior values, null on a new handler.
      instance.activityHelper = activityHelperProvider.get();
      instance.crashLogEventFactory = crashLogEventFactoryProvider.get();
      instance.keyboardController = keyboardControllerProvider.get();
      instance.navigationStackController = navigationStackControllerProvider.get();
      instance.backgroundMenuController = backgroundMenuControllerProvider.get();
      instance.scannerController = scannerControllerProvider.get();
      instance.trackingServiceManager = trackingServiceManagerProvider.get();
      instance.debugLogEventFactory = debugLogEventFactoryProvider.get();
      instance.pipelineController = pipelineControllerProvider.get();
      instance.introSliderController = introSliderControllerProvider.get();
      instance.cookieController = cookieControllerProvider.get();
    }
  }

  /**
   * Sets only introSliderController and leaves every other field as it is. It has no null check of
   * its own, so a null instance or provider raises a NullPointerException here.
   */
  public static void injectIntroSliderController(final SGCommandHandler_14_0 instance,
      final Provider<IntroSliderController> introSliderControllerProvider) {
    instance.introSliderController = introSliderControllerProvider.get();
  }

  /**
   * Works like injectIntroSliderController but for cookieController. Each call invokes get()
   * again, so calling it after injectMembers replaces the value injectMembers stored.
   */
  public static void injectCookieController(final SGCommandHandler_14_0 instance,
      final Provider<CookieController> cookieControllerProvider) {
    instance.cookieController = cookieControllerProvider.get();
  }
}
