package com.telbero.android.lib.controller.webview.pipeline;

/**
 * Shared controller, made once by the app and injected into the command handlers.
 */
public final class PipelineController
{
}
