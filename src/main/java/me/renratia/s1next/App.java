/*
 * Sets up app-wide state in onCreate: the static instance behind get(), the RxJava error hook, and
 * the component. Both get() and getComponent() return null until onCreate has run.
 */
package me.renratia.s1next;

import android.app.Application;

import io.reactivex.plugins.RxJavaPlugins;
import me.renratia.s1next.view.activity.ErrorLogConsumer;

/**
 * The application: it builds the one app-wide component, and logs the errors that no subscriber
 * can take any more.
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
        RxJavaPlugins.setErrorHandler(ErrorLogConsumer.getInstance());
        component = new AppComponent(this);
    }

    public AppComponent getComponent() {
        return component;
    }
}
