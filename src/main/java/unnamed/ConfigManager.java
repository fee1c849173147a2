/*
 * Keeps one shared manager that loads an OptionsMessage from the app-private file "XMCloudCfg" on
 * first use, writes it back on request and passes each incoming PushMessage to the registered
 * listeners. Before passing a message on, dispatch compares the message's int value 4 with the
 * loaded config's code and schedules a TaskItem when the message is newer. The listener list and
 * the task field are shared state: the list is changed and copied under the instance lock, and the
 * static accessors let other classes read or replace the config, task and listeners.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    public static ConfigManager instance = new ConfigManager();
    public static String deviceUuid;
    public List<Listener> listeners = new ArrayList<>();
    public OptionsMessage config;
    public TaskManager.Task task;

    public static TaskManager.Task setTask(ConfigManager manager, TaskManager.Task task) {
        manager.task = task;
        return task;
    }

    public static OptionsMessage getConfig(ConfigManager manager) {
        return manager.config;
    }

    public static OptionsMessage setConfig(ConfigManager manager, OptionsMessage config) {
        manager.config = config;
        return config;
    }

    public static List getListeners(ConfigManager manager) {
        return manager.listeners;
    }

    public static void persist(ConfigManager manager) {
        manager.saveConfig();
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Caches the ID in a static field after the first lookup, reading prefs first and falling back
     * to MemoryInfo; a null device ID is not stored, so the next call tries again.
     */
    public static synchronized String getDeviceUuid() {
        if (deviceUuid == null) {
            SharedPreferences prefs = AppContextHolder2.getContext().getSharedPreferences("XMPushServiceConfig", Context.MODE_PRIVATE);

            deviceUuid = prefs.getString("DeviceUUID", null);
            if (deviceUuid == null) {
                deviceUuid = MemoryInfo.getDeviceId(AppContextHolder2.getContext(), false);
                if (deviceUuid != null) {
                    prefs.edit().putString("DeviceUUID", deviceUuid).commit();
                }
            }
        }

        return deviceUuid;
    }

    public int getConfigVersion() {
        this.ensureConfigLoaded();
        return this.config != null ? this.config.getCode() : 0;
    }

    public synchronized void clearListeners() {
        this.listeners.clear();
    }

    public OptionsMessage getLoadedConfig() {
        ensureConfigLoaded();
        return config;
    }

    public void dispatch(PushMessage msg) {
        Listener[] snapshot;

        // A message carrying 5 against a config code of 3 schedules a task; a value of 3 or lower
        // does not.
        if (msg.hasIntValue4Flag() && msg.getIntValue4() > getConfigVersion()) {
            this.scheduleTask();
        }

        // Copy under the lock so listeners are called without holding it.
        synchronized (this) {
            snapshot = this.listeners.toArray(new Listener[this.listeners.size()]);
        }

        for (Listener l : snapshot) {
            l.onPacket(msg);
        }
    }

    public synchronized void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    /**
     * Any failure, including a missing file, is logged and leaves an empty OptionsMessage, so
     * ensureConfigLoaded does not try to read the file again.
     */
    private void loadConfig() {
        BufferedInputStream bufferedStream = null;

        try {
            FileInputStream fileStream = AppContextHolder2.getContext().openFileInput("XMCloudCfg");
            bufferedStream = new BufferedInputStream(fileStream);
            config = OptionsMessage.parseFrom(ProtoInputStream.newInstance(bufferedStream));
            bufferedStream.close();
        } catch (Exception e) {
            Logger2.log("load config failure: " + e.getMessage());
        } finally {
            FileUtils.closeQuietly(bufferedStream);
        }

        if (this.config == null) {
            this.config = new OptionsMessage();
        }
    }

    /**
     * MODE_PRIVATE replaces the file's contents with the current config; nothing is written while
     * config is null.
     */
    private void saveConfig() {
        try {
            if (this.config != null) {
                FileOutputStream fileStream = AppContextHolder2.getContext().openFileOutput("XMCloudCfg", Context.MODE_PRIVATE);
                BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream);
                ProtoOutputStream output = ProtoOutputStream.newInstance(bufferedStream);
                this.config.writeTo(output);
                // Pushes the proto writer's pending bytes into the buffered stream before it is
                // closed.
                output.flush();
                bufferedStream.close();
            }
        } catch (Exception e) {
            Logger2.log("save config failure: " + e.getMessage());
        }
    }

    private void scheduleTask() {
        // While a task is held, further newer messages schedule nothing more; setTask can replace
        // or clear the field.
        if (this.task == null) {
            this.task = new TaskItem(this);
            TaskScheduler.schedule(this.task);
        }
    }

    private void ensureConfigLoaded() {
        if (config == null) {
            loadConfig();
        }
    }

    /**
     * Both callbacks default to doing nothing, so a subclass overrides only the one it needs.
     */
    public static abstract class Listener {
        public void onConfig(OptionsMessage message) {
        }

        public void onPacket(PushMessage message) {
        }
    }
}
