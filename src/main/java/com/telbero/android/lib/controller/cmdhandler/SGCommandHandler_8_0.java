package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.logger.DebugLogEventFactory;

/**
 * Handles the app commands of version 8.0.
 */
public class SGCommandHandler_8_0 extends SGCommandHandler_7_0
{
    /**
     * Added in 8.0; 7.0 handlers lack it.
     */
    DebugLogEventFactory debugLogEventFactory;
}
