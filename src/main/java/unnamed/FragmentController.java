/*
 * Thin adapter that lets a host drive a fragment manager. Every lifecycle, menu, configuration and
 * state call is forwarded to the FragmentManager2 held by the host callback, and any boolean
 * result is returned unchanged. The controller keeps no state beyond that host reference, so all
 * fragment state lives in the manager. attachHost links the manager to the host and a parent
 * fragment, and restoring saved state also needs the host to be a ViewModelStoreOwner.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentController {

    /**
     * Shared route to the fragment manager; every method reads host.fragmentManager through it.
     */
    public final FragmentHostCallback<?> host;

    /**
     *
     * @return 使用给定 FragmentHostCallback 的新 FragmentController
     */
    public static FragmentController create(FragmentHostCallback<?> callbacks) {
        // Rejects a null callback here, whereas the public constructor accepts one, which then
        // fails only on the first forwarded call.
        Preconditions.checkNotNull(callbacks, "callbacks == null");
        return new FragmentController(callbacks);
    }

    public FragmentController(FragmentHostCallback<?> callbacks) {
        host = callbacks;
    }

    public void dispatchCreate() {
        host.fragmentManager.dispatchCreate();
    }

    public void attachHost(Fragment parent) {
        host.fragmentManager.attachController(host, host, parent);
    }

    public void dispatchActivityCreated() {
        host.fragmentManager.dispatchActivityCreated();
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        host.fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    public void dispatchLowMemory() {
        host.fragmentManager.dispatchLowMemory();
    }

    public boolean dispatchContextItemSelected(android.view.MenuItem item) {
        return host.fragmentManager.dispatchContextItemSelected(item);
    }

    public boolean dispatchCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        return host.fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    public void dispatchDestroyView() {
        host.fragmentManager.dispatchDestroyView();
    }

    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
        host.fragmentManager.dispatchMultiWindowModeChanged(isInMultiWindowMode);
    }

    public boolean dispatchOptionsItemSelected(android.view.MenuItem item) {
        return host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public void dispatchOptionsMenuClosed(android.view.Menu menu) {
        host.fragmentManager.dispatchOptionsMenuClosed(menu);
    }

    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        host.fragmentManager.dispatchPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    public void dispatchPause() {
        host.fragmentManager.dispatchPause();
    }

    public boolean dispatchPrepareOptionsMenu(android.view.Menu menu) {
        return host.fragmentManager.dispatchPrepareOptionsMenu(menu);
    }

    public void dispatchStart() {
        host.fragmentManager.dispatchStart();
    }

    public void dispatchStop() {
        host.fragmentManager.dispatchStop();
    }

    public void dispatchDestroy() {
        host.fragmentManager.dispatchDestroy();
    }

    public boolean execPendingActions() {
        return host.fragmentManager.execPendingActions(true);
    }

    public void restoreSaveState2(Parcelable savedState) {
        // 宿主必须实现 ViewModelStoreOwner 才能恢复状态
        if (host instanceof ViewModelStoreOwner) {
            host.fragmentManager.restoreSaveState(savedState);
        } else {
            throw new IllegalStateException("Your FragmentHostCallback must implement "
                    + "ViewModelStoreOwner to call restoreSaveState(). Call restoreAllState() "
                    + " if you're still using retainNestedNonConfig().");
        }
    }

    /**
     * FragmentManager on which this controller is operating.
     */
    public FragmentManager2 getSupportFragmentManager() {
        // Returns the manager itself, so callers can act on it directly instead of through these
        // forwarding methods.
        return host.fragmentManager;
    }

    public Fragment findFragmentByWho(String who) {
        return host.fragmentManager.findFragmentByWho(who);
    }

    public void noteStateNotSaved() {
        host.fragmentManager.noteStateNotSaved();
    }

    /**
     * Calls onCreateView on the fragment manager's layout inflater factory.
     */
    public View onCreateView2(View parent, String name, Context context, AttributeSet attrs) {
        // Each call fetches the manager's inflater factory anew, so view creation by tag name goes
        // through whatever factory the manager holds at that moment.
        return host.fragmentManager.getLayoutInflaterFactory().onCreateView(parent, name, context, attrs);
    }

    public Parcelable saveAllState() {
        // Returns the manager's saved state as a Parcelable for the host to keep;
        // restoreSaveState2 takes a Parcelable back in.
        return host.fragmentManager.saveAllState();
    }
}
