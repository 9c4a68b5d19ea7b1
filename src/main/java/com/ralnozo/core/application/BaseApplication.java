package com.ralnozo.core.application;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application. It keeps the application context for the static helpers of this
 * library, which read it through getContext().
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * Set while the remote control holds the device over MQTT; the players clear it when they
     * next start playback, and skip that start.
     */
    public static boolean isMqttLinke = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before subclasses run their own onCreate, which call super first.
        context = getApplicationContext();
    }

    /**
     * Null until onCreate of the Application has run.
     */
    public static Context getContext() {
        return context;
    }
}
