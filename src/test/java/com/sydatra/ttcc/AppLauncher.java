package com.sydatra.ttcc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sydatra.ttcc.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import unnamed.ApiClient;

/**
 * Starts the app as a person would, without a test: starts the backend stand-in on a free loopback
 * port and points the app at it, starts the launcher activity from the manifest (StartActivity)
 * under Robolectric, prints the view tree of each screen and of a dialog showing over it and saves
 * a PNG of it; then taps the views named in -Dapp.clicks (view id names, comma-separated; a view
 * in a showing dialog first), following each activity that gets started. Not a test (its name
 * doesn't match surefire's patterns).
 *
 *   mvn -q test-compile exec:exec [-Dapp.clicks=tv_agree] [-Dapp.qualifiers=w411dp-h891dp-xxhdpi]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** A phone-sized screen unless -Dapp.qualifiers says otherwise. */
    static final String DEFAULT_QUALIFIERS = "w360dp-h640dp-xhdpi";

    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer().start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        System.out.println("Backend stand-in: " + backend.baseUrl());
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        backend.stop();
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private File outDir;
    private int screen = 0;
    private int toasts = 0;

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("app.qualifiers", "");
        RuntimeEnvironment.setQualifiers(qualifiers.isBlank() ? DEFAULT_QUALIFIERS : qualifiers);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        outDir = new File(System.getProperty("app.screens", "target/screens"));
        outDir.mkdirs();
        Activity activity = start(intent);
        show(activity);
        for (String click : System.getProperty("app.clicks", "").split(",")) {
            if (click.isBlank()) {
                continue;
            }
            View target = find(activity, click.trim());
            System.out.println("\n>>> click @id/" + click.trim());
            target.performClick();
            Intent next = settle(activity);
            if (next != null) {
                activity = start(next);
            }
            show(activity);
        }
    }

    /** A view by id name: in the dialog showing over the screen, else on the screen. */
    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = showingDialog();
        View target = id == 0 ? null : dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (target == null && id != 0) {
            target = activity.findViewById(id);
        }
        if (target == null) {
            throw new IllegalArgumentException("no view with id " + name + " on " + activity);
        }
        return target;
    }

    /**
     * Lets the app run after a tap: the main looper's work, the answers of requests on their IO
     * thread, and the delayed steps (the clock moves on 100 ms a round), until an activity is
     * started or the screen finishes, or for at most 5 s of app time.
     */
    private Intent settle(Activity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (activity.isFinishing()) {
                System.out.println("=== " + activity.getClass().getSimpleName() + " finished");
                return null;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("\n=== started " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Prints the screen, the dialog over it and the latest toast, and saves them as one PNG. */
    private void show(Activity activity) throws Exception {
        // a short step of the clock lets the windows draw their first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (activity.isFinishing()) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Dialog dialog = showingDialog();
        View dialogRoot = dialog == null ? null : dialog.getWindow().getDecorView();
        if (dialogRoot != null) {
            System.out.println("--- dialog " + dialog.getClass().getName());
            dump(dialogRoot, "");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialogRoot != null) {
                drawDialog(canvas, dialog, dialogRoot);
            }
            File png = new File(outDir, ++screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }
    }

    /** The dialog's window over the screen: dimmed behind, placed by its gravity. */
    private static void drawDialog(Canvas canvas, Dialog dialog, View dialogRoot) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (dialogRoot.getWidth() == 0) {
            int width = params.width > 0 ? params.width : canvas.getWidth();
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
        }
        if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb(Math.round(255 * params.dimAmount), 0, 0, 0));
        }
        int freeX = canvas.getWidth() - dialogRoot.getWidth();
        int freeY = canvas.getHeight() - dialogRoot.getHeight();
        int horizontal = params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? freeX : freeX / 2;
        int y = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? freeY : freeY / 2;
        canvas.save();
        canvas.translate(x, y);
        dialogRoot.draw(canvas);
        canvas.restore();
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
        int id = v.getId();
        if (id != View.NO_ID) {
            String name = null;
            if ((id >>> 24) != 0) { // a resource id, not one from View.generateViewId()
                try {
                    name = v.getResources().getResourceEntryName(id);
                } catch (RuntimeException ignored) {
                    // not in the resource table
                }
            }
            sb.append(name != null ? " @id/" + name : " #" + Integer.toHexString(id));
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            sb.append(" \"").append(text.getText()).append('"');
            if (text.length() == 0 && text.getHint() != null) {
                sb.append(" (hint \"").append(text.getHint()).append("\")");
            }
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
