/*
 * Feeds an Activity's lifecycle into an androidx Lifecycle, and into an optional listener, through
 * a headless framework fragment. injectIfNeeded adds the fragment once under a fixed tag. On API
 * 29 and up it also registers LifecycleCallbacks on the activity. Below API 29 each fragment
 * callback forwards its event through addObserver; from API 29 the fragment leaves Lifecycle
 * events to the callbacks. The listener field gets create, start and resume from the fragment on
 * every API level and is cleared on destroy.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Internal class for initializing lifecycle callbacks for Activity.
 */
public class ReportFragment extends Fragment {
    private static final String REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";

    /**
     * Forwards the event to the activity's lifecycle. LifecycleHolder is checked first, so an
     * activity that is also a LifecycleOwner takes that path. An owner whose lifecycle is not a
     * LifecycleRegistry, or an activity that is neither, gets no event.
     */
    public static void addObserver(Activity activity, Lifecycle.Event event) {
        if (activity instanceof LifecycleHolder) {
            ((LifecycleHolder)activity).getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
           Lifecycle lifecycle = ((LifecycleOwner)activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public static void injectIfNeeded(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            // On API 29+, we can register for the correct Lifecycle callbacks directly
            activity.registerActivityLifecycleCallbacks(
                    new LifecycleCallbacks());
        }
        // Add the reporting fragment once per activity
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new ReportFragment(), REPORT_FRAGMENT_TAG).commit();
            // commit only schedules the add; running it now attaches the fragment at once, so a
            // repeated call finds it by tag and does not add a second one.
            manager.executePendingTransactions();
        }
    }

    /**
     * Returns null when injectIfNeeded has not added the fragment to this activity.
     */
    public static ReportFragment getFragment(Activity activity) {
        return (ReportFragment) activity.getFragmentManager().findFragmentByTag(
                REPORT_FRAGMENT_TAG);
    }

    /**
     * Listener dispatches skip a null listener, which is the state before setListener is called
     * and after onDestroy.
     */
    public final void dispatchCreate(LifecycleListener listener) {
        if (listener != null) {
            listener.onCreate();
        }
    }

    public final void dispatchStart(LifecycleListener listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    public final void dispatchResume(LifecycleListener listener) {
        if (listener != null) {
            listener.onResume();
        }
    }

    public final void dispatchToActivity(Lifecycle.Event event) {
        if (Build.VERSION.SDK_INT < 29) {
            // Only dispatch events from ReportFragment on API levels prior
            // to API 29. On API 29+, the registered Lifecycle callbacks do it.
            addObserver(getActivity(), event);
        }
    }

    /**
     * Set through setListener or directly. It is told only of create, start and resume, never of
     * pause, stop or destroy.
     */
    public LifecycleListener listener;

    public interface LifecycleListener {
        void onCreate();

        void onStart();

        void onResume();
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * The fragment's onActivityCreated stands in for the activity's ON_CREATE; super runs first,
     * then the listener, then the Lifecycle.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchCreate(listener);
        dispatchToActivity(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(listener);
        dispatchToActivity(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResume(listener);
        dispatchToActivity(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchToActivity(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchToActivity(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchToActivity(Lifecycle.Event.ON_DESTROY);
        // Dropped after the last event so the fragment holds no listener past destruction.
        listener = null;
    }

    /**
     * Registered on the activity by injectIfNeeded on API 29 and up.
     */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * The plain callbacks are left empty. Events come from the Post variants for create, start
         * and resume and the Pre variants for pause, stop and destroy, so the Lifecycle moves up
         * after the activity's own method has run and down before it runs.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            ReportFragment.addObserver(activity, Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            ReportFragment.addObserver(activity, Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            ReportFragment.addObserver(activity, Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            ReportFragment.addObserver(activity, Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            ReportFragment.addObserver(activity, Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            ReportFragment.addObserver(activity, Lifecycle.Event.ON_DESTROY);
        }
    }
}
