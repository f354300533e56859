package com.telbero.android.lib.view.custom.backgroundmenu.controller;

/**
 * Shared controller, made once by the app and injected into the command handlers.
 */
public final class BackgroundMenuController
{
}
