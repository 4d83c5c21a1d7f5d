/*
 * Holds the application context in a static field for code that has no context of its own, and
 * sets up Logger and xUtils once at process start.
 */
package com.zaltaza.wisdom.app;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.xutils.x;

/**
 * The app's Application; holds the application context for code without one of its own.
 */
public class BaseApplication extends Application {

    /**
     * This is null until onCreate runs, so getContext returns null before then.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Logger prints nothing until an adapter is added.
        Logger.addLogAdapter(new AndroidLogAdapter());
        // xUtils needs the application before x.http() and x.getDb().
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
