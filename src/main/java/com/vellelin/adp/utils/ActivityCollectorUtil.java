/*
 * Static list of live activities: BaseActivity adds itself in onCreate and removes itself in
 * onDestroy. Both finish methods loop over a copy, so changes to the list during the loop cannot
 * break the iteration.
 */
package com.vellelin.adp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局 Activity 栈
 */
public class ActivityCollectorUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing right away means activities that are still finishing no longer count as
        // tracked, even before their onDestroy runs.
        activities.clear();
    }

    /**
     * 关闭指定类名（简单类名）的页面
     */
    public static void finishTargetActivity(String simpleName) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches by simple name, so activities with the same class name from different
            // packages are all finished.
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                activity.finish();
            }
        }
    }
}
