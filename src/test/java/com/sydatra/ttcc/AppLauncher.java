package com.sydatra.ttcc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ttcc.backend.BackendServer;
import com.sydatra.ttcc.backend.State;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Starts the app as a person would, without a test: starts the backend stand-in on loopback and
 * points the app at it, starts the launcher activity from the manifest (StartActivity) under
 * Robolectric and runs the steps of -Dapp.clicks (comma-separated, in order):
 * <ul>
 *   <li>{@code id}: tap the view (in the screen's showing dialog first, else the shown one on the
 *   screen; a switch or check box by a finger);</li>
 *   <li>{@code id=text}: type the text into the field; {@code {sms}} in it is the last SMS code the
 *   backend stand-in sent;</li>
 *   <li>{@code id#n}: tap the n-th item (from 0) of a list or grid (RecyclerView, ListView,
 *   GridView: a finger on the item's middle), a tab strip (SlidingScaleTabLayout, TabLayout), the
 *   bottom bar, or another group's n-th child;</li>
 *   <li>{@code long:id}, {@code long:id#n}: a finger's long press on the view, or on item n;</li>
 *   <li>{@code scroll:id}: a finger's swipes up on the list until its end, and one more there
 *   (a list's load-more);</li>
 *   <li>{@code back}: the back key (dismisses the top screen's cancelable dialog, else the top
 *   screen's onBackPressed; cancels a waiting picker);</li>
 *   <li>{@code pick:file} (files joined by {@code |} for several): answers the picture/video picker
 *   or camera that the app started for a result with these files.</li>
 * </ul>
 * After each step the app runs until it settles; started screens are kept on a stack as on a
 * phone (a finished screen's result goes to the screen that started it, which resumes). Each screen
 * is printed (view tree, its dialog, toasts) and saved as a PNG in target/screens (emptied first).
 * <p>
 * The phone and the server keep their data in one folder (-Dapp.phone, default target/phone):
 * the app's data folder (preferences, files, databases), the stand-in's State (server.json), its
 * uploads (server-files) and the IM stand-in's messages and user info (im.json), saved at the end of the run and
 * read back at the start of the next. Without it the server starts empty, or from -Dapp.state (a
 * State JSON plus "chat": [{from, to, text}] text messages between its users, or [{from, to,
 * content, json}] messages of the app's types; "type": "SYSTEM" for a system notice, "nick" a
 * sender's name). Not a test (its name
 * doesn't match surefire's patterns).
 *
 *   mvn -q test-compile exec:exec [-Dapp.clicks=tv_agree,et_phone=13800000000] [-Dapp.state=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLauncher {

    /** A phone-sized screen unless -Dapp.qualifiers says otherwise. */
    static final String DEFAULT_QUALIFIERS = "w360dp-h640dp-xhdpi";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A started screen, the one that started it and the request it used. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen starter;
        Intent intent;
        int requestCode;
        boolean resumed = true;
        /** Results waiting for the screen to come back to the top. */
        final List<Runnable> results = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final List<Screen> screens = new ArrayList<>();
    private BackendServer backend;
    private File outDir;
    private int screen = 0;
    private int toasts = 0;
    /** A picker or camera the app started for a result, waiting for a pick: step. */
    private IntentForResult picker;
    private Screen pickerStarter;

    @Test
    public void launch() throws Exception {
        File phone = new File(System.getProperty("app.phone", "target/phone"));
        JsonObject seed = startBackend(phone);
        File dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir").toFile();
        copy(new File(phone, "app"), dataDir);
        String qualifiers = System.getProperty("app.qualifiers", "");
        RuntimeEnvironment.setQualifiers(qualifiers.isBlank() ? DEFAULT_QUALIFIERS : qualifiers);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // the phone's user allows the permissions the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        if (!app.getDataDir().getCanonicalFile().equals(dataDir.getCanonicalFile())) {
            throw new IllegalStateException("the app's data folder is " + app.getDataDir() + ", not " + dataDir);
        }
        File im = new File(phone, "im.json");
        if (im.isFile()) {
            JsonObject saved = JsonParser.parseString(Files.readString(im.toPath())).getAsJsonObject();
            LocalMessageStore.get().loadJson(saved.get("messages").toString());
            RongUserInfoManager.getInstance().loadJson(saved.get("users").toString());
        } else if (seed != null && seed.has("chat")) {
            for (JsonElement chat : seed.getAsJsonArray("chat")) {
                JsonObject m = chat.getAsJsonObject();
                String from = m.get("from").getAsString();
                // a text, or the app's message type "content" made from its JSON "json"; private, or
                // a system notice ("type": "SYSTEM"); the sender's name (a user's nick, or "nick")
                // goes with it
                MessageContent content = m.has("content")
                        ? Class.forName(m.get("content").getAsString()).asSubclass(MessageContent.class)
                        .getConstructor(byte[].class).newInstance((Object) m.get("json").toString().getBytes(StandardCharsets.UTF_8))
                        : TextMessage.obtain(m.get("text").getAsString());
                State.User sender = backend.state().users.get(from);
                String nick = m.has("nick") ? m.get("nick").getAsString() : sender == null ? null : sender.nick;
                if (nick != null) {
                    content.setUserInfo(new UserInfo(from, nick, null));
                }
                LocalMessageStore.get().setCurrentUserId(from);
                LocalMessageStore.get().send(Message.obtain(m.get("to").getAsString(), m.has("type")
                        ? Conversation.ConversationType.valueOf(m.get("type").getAsString())
                        : Conversation.ConversationType.PRIVATE, content), true, null);
            }
            LocalMessageStore.get().setCurrentUserId(null);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        outDir = new File(System.getProperty("app.screens", "target/screens"));
        delete(outDir);
        outDir.mkdirs();
        try {
            push(intent, null, -1);
            follow();
            show();
            for (String step : System.getProperty("app.clicks", "").split(",")) {
                if (step.isBlank()) {
                    continue;
                }
                if (screens.isEmpty()) {
                    throw new IllegalStateException("the app has no screen left for " + step);
                }
                step(step.trim());
                follow();
                show();
            }
        } finally {
            save(phone, dataDir);
            backend.stop();
        }
    }

    // ---- the phone's and the server's data ----

    /** Starts the stand-in with the kept State (or the seed's, or an empty one); answers the seed. */
    private JsonObject startBackend(File phone) throws IOException {
        backend = new BackendServer().files(new File(phone, "server-files"));
        File kept = new File(phone, "server.json");
        File port = new File(phone, "server.port");
        String seedFile = System.getProperty("app.state", "");
        JsonObject seed = null;
        if (kept.isFile()) {
            backend.setState(gson.fromJson(Files.readString(kept.toPath()), State.class));
            System.out.println("Phone and server: as left in " + phone + (seedFile.isBlank() ? "" : " (the server has its state: -Dapp.state not used)"));
        } else if (!seedFile.isBlank()) {
            seed = JsonParser.parseString(Files.readString(new File(seedFile).toPath())).getAsJsonObject();
            backend.setState(gson.fromJson(seed, State.class));
            System.out.println("Phone and server: a new phone; the server seeded from " + seedFile);
        } else {
            System.out.println("Phone and server: a new phone and an empty server");
        }
        // the same port as last time, so the upload URLs the server and the app keep still answer
        backend.start(port.isFile() ? Integer.parseInt(Files.readString(port.toPath()).trim()) : 0);
        AppTestBase.pointAppAt(backend);
        System.out.println("Backend stand-in: " + backend.baseUrl());
        return seed;
    }

    private void save(File phone, File dataDir) throws IOException {
        QueuedWork.waitToFinish();
        phone.mkdirs();
        delete(new File(phone, "app"));
        copy(dataDir, new File(phone, "app"));
        Files.writeString(new File(phone, "server.json").toPath(), gson.toJson(backend.state()));
        Files.writeString(new File(phone, "server.port").toPath(), String.valueOf(backend.port()));
        Files.writeString(new File(phone, "im.json").toPath(), "{\"messages\": " + LocalMessageStore.get().toJson()
                + ", \"users\": " + RongUserInfoManager.getInstance().toJson() + "}");
        System.out.println("\nSaved the phone and the server in " + phone);
    }

    /** Copies the folder's contents into another, less the caches. */
    private static void copy(File from, File to) throws IOException {
        if (!from.isDirectory()) {
            return;
        }
        try (Stream<Path> files = Files.walk(from.toPath())) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path relative = from.toPath().relativize(path);
                if (relative.startsWith("cache") || relative.startsWith("code_cache") || Files.isDirectory(path)) {
                    continue;
                }
                Path target = to.toPath().resolve(relative);
                Files.createDirectories(target.getParent());
                Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void delete(File dir) throws IOException {
        if (dir.exists()) {
            try (Stream<Path> files = Files.walk(dir.toPath())) {
                for (Path path : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(path);
                }
            }
        }
    }

    // ---- steps ----

    private void step(String step) throws Exception {
        Activity activity = top().activity;
        if (step.equals("back")) {
            System.out.println("\n>>> back");
            Dialog dialog = showingDialog(activity);
            if (picker != null) {
                answerPicker(Activity.RESULT_CANCELED, null);
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return;
        }
        if (step.startsWith("pick:")) {
            System.out.println("\n>>> pick " + step.substring(5));
            pick(step.substring(5).split("\\|"));
            return;
        }
        if (picker != null) {
            throw new IllegalStateException("a picker is waiting for pick:<file> or back, not " + step);
        }
        if (step.startsWith("scroll:")) {
            System.out.println("\n>>> scroll @id/" + step.substring(7) + " to its end");
            swipeToEnd(find(activity, step.substring(7)));
            return;
        }
        long hold = step.startsWith("long:") ? ViewConfiguration.getLongPressTimeout() + 100 : 0;
        step = hold > 0 ? step.substring(5) : step;
        int eq = step.indexOf('=');
        int hash = step.lastIndexOf('#');
        if (eq > 0) {
            String text = step.substring(eq + 1);
            if (text.contains("{sms}")) {
                if (backend.state().lastSmsCode == null) {
                    throw new IllegalStateException("no SMS code has been sent for " + step);
                }
                text = text.replace("{sms}", backend.state().lastSmsCode);
            }
            View field = find(activity, step.substring(0, eq));
            System.out.println("\n>>> type @id/" + step.substring(0, eq) + " \"" + text + "\"");
            field.requestFocus();
            ((TextView) field).setText(text);
        } else if (hash > 0) {
            int n = Integer.parseInt(step.substring(hash + 1));
            View group = find(activity, step.substring(0, hash));
            System.out.println("\n>>> " + (hold > 0 ? "long press" : "tap") + " item " + n + " of @id/" + step.substring(0, hash));
            tapItem(group, n, hold);
        } else {
            View target = find(activity, step);
            System.out.println("\n>>> " + (hold > 0 ? "long press" : "click") + " @id/" + step);
            if (!(hold > 0 || target instanceof CompoundButton) || !touch(target, hold)) {
                target.performClick();
            }
        }
    }

    /**
     * Taps (or holds) the n-th item of a list or grid (a finger on its middle: the view under it
     * takes it), of a tab strip or the bottom bar (selects the tab), or the group's n-th child.
     */
    private static void tapItem(View group, int n, long hold) {
        View item;
        if (group instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) group;
            list.scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
            item = holder == null ? null : holder.itemView;
        } else if (group instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) group;
            list.setSelection(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            item = list.getChildAt(n - list.getFirstVisiblePosition());
            if (item != null && !touch(item, hold)) {
                list.performItemClick(item, n, list.getItemIdAtPosition(n));
            }
        } else if (group instanceof TabLayout) {
            item = null;
            ((TabLayout) group).getTabAt(n).select();
            return;
        } else if (group instanceof SlidingScaleTabLayout) {
            item = ((SlidingScaleTabLayout) group).getTitleView(n);
        } else if (group instanceof BottomNavigationBar) {
            ((BottomNavigationBar) group).selectTab(n);
            return;
        } else {
            item = ((ViewGroup) group).getChildAt(n);
        }
        if (item == null) {
            throw new IllegalArgumentException("no item " + n + " in " + group);
        }
        if (!(group instanceof AdapterView) && !touch(item, hold)) {
            item.performClick();
        }
    }

    /**
     * A finger's tap (or a press held that long) on the middle of the view, through its window;
     * false when that is off the window (a press can't be held there).
     */
    private static boolean touch(View v, long hold) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        if (v.getWidth() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            if (hold > 0) {
                throw new IllegalArgumentException("no finger can hold " + v + ": off the window");
            }
            return false;
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + Math.max(hold, 50), MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** A finger's swipes up over the view while it can scroll down, and one more at its end. */
    private static void swipeToEnd(View v) {
        for (int i = 0; i < 100 && v.canScrollVertically(1); i++) {
            swipe(v);
        }
        swipe(v);
    }

    /** A finger drawn up the view's part on the window, from its lower part by half its height in 200 ms. */
    static void swipe(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        v.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.top + shown.height() * 0.75f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y - shown.height() * 0.05f * i, 0));
        }
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y - shown.height() * 0.5f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Answers the waiting picker or camera with the files: PictureSelector's LocalMedia list (as
     * the library fills it on Android Q and later: path and realPath the file, androidQToPath its
     * copy in the app's storage, cutPath/compressPath too when the request crops/compresses), or
     * for the device's camera the file written to its output, for a chooser the file's Uri.
     */
    private void pick(String[] files) throws IOException {
        if (picker == null) {
            throw new IllegalStateException("no picker or camera is waiting for a file");
        }
        Intent request = picker.intent;
        Application app = RuntimeEnvironment.getApplication();
        Intent data = new Intent();
        if (request.getComponent() != null && request.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            ArrayList<LocalMedia> list = new ArrayList<>();
            for (String name : files) {
                File file = new File(name).getAbsoluteFile();
                File copy = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getName());
                Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                LocalMedia media = new LocalMedia();
                media.setId(list.size() + 1);
                media.setPath(file.getPath());
                media.setRealPath(file.getPath());
                media.setAndroidQToPath(copy.getPath());
                media.setMimeType(mime == null ? "image/jpeg" : mime);
                media.setChooseModel(media.getMimeType().startsWith("video") ? 2 : 1);
                media.setFileName(file.getName());
                media.setSize(file.length());
                if (config.enableCrop && !media.getMimeType().startsWith("video")) {
                    media.setCut(true);
                    media.setCutPath(copy.getPath());
                }
                if (config.isCompress && !media.getMimeType().startsWith("video")) {
                    media.setCompressed(true);
                    media.setCompressPath(copy.getPath());
                }
                list.add(media);
            }
            data = PictureSelector.putIntentResult(list);
        } else if (request.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(Files.readAllBytes(new File(files[0]).toPath()));
            }
            data = null;
        } else {
            data.setData(Uri.fromFile(new File(files[0]).getAbsoluteFile()));
        }
        answerPicker(Activity.RESULT_OK, data);
    }

    private void answerPicker(int resultCode, Intent data) {
        IntentForResult request = picker;
        Screen starter = pickerStarter;
        picker = null;
        starter.results.add(() -> shadowOf(starter.activity).receiveResult(request.intent, resultCode, data));
    }

    /** A view by id name: in the dialog or drop-down menu showing over the screen, else the one shown on the screen. */
    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = showingDialog(activity);
        View target = id == 0 ? null : dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (target == null && id != 0 && popup != null && popup.isShowing()) {
            // a drop-down menu showing over the screen
            target = popup.getContentView().findViewById(id);
        }
        if (target == null && id != 0) {
            List<View> found = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), id, found);
            for (View v : found) {
                if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                    return v;
                }
            }
            target = found.isEmpty() ? null : found.get(0);
        }
        if (target == null) {
            throw new IllegalArgumentException("no view with id " + name + " on " + activity);
        }
        return target;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    // ---- the screens ----

    private Screen top() {
        return screens.get(screens.size() - 1);
    }

    /** Starts the screen of an intent of the app over the others. */
    @SuppressWarnings("unchecked")
    private void push(Intent intent, Screen starter, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("\n=== started " + type.getName() + (requestCode >= 0 ? " for request " + requestCode : ""));
        Screen s = new Screen();
        s.controller = Robolectric.buildActivity(type, intent).setup();
        s.activity = s.controller.get();
        s.starter = starter;
        s.intent = intent;
        s.requestCode = requestCode;
        screens.add(s);
    }

    /**
     * Lets the app run after a step: the main looper's work, the answers of requests on their IO
     * threads and the delayed steps (the clock moves on 50 ms a round), following the screens it
     * starts and finishes: for 5 s of app time, and 1 s more after the last change of screens.
     */
    private void follow() throws Exception {
        int rounds = 100;
        for (int round = 0; round < rounds && round < 400 && !screens.isEmpty(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = takeStarted() | dropFinished();
            if (!screens.isEmpty() && !top().resumed && picker == null) {
                resumeTop();
                changed = true;
            }
            if (changed) {
                rounds = Math.max(rounds, round + 20);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The screens started since the last look: the app's own go on the stack, a picker waits. */
    private boolean takeStarted() throws ClassNotFoundException {
        boolean changed = false;
        IntentForResult started;
        while (!screens.isEmpty() && (started = shadowOf(top().activity).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Screen starter = top();
            Intent intent = started.intent;
            // a link the app sends to itself opens the screen whose intent filter takes it
            if (intent.getComponent() == null && RuntimeEnvironment.getApplication().getPackageName().equals(intent.getPackage())) {
                ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (screen != null) {
                    intent.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
                }
            }
            String type = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            boolean device = started.requestCode >= 0 && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                    || MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())
                    || Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction()));
            if (type.isEmpty() && !device) {
                System.out.println("\n=== started outside the app: " + intent);
                continue;
            }
            pause(starter);
            if (started.requestCode >= 0 && type.startsWith("com.luck.picture.lib.") || device) {
                System.out.println("\n=== picker waiting (request " + started.requestCode + "): " + intent);
                picker = started;
                pickerStarter = starter;
            } else {
                push(intent, starter, started.requestCode);
            }
            changed = true;
        }
        return changed;
    }

    /** Destroys the finished screens; a result goes to the screen that asked for it. */
    private boolean dropFinished() {
        boolean changed = false;
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen s = screens.get(i);
            if (!s.activity.isFinishing()) {
                continue;
            }
            System.out.println("\n=== " + s.activity.getClass().getSimpleName() + " finished");
            screens.remove(i);
            pause(s);
            s.controller.destroy();
            if (s.requestCode >= 0 && screens.contains(s.starter)) {
                int code = shadowOf(s.activity).getResultCode();
                Intent data = shadowOf(s.activity).getResultIntent();
                System.out.println("=== result " + code + " to " + s.starter.activity.getClass().getSimpleName() + " (request " + s.requestCode + ")");
                s.starter.results.add(() -> shadowOf(s.starter.activity).receiveResult(s.intent, code, data));
            }
            changed = true;
        }
        return changed;
    }

    private static void pause(Screen s) {
        if (s.resumed) {
            s.controller.pause().stop();
            s.resumed = false;
        }
    }

    /** The screen back on top: restarted, given its results, resumed. */
    private void resumeTop() {
        Screen s = top();
        System.out.println("\n=== back to " + s.activity.getClass().getSimpleName());
        s.controller.restart();
        for (Runnable result : s.results) {
            result.run();
        }
        s.results.clear();
        s.controller.resume().topActivityResumed(true);
        s.resumed = true;
    }

    /** The last showing dialog of the screen (or of no screen: on the application). */
    private static Dialog showingDialog(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && (owner == screen || !(owner instanceof Activity))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Prints the top screen, the dialog over it and the latest toast, and saves them as one PNG. */
    private void show() throws Exception {
        // a short step of the clock lets the windows draw their first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        if (screens.isEmpty()) {
            System.out.println("=== the app has no screen left");
            return;
        }
        Activity activity = top().activity;
        System.out.println("--- screen " + activity.getClass().getName() + (picker != null ? " (under the waiting picker)" : ""));
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Dialog dialog = showingDialog(activity);
        View dialogRoot = dialog == null ? null : dialog.getWindow().getDecorView();
        if (dialogRoot != null) {
            System.out.println("--- dialog " + dialog.getClass().getName());
            dump(dialogRoot, "");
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
            if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? " on" : " off");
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
