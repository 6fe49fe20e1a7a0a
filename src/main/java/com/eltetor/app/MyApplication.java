/*
 * Starts the app's dependency graph and its activity bookkeeping. attachBaseContext and onCreate
 * forward to AppLifecyclesImpl. onCreate also builds the AppComponent with a server-time hook and
 * registers ActivityTracker with that component's AppManager. keepServerTime copies each JSON
 * answer's t field into UserData and leaves the body unread for the caller.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import com.eltetor.app.entity.UserData;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.delegate.AppLifecycles;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.component.AppComponentImpl;
import com.eltetor.mvp.integration.AppManager;

/**
 * The app's Application. It builds the AppComponent, keeps the AppManager's activity list up to
 * date and runs AppLifecyclesImpl. The static fields are shared screen facts and state that
 * screens read and write.
 */
public class MyApplication extends Application implements App {
    /** Screen size in pixels; 0 until a start screen measures it. */
    public static int windowWidth;
    public static int windowHeight;
    public static int statusBarHeight;
    /** The order being paid, kept for the payment result screen. */
    public static String orderno;
    /** This Application, set in onCreate. */
    public static Context mContext;

    /**
     * Created with the object rather than in onCreate, because attachBaseContext runs before
     * onCreate and already calls it.
     */
    private final AppLifecycles mAppLifecycles = new AppLifecyclesImpl();
    private AppComponent mAppComponent;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mAppLifecycles.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContext is non-null for everything onCreate starts below.
        mContext = this;
        // keepServerTime is passed as a method reference whose shape matches OkHttp's Interceptor.
        mAppComponent = new AppComponentImpl(this, MyApplication::keepServerTime);
        // Registered before any activity is created, so every activity reaches the AppManager.
        registerActivityLifecycleCallbacks(new ActivityTracker(mAppComponent.appManager()));
        mAppLifecycles.onCreate(this);
    }

    /**
     * Every answer of the server carries its time t (in seconds); UserData keeps the latest, which
     * screens show as the last refresh time and the SMS requests send back.
     */
    private static Response keepServerTime(Interceptor.Chain chain) throws IOException {
        // An IOException from the call itself or from peekBody is not caught here and propagates
        // to the caller.
        Response response = chain.proceed(chain.request());
        try {
            // peekBody copies at most 1 << 20 (1,048,576) bytes and leaves the real body unread. A
            // longer answer is cut short and fails to parse, so it lands in the catch. So does a
            // body that is not a JSON object, or a t that cannot be read as a long.
            JsonElement t = new JsonParser().parse(response.peekBody(1 << 20).string()).getAsJsonObject().get("t");
            if (t != null && !t.isJsonNull()) {
                // For {"t":1500}, setT receives 1500. An answer with no t, or with t null, leaves
                // the stored value as it was.
                UserData.getInstance().setT(t.getAsLong());
            }
        } catch (RuntimeException notAnEnvelope) {
            // Files and other answers that are not a JSON object carry no time.
        }
        return response;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppLifecycles.onTerminate(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Adds each activity to the AppManager when created and removes it when destroyed. Once an
     * activity has its content, a toolbar back button (R.id.toolbar_title_goback) that nothing
     * else handles acts as the back key.
     */
    private static final class ActivityTracker implements ActivityLifecycleCallbacks {
        private final AppManager mAppManager;

        ActivityTracker(AppManager appManager) {
            this.mAppManager = appManager;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mAppManager.addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Looked up on start rather than on create, because the created callback fires inside
            // super.onCreate, usually before setContentView has added the toolbar.
            View back = activity.findViewById(R.id.toolbar_title_goback);
            // The listener check keeps a screen's own back handling and stops a restart from
            // wiring the button again.
            if (back != null && !back.hasOnClickListeners()) {
                back.setOnClickListener(v -> activity.onBackPressed());
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mAppManager.removeActivity(activity);
        }
    }
}
