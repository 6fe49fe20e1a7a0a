/*
 * Keeps the live activities in the order they were added and starts new screens from the newest of
 * them. Each AppManager built becomes what getAppManager returns, so static callers such as
 * MvpUtils.startActivity need one to exist first. addActivity and removeActivity must bracket
 * every activity's life so that startActivity picks a live activity.
 */
package com.eltetor.mvp.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, oldest first. The Application adds each activity when it
 * is created and removes it when it is destroyed.
 */
public class AppManager {
    private static AppManager sAppManager;

    private final Application mApplication;
    /**
     * Order follows the addActivity calls. add does not check for duplicates, and remove drops
     * only the first equal entry.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    private HandleListener mHandleListener;

    public AppManager(Application application) {
        this.mApplication = application;
        // The last instance built replaces any earlier one as the shared instance.
        sAppManager = this;
    }

    /**
     * The instance the Application made, for code that has no Context at hand.
     */
    public static AppManager getAppManager() {
        // Null until the constructor has run once.
        return sAppManager;
    }

    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    /**
     * The live list, oldest activity at index 0.
     */
    public List<Activity> getActivityList() {
        // This is the list itself, not a copy, so a caller's changes alter what startActivity
        // sees.
        return mActivityList;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Starts from the newest live activity, or from the Application in a new task when none is
     * alive.
     */
    public void startActivity(Intent intent) {
        if (mActivityList.isEmpty()) {
            // A start from the Application context is outside any task, and Android refuses such a
            // start without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            // Newest means last: with A and then B added, size is 2 and B at index 1 starts the
            // intent.
            mActivityList.get(mActivityList.size() - 1).startActivity(intent);
        }
    }

    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }
}
