package unnamed;

/**
 * Receives a state change event together with its source.
 */
public interface StateListener extends be {
    void onStateChanged(ce source, yd.OooO00o event);
}
