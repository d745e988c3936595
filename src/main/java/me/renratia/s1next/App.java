package me.renratia.s1next;

import android.app.Application;

/**
 * The application: it builds the one app-wide component.
 */
public final class App extends Application {
    private static App app;
    private AppComponent component;

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        component = new AppComponent(this);
    }

    public AppComponent getComponent() {
        return component;
    }
}
