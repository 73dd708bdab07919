/*
 * Keeps a process-wide stack of live activities, reached through getInstance, which creates both
 * the singleton and the stack on first use. Activities add and remove themselves. The stack can
 * finish the first activity of a given class, or report whether exactly one activity remains.
 */
package com.rentetia.qingliu.core.activity;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return instance;
    }

    private void finishActivity(Activity activity) {
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Matches the exact class, not subclasses, and stops at the first hit. The break also keeps
     * the for-each from continuing after finishActivity has removed an element, which the stack's
     * fail-fast iterator would reject.
     */
    public void finishActivityByClass(Class<?> cla) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cla)) {
                finishActivity(activity);
                break;
            }
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    public boolean isOnlyOneActivity() {
        return activityStack.size() == 1;
    }
}
