/*
 * Tracks activity lifecycle states in one shared tracker held by ActivityCallbacks, once those
 * callbacks are registered with the Application. Each callback writes the activity's
 * Lifecycle.State into a WeakHashMap, so entries for collected activities drop out on their own,
 * and destroy removes them outright. Resume records the activity as the current resumed one and
 * appends a weak reference to the static recentActivities list. Pause clears the resumed
 * reference.
 */
package com.syderia.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ActivityTracker {
    public static final ArrayList recentActivities = new ArrayList<>();

    /**
     * The mapping follows Lifecycle states: created and stopped give CREATED, started and paused
     * give STARTED, resumed gives RESUMED.
     */
    public final WeakHashMap<Activity, Lifecycle.State> activityStates = new WeakHashMap<>();
    public WeakReference<Activity> resumedActivity;

    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public static final ActivityTracker tracker = new ActivityTracker();

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            tracker.activityStates.put(activity, Lifecycle.State.CREATED);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            tracker.activityStates.remove(activity);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Reference<Activity> weakReference = tracker.resumedActivity;
            // Compared by identity so a pause clears the reference only when it belongs to this
            // activity; if another activity's resume ran first, its reference stays.
            if (weakReference != null && activity == weakReference.get()) {
                tracker.resumedActivity = null;
            }
            tracker.activityStates.put(activity, Lifecycle.State.STARTED);
        }

        @Override
        public final void onActivityResumed(Activity activity) {

            WeakReference<Activity> weakReference = new WeakReference<>(activity);
            tracker.resumedActivity = weakReference;

            tracker.activityStates.put(activity, Lifecycle.State.RESUMED);

            ArrayList arrayList = ActivityTracker.recentActivities;
            arrayList.add(new WeakReference(activity));
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public final void onActivityStarted(Activity activity) {
            new WeakReference<>(activity);
            tracker.activityStates.put(activity, Lifecycle.State.STARTED);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            tracker.activityStates.put(activity, Lifecycle.State.CREATED);
        }
    }
}
