package com.telbero.android.lib.controller.introslider;

/**
 * Shared controller, made once by the app and injected into the command handlers.
 */
public final class IntroSliderController
{
}
