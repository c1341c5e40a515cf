package zhl.common.base;

/** Marks the app's own activities: a launch from one of them needs no FLAG_ACTIVITY_NEW_TASK. */
public abstract class ExternalLaunchable extends BaseActivity {
}
