/* Stand-in for the MVPArt library (me.jessyan.art), which no registry serves: written from the app's calls. */
package me.jessyan.art.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the activities of the application so that messages without a context (snackbars)
 * reach the screen in front. Built by AppManager_Factory: mApplication is set, then init() runs.
 */
public class AppManager {
    private static AppManager sAppManager;
    Application mApplication;
    private Activity mCurrentActivity;
    /** The activities not destroyed yet, oldest first. */
    private final List<Activity> mActivities = new ArrayList<>();

    public AppManager() {
    }

    /** The manager that init() last ran on. */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    void init() {
        sAppManager = this;
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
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
                mActivities.remove(activity);
                if (mCurrentActivity == activity) { // the one beneath comes to the front
                    mCurrentActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }
}
