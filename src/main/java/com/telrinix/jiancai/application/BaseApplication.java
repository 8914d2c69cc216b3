package com.telrinix.jiancai.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telrinix.jiancai.utils.BaseAppManager;

/**
 * Base of the application class: keeps the running instance for static access, sets up the
 * image loader, and gives subclasses init, isDebugModel and onDestory hooks.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    double lat;
    double lon;

    /**
     * The running application; null before onCreate.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        if (isDebugModel()) {
            config.writeDebugLogs();
        }
        ImageLoader.getInstance().init(config.build());
        init();
    }

    @Override
    public void onTerminate() {
        onDestory();
        super.onTerminate();
    }

    /**
     * Closes every open screen.
     */
    public void exitApplication() {
        BaseAppManager.getInstance().clear();
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /** Called at the end of onCreate. */
    protected abstract void init();

    /** True to let the libraries write debug logs. */
    protected abstract boolean isDebugModel();

    /** Called when the application terminates. */
    protected abstract void onDestory();
}
