/*
 * Keeps one process-wide stack of open activities. Screens push themselves with addActivity, and
 * the kill methods remove activities and finish them, either from the top or by class.
 */
package com.home.basecommom.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open screens.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void killActivity(Activity activity) {
        // remove returns false for an activity that is not on the stack, so such an activity is
        // not finished here. The isFinishing check avoids a second finish call.
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void killActivity(Class<?> cls) {
        // Loops over a copy, because killActivity removes entries from the stack during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses stay open.
            if (activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    public void killTopActivity() {
        if (!activities.isEmpty()) {
            killActivity(activities.lastElement());
        }
    }

    public void killAllActivity() {
        // Each pass removes the top entry, so the loop ends once the stack is empty.
        while (!activities.isEmpty()) {
            killActivity(activities.lastElement());
        }
    }
}
