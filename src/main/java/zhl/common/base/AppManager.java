/*
 * Keeps live activities in creation order in one shared deque: the newest is at the tail, and
 * getCurrentActivity returns it. finishAll asks every activity to finish and empties the deque at
 * once.
 */
package zhl.common.base;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** The stack of live activities; BaseActivity adds itself on create and removes itself on destroy. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final ArrayDeque<FragmentActivity> activities = new ArrayDeque<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(FragmentActivity activity) {
        activities.addLast(activity);
    }

    public void removeActivity(FragmentActivity activity) {
        // Removes the first occurrence; an activity not in the deque leaves it unchanged.
        activities.remove(activity);
    }

    /** The most recently created activity still alive, or null when there is none. */
    public FragmentActivity getCurrentActivity() {
        return activities.peekLast();
    }

    public void finishAll() {
        // Iterating over a copy means removals made while finishing cannot disturb the loop; after
        // clear, the later removeActivity calls from onDestroy find nothing.
        for (FragmentActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
