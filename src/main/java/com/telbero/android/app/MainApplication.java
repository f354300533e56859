package com.telbero.android.app;

import android.app.Application;

/**
 * The app, which holds the components of the running activity.
 */
public class MainApplication extends Application
{
    /**
     * Null until onCreate runs.
     */
    private static MainApplication instance;

    /**
     * Replaced by each MainActivity.onCreate.
     */
    public AppComponents components;


    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    public static MainApplication getInstance()
    {
        return instance;
    }
}
