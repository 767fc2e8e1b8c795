package com.pelvatix.mendianbao.v2.app;

import android.app.Application;
import android.content.Context;

/**
 * The process-wide holder: application context and the set-up nothing else does at start.
 */
public class App extends Application {

    private static App sInstance;

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
