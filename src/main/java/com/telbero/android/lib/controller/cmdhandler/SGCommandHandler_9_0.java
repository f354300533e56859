package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.webview.pipeline.PipelineController;

/**
 * Handles the app commands of version 9.0.
 */
public class SGCommandHandler_9_0 extends SGCommandHandler_8_0
{
    /**
     * Added in 9.0; 7.0 and 8.0 handlers lack it.
     */
    PipelineController pipelineController;
}
