package com.telbero.android.lib.controller.logger;

import android.util.Log;

/**
 * Writes the app's messages to the Android log.
 */
public final class Logger
{
    public static void verbose(final String tag, final String message)
    {
        Log.v(tag, message);
    }

    public static void debug(final String tag, final String message)
    {
        Log.d(tag, message);
    }

    public static void info(final String tag, final String message)
    {
        Log.i(tag, message);
    }

    public static void warn(final String tag, final String message)
    {
        Log.w(tag, message);
    }

    public static void error(final String tag, final String message)
    {
        Log.e(tag, message);
    }

    /**
     * Logs at verbose level, only when the given flag is set.
     */
    public static void verboseFlagged(final String tag, final String message, final boolean flag)
    {
        // The caller builds the message even when the flag is off.
        if (flag) {
            verbose(tag, message);
        }
    }
}
