/*
 * Callback receiving a value together with a progress figure and a style flag.
 */
package unnamed;

public interface StateUpdateListener<T> {

    void update(T t, float currentProgress, boolean showDeviceLockerStyle);


}
