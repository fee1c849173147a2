/*
 * Abstract base for an object that hosts fragments, holding an optional activity, a required
 * context and handler, and its own fragment manager instance. Subclasses supply only the host
 * object; everything else has a default. Activity starts go straight through the context and
 * intent-sender starts go through the helper with the stored activity, and both reject any request
 * code other than -1. Permission checks report false, state saving is always allowed, view lookup
 * yields null, and the menu, attach, permission-request and dump hooks do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * 宿主回调
 *
 * @param <E> The type of the host object.
 */
public abstract class FragmentHostCallback<E> extends FragmentFactory {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    /**
     * Created once per callback at construction, so each host owns a separate manager.
     */
    public final FragmentManager2 fragmentManager = new DefaultFragmentManager();

    /**
     * Create a host controller for the FragmentActivity.
     */
    public FragmentHostCallback(@NonNull FragmentActivity activity) {
        // The activity serves as both host activity and context; new Handler() binds to the
        // calling thread's looper, so this constructor must run on a thread that has one.
        this(activity, activity, new Handler(), 0 /* windowAnimations */);
    }

    /**
     * Create a host controller for the context.
     *
     * @param context        Context used by the host [e.g., context for
     *                       LayoutInflater]
     * @param handler        The handler to use for host operations.
     * @param windowAnimations Unused.
     */
    public FragmentHostCallback(@Nullable Activity activity, @NonNull Context context,
                         @NonNull Handler handler, int windowAnimations) {
        this.activity = activity;
        // Context and handler are checked before assignment and fail with these messages; the
        // activity alone may be null.
        Preconditions.checkNotNull(context, "context == null");
        this.context = context;
        Preconditions.checkNotNull(handler, "handler == null");
        this.handler = handler;
    }
    /**
     * 获取宿主对象
     */
    @Nullable
    public abstract E getHost();

    @Nullable
    public Activity getActivity() {
        return activity;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    @NonNull
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public void startActivityFromFragment(@NonNull Fragment fragment,
                                          @SuppressLint("UnknownNullness") Intent intent, int requestCode,
                                          @Nullable Bundle options) {
        // -1 means no result is wanted; any other code is rejected because this path starts
        // through the plain context and has nowhere to deliver a result. The fragment and options
        // arguments are not used.
        if (requestCode != -1) {
            throw new IllegalStateException(
                    "Starting activity with a requestCode requires a FragmentActivity host");
        }
        context.startActivity(intent);
    }

    public void startIntentSenderFromFragment(@NonNull Fragment fragment,
                                              @SuppressLint("UnknownNullness") IntentSender intent, int requestCode,
                                              @Nullable Intent fillInIntent, int flagsMask, int flagsValues,
                                              int extraFlags, @Nullable Bundle options) throws IntentSender.SendIntentException {
        if (requestCode != -1) {
            throw new IllegalStateException(
                    "Starting intent sender with a requestCode requires a FragmentActivity host");

        }
        // Reached only with requestCode -1; the stored activity is passed on as given, and it is
        // null when the four-argument constructor received null.
        ActivityHelper.startIntentSenderForResult(activity, intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public boolean hasContent() {
        return true;
    }


    /**
     * Every permission is reported as not granted unless a subclass overrides this.
     */
    public boolean hasPermission(@NonNull String permission) {
        return false;
    }

    public void onRequestPermissionsFromFragment(@NonNull Fragment fragment,
                                                 @NonNull String[] permissions, int requestCode) {
    }

    public boolean shouldSaveFragmentState(@NonNull Fragment fragment) {
        return true;
    }

    public void invalidateOptionsMenu() {
    }

    /**
     * No views are supplied by id; callers always get null here.
     */
    @Override
    public View createView(int viewId) {
        return null;
    }

    public void attachFragment(@NonNull Fragment fragment) {
    }

    public void dumpHost(@NonNull String prefix, @Nullable FileDescriptor fd,
                         @NonNull PrintWriter writer, @Nullable String[] args) {
    }
}
