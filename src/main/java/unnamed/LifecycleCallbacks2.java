package unnamed;

/**
 * One callback per lifecycle event, each given the host it belongs to.
 */
public interface LifecycleCallbacks2 extends LifecycleObserver {
    void onCreate(LifecycleHost pageContext);

    void onResume(LifecycleHost pageContext);

    void onPause(LifecycleHost pageContext);

    void onDestroy(LifecycleHost pageContext);

    void onStart(LifecycleHost pageContext);

    void onStop(LifecycleHost pageContext);
}
