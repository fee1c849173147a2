package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log file cleaner - scans the log directory and removes old log files.
 */
public final class LogFileCleaner {
    public File logDir = null;
    public JsonSource checker = null;

    public LogFileCleaner(String dirPath, JsonSource checker) {
        logDir = new File(dirPath);
        this.checker = checker;
    }

    /**
     * Builds an error JSON object with "type": "id" and the given error message.
     */
    public static String errorJson(String errorMsg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "id");
            obj.put("error", errorMsg);
        } catch (Exception e) {
            // An empty string is returned if building the object fails.
            return "";
        }
        return obj.toString();
    }

    /**
     * Synchronized so concurrent calls don't hand over and delete the same files.
     */
    public final synchronized void cleanOldLogs() throws JSONException {
        if (logDir == null) {
            return;
        }
        // A missing or empty directory leaves nothing to do.
        if (logDir.exists() && logDir.isDirectory() && logDir.list().length != 0) {
            List<String> fileList = new ArrayList<>();
            for (String fileName : logDir.list()) {
                fileList.add(fileName);
            }
            // yyyyMMdd.log names sort lexically oldest-first, so the last entry is the newest.
            Collections.sort(fileList);
            String lastFile = fileList.get(fileList.size() - 1);
            // keepCount is the number of leading, oldest entries deleted below.
            int keepCount = fileList.size();

            Date now = Calendar.getInstance().getTime();
            // today's log is skipped; the newest older log is handled instead
            if (lastFile.equals(new SimpleDateFormat("yyyyMMdd").format(now) + ".log")) {
                if (fileList.size() < 2) {
                    return;
                }
                // With three files, the last being today's, lastFile becomes the second and
                // keepCount 2.
                lastFile = fileList.get(fileList.size() - 2);
                keepCount--;
            }
            // The file content travels as the "error" field of the JSON object.
            String payload = errorJson(PathUtils.readFile(logDir.getAbsolutePath(), lastFile));
            // if handing over the newest log fails, it is not deleted
            if (!checker.parseFlag(payload)) {
                keepCount--;
            }
            // When handover succeeds, lastFile is deleted too; in the example, the first two go,
            // otherwise only the first.
            for (int i = 0; i < keepCount; i++) {
                String entry = fileList.get(i);
                new File(logDir, entry).delete();
            }
        }
    }
}
