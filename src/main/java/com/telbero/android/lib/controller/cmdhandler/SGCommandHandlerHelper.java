package com.telbero.android.lib.controller.cmdhandler;

import com.telbero.android.lib.controller.logger.Logger;
import com.telbero.android.lib.view.custom.SGWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Runs collections of app commands with the command handler of their version.
 */
public final class SGCommandHandlerHelper
{
    private String tag = getClass().getSimpleName();

    /**
     * Holds the caller's map, not a copy.
     */
    final Map<String, SGCommandHandler_7_0> handlers;


    /**
     * @param handlers The command handlers by version, "7.0" to "14.0".
     */
    public SGCommandHandlerHelper(final Map<String, SGCommandHandler_7_0> handlers)
    {
        this.handlers = handlers;
    }

    /**
     * Runs the commands with the handler of version 14.0.
     */
    public void executeCommandCollectionFromString(final SGWebView webView, final String commands)
    {
        // Pages that name no version get the 14.0 handler.
        executeCommandCollectionFromString(webView, commands, "14.0");
    }

    /**
     * Runs the commands, a JSON array of {@code {"name": …, "params": {…}}}, with the handler of
     * the given version: each command calls the handler's public method of its name that takes
     * the web view and the params.
     */
    public void executeCommandCollectionFromString(
        final SGWebView webView, final String commands, final String version
    )
    {
        // For an unknown version nothing is run; the error is only logged.
        final SGCommandHandler_7_0 handler = handlers.get(version);
        if (handler == null) {
            Logger.error(tag, "No command handler for version " + version);
            return;
        }
        try {
            final JSONArray collection = new JSONArray(commands);
            // A malformed entry, such as one without a name, stops the remaining commands, but
            // those before it have already run.
            for (int i = 0; i < collection.length(); i++) {
                final JSONObject command = collection.getJSONObject(i);
                final String name = command.getString("name");
                // Missing params become an empty object, so commands never get null.
                final JSONObject params = command.optJSONObject("params");
                try {
                    // getMethod finds public methods only, inherited ones included, so a later
                    // version also runs every public command of the versions it extends.
                    handler.getClass().getMethod(name, SGWebView.class, JSONObject.class)
                        .invoke(handler, webView, params != null ? params : new JSONObject());
                } catch (NoSuchMethodException e) {
                    // An unknown command is logged and the next one still runs.
                    Logger.error(tag, "Unknown command '" + name + "' for " + handler.getClass().getSimpleName());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Also catches exceptions thrown by the command itself, wrapped in
                    // InvocationTargetException; the next command still runs.
                    Logger.error(tag, "Command '" + name + "' failed: " + e);
                }
            }
        } catch (JSONException e) {
            Logger.error(tag, "Invalid commands '" + commands + "': " + e.getMessage());
        }
    }
}
