/*
 * Writes an encoded value under one key to up to three stores: system settings, a file through
 * ValueWriter, and a private SharedPreferences file. A single instance from getInstance keeps the
 * application context and the key set by setStorageKey. saveHistory and MessageHandler messages
 * both end in saveValue, whose bit flags choose the stores. Calls on the main thread write on a
 * new thread; calls from other threads write inline while holding the instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 把编码过的value值分别保存在系统设置、文件和Prefs中
 */
public final class SystemValueSaver {
    private static final String PREFS_NAME = StringCodec.decode("SU2hhcmVkUHJlZmVyZW5jZUFkaXU");
    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile SystemValueSaver        instance;
    private final        Context                    appContext;
    /**
     * Used as the name in every store; it must be set before a save for the value to land under
     * the intended key.
     */
    private              String                     storageKey;
    /**
     * 存储的历史key列表
     */
    private              List<String>               history;

    private SystemValueSaver(Context context) {
        appContext = context.getApplicationContext();
        // Threads without a looper cannot back a Handler, so the main looper is used for them.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            new MessageHandler(Looper.getMainLooper(), this);
        } else {
            new MessageHandler(this);
        }
    }

    /**
     * 设置或重置缓存key
     * @param storageKey 存储key
     */
    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }

    /**
     * 获取实例
     *
     * @return SystemValueSaver实例
     */
    public static SystemValueSaver getInstance(Context context) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (SystemValueSaver.class) {
                if (instance == null) {
                    instance = new SystemValueSaver(context);
                }
            }
        }
        return instance;
    }


    /**
     * what is a bit set: 0x1 system settings, 0x10 file, 0x100 preferences. For example 0x110
     * writes the file and preferences only.
     */
    private synchronized void saveValue(final String value, final int what) {
        // On the main thread the writes run on a new thread. The lock then covers only starting
        // that thread, so storageKey is read under the lock before the thread starts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final String key = storageKey;
            new Thread() {
                @Override
                public void run() {
                    String textValue = ValueCodec.encode(value);
                    // An encoded value that is null or empty is never written to any store.
                    if (!TextUtils.isEmpty(textValue)) {
                        if ((what & 0x1) > 0) { //存到系统设置项里
                            try {
                                // From API 23 a settings write is tried only when the app holds
                                // write permission; any exception from the write is swallowed.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (Settings.System.canWrite(appContext)) {
                                        Settings.System.putString(appContext.getContentResolver(), key, textValue);
                                    }
                                } else {
                                    Settings.System.putString(appContext.getContentResolver(), key, textValue);
                                }
                            } catch (Exception e) {
                            }
                        }
                        if ((what & 0x10) > 0) { //存到文件里
                            ValueWriter.write(appContext, key, textValue);
                        }
                        if ((what & 0x100) > 0) { //存到Prefs里
                            SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString(key, textValue);
                            // apply writes to disk in the background; commit, used below API 9,
                            // writes before returning.
                            if (Build.VERSION.SDK_INT >= 9)
                                editor.apply();
                            else
                                editor.commit();
                        }
                    }
                }
            }.start();
        } else {
            // Off the main thread the writes run inline and use storageKey directly, because the
            // lock is held for the whole call.
            String textValue = ValueCodec.encode(value);
            if (!TextUtils.isEmpty(textValue)) {
                if ((what & 0x1) > 0) { //存到系统设置项里
                    try {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Settings.System.putString(appContext.getContentResolver(), storageKey, textValue);
                        } else {
                            Settings.System.putString(appContext.getContentResolver(), storageKey, textValue);
                        }
                    } catch (Exception e) {
                    }
                }
                if ((what & 0x10) > 0) { //存到文件里
                    ValueWriter.write(appContext, storageKey, textValue);
                }
                if ((what & 0x100) > 0) { //存到Prefs里
                    SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(storageKey, textValue);
                    if (Build.VERSION.SDK_INT >= 9)
                        editor.apply();
                    else
                        editor.commit();
                }
            }
        }
    }

    /**
     * Replaces the history list's contents with this key when a list exists, then saves the key to
     * all three stores.
     */
    public void saveHistory(String key) {
        if (history != null) {
            history.clear();
            history.add(key);
        }
        saveValue(key, 0x1 | 0x10 | 0x100);
    }

    /**
     * Lets saves arrive as messages: obj carries the value and what carries the store flags.
     */
    public static final class MessageHandler extends Handler {

        /**
         * Weak so that a pending handler does not keep the saver alive.
         */
        private final WeakReference<SystemValueSaver> owner;

        public MessageHandler(Looper looper, SystemValueSaver saver) {
            super(looper);
            owner = new WeakReference<SystemValueSaver>(saver);
        }

        /**
         * Binds to the calling thread's looper; the constructor uses this form only when that
         * looper exists.
         */
        public MessageHandler(SystemValueSaver saver) {
            owner = new WeakReference<SystemValueSaver>(saver);
        }

        @Override
        public void handleMessage(Message msg) {
            SystemValueSaver saver = owner.get();
            if (saver == null) return;
            // Messages whose saver has been collected or that carry no obj are dropped.
            if (msg != null && msg.obj != null) {
                saver.saveValue((String) msg.obj, msg.what);
            }
        }
    }
}
