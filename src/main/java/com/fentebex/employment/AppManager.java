/*
 * Keeps one static stack of open activities so that every screen can be finished with one call.
 * addActivity first drops entries that are null or already finishing, then pushes the new one.
 * killAllActivity finishes each live entry and empties the stack, and AppExit only delegates to
 * it. Because the stack is static, every caller shares the same list.
 */
package com.fentebex.employment;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * 管理已打开的Activity，用于关闭全部页面和退出应用
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // Pruning on each add keeps finished screens from piling up. An activity added twice is
        // kept twice, but killAllActivity finishes it only once, because isFinishing is already
        // true on the second visit.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void killAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop rather than inside it, since removing from the Stack
        // during the for-each would throw ConcurrentModificationException.
        activityStack.clear();
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void AppExit(Context context) {
        killAllActivity();
    }
}
