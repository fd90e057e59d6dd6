package com.solrorel.shq.baiye.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * The activities that are alive, most recent on top. It follows the activities as an
 * Application.ActivityLifecycleCallbacks: the application registers getManager() once.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackManager manager = new ActivityStackManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getManager() {
        return manager;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * The top activity, or null when there is none.
     */
    public Activity peek() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    /**
     * Removes and returns the top activity, or null when there is none.
     */
    public Activity pop() {
        return activityStack.isEmpty() ? null : activityStack.pop();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
