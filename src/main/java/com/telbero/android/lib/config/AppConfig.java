package com.telbero.android.lib.config;

/**
 * Global settings of the app.
 */
public final class AppConfig
{
    /**
     * The address the app opens, and against which {@code sgapi} calls are resolved.
     */
    public static String baseUrl = "http://localhost:8080/";

    /**
     * Flag indicating that web views load every resource from the network.
     */
    public static boolean ignoreCache = false;

    /**
     * Flag indicating that the web views' console messages are logged.
     */
    public static boolean consoleLogEnabled = false;

    /**
     * The user agent of the web views, set when a web view is initialized.
     */
    public static String userAgent;
}
