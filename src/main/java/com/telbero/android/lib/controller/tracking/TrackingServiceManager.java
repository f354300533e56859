package com.telbero.android.lib.controller.tracking;

/**
 * Shared controller, made once by the app and injected into the command handlers.
 */
public final class TrackingServiceManager
{
}
