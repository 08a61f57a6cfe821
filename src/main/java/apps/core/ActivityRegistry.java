/*
 * Keeps one shared map of open activities keyed by an arbitrary owner object, so any code can
 * register an activity, drop it, or finish every registered activity at once through the lazily
 * created singleton.
 */
package apps.core;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegistry {

    private static ActivityRegistry instance;

    /**
     * Registering again with the same key replaces the earlier activity for that key.
     */
    private Map<Object, Activity> activities = new HashMap<>();

    public static ActivityRegistry getInstance() {
        if (instance == null)
            instance = new ActivityRegistry();

        return instance;
    }

    private ActivityRegistry()

    {
    }

    public void unregister(Object activity) {
        if (activities.containsKey(activity) ) {
            activities.remove(activity);
        }
    }

    public void register(Object from, Activity activity) {
        activities.put(from, activity);
    }

    public void finishAll() {
        for (Object from : activities.keySet()) {
            Activity activity = activities.get(from);
            if (activity != null)
                activity.finish();
        }
        // Cleared only after the loop, because removing entries while iterating the key set would
        // break the iteration.
        activities.clear();
    }
}
