package com.telbero.android.lib.controller.cmdhandler;

/**
 * Handles the app commands of version 13.0.
 */
public class SGCommandHandler_13_0 extends SGCommandHandler_9_0
{
}
