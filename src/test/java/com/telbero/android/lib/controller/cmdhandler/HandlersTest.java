/*
 * The first test builds MainActivity so that the application's components exist, then takes the
 * command handlers from WebViewDependencies, where they are keyed by version string. The 14.0
 * handler must hold the dependency objects themselves, and the 7.0, 8.0, 9.0 and 13.0 handlers
 * must hold the very same instances. The second test calls the static MembersInjector methods with
 * lambda providers on fresh handlers and checks that each one sets only its own field.
 */
package com.telbero.android.lib.controller.cmdhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.telbero.android.app.MainActivity;
import com.telbero.android.app.MainApplication;
import com.telbero.android.lib.controller.cookie.CookieController;
import com.telbero.android.lib.controller.introslider.IntroSliderController;
import com.telbero.android.lib.controller.logger.DebugLogEventFactory;
import com.telbero.android.lib.controller.webview.WebViewDependencies;
import com.telbero.android.lib.controller.webview.pipeline.PipelineController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: the app builds its command handlers through the factories and injectors, with its shared
 * objects.
 */
@RunWith(RobolectricTestRunner.class)
public class HandlersTest
{
    @Test
    public void handlersHoldTheAppsSharedObjects()
    {
        Robolectric.buildActivity(MainActivity.class).setup();
        final WebViewDependencies d = MainApplication.getInstance().components.webViewDependencies;
        final SGCommandHandler_14_0 latest = (SGCommandHandler_14_0) d.commandHandler.handlers.get("14.0");
        // The handler's activityHelper is the dependencies' intentLauncher and its
        // navigationStackController is the apiCallHandler: one instance under two names.
        assertSame(d.intentLauncher, latest.activityHelper);
        assertSame(d.apiCallHandler, latest.navigationStackController);
        assertSame(d.cookieController, latest.cookieController);
        assertNotNull(latest.introSliderController);

        // types and versions are parallel arrays, so index i pairs a version key with the class
        // expected for it.
        final Class<?>[] types = { SGCommandHandler_7_0.class, SGCommandHandler_8_0.class,
            SGCommandHandler_9_0.class, SGCommandHandler_13_0.class };
        final String[] versions = { "7.0", "8.0", "9.0", "13.0" };
        for (int i = 0; i < versions.length; i++) {
            final SGCommandHandler_7_0 handler = d.commandHandler.handlers.get(versions[i]);
            // Comparing getClass exactly makes each version map to its own class, not to a
            // subclass or a parent.
            assertEquals(types[i], handler.getClass());
            assertSame(latest.activityHelper, handler.activityHelper);
            assertSame(latest.crashLogEventFactory, handler.crashLogEventFactory);
            assertSame(latest.keyboardController, handler.keyboardController);
            assertSame(latest.navigationStackController, handler.navigationStackController);
            assertSame(latest.backgroundMenuController, handler.backgroundMenuController);
            assertSame(latest.scannerController, handler.scannerController);
            assertSame(latest.trackingServiceManager, handler.trackingServiceManager);
            // Only handlers that are instances of SGCommandHandler_8_0 have the debug log field,
            // so the check is limited to them; the same holds for the pipeline field below.
            if (handler instanceof SGCommandHandler_8_0) {
                assertSame(latest.debugLogEventFactory, ((SGCommandHandler_8_0) handler).debugLogEventFactory);
            }
            if (handler instanceof SGCommandHandler_9_0) {
                assertSame(latest.pipelineController, ((SGCommandHandler_9_0) handler).pipelineController);
            }
        }
        // assertSame passes when both sides are null, so these checks make sure the shared objects
        // were actually injected.
        assertNotNull(latest.trackingServiceManager);
        assertNotNull(latest.pipelineController);
    }

    @Test
    public void singleFieldInjectorsSetOnlyTheirField()
    {
        final DebugLogEventFactory debugLog = new DebugLogEventFactory();
        final SGCommandHandler_8_0 handler8 = new SGCommandHandler_8_0();
        // Each injector takes a provider and stores the value it returns in one field.
        SGCommandHandler_8_0_MembersInjector.injectDebugLogEventFactory(handler8, () -> debugLog);
        assertSame(debugLog, handler8.debugLogEventFactory);
        // activityHelper stays null, which shows the injector set nothing else.
        assertNull(handler8.activityHelper);

        final PipelineController pipeline = new PipelineController();
        final SGCommandHandler_9_0 handler9 = new SGCommandHandler_9_0();
        SGCommandHandler_9_0_MembersInjector.injectPipelineController(handler9, () -> pipeline);
        assertSame(pipeline, handler9.pipelineController);
        assertNull(handler9.debugLogEventFactory);

        final IntroSliderController introSlider = new IntroSliderController();
        final CookieController cookies = new CookieController();
        final SGCommandHandler_14_0 handler14 = new SGCommandHandler_14_0();
        SGCommandHandler_14_0_MembersInjector.injectIntroSliderController(handler14, () -> introSlider);
        assertSame(introSlider, handler14.introSliderController);
        assertNull(handler14.cookieController);
        // Injecting the cookie controller afterwards leaves the intro slider that was set earlier
        // in place.
        SGCommandHandler_14_0_MembersInjector.injectCookieController(handler14, () -> cookies);
        assertSame(cookies, handler14.cookieController);
        assertSame(introSlider, handler14.introSliderController);
        assertNull(handler14.pipelineController);
    }
}
