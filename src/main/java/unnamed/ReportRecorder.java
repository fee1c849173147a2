/*
 * Counts successful location fixes per calendar day and keeps the counts in an encrypted file in
 * the app's files directory. One instance, built by getInstance, loads the file once in its
 * constructor. recordLocation refreshes the day key, trims old days and raises today's count, and
 * the map is written to the file when a count reaches a multiple of 100. reportCounts sends each
 * stored day except today as an O023 event, but only when the last-report date kept in preferences
 * differs from today. Every public method is synchronized on the instance, so the map, the dirty
 * flag and today are changed under one lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ReportRecorder
{
    private static ReportRecorder instance;
    private Context              context;
    private File                 recordFile;
    /**
     * Day keys in yyyyMMdd form mapped to fix counts; insertion order lets the trim step find the
     * oldest days first.
     */
    private LinkedHashMap<String, Long> counts;
    /**
     * Holds the count last written for the current day; it is what the multiple-of-100 check
     * tests.
     */
    private static long          count;
    /**
     * Set after each counted fix and cleared when flushIfDirty writes the file.
     */
    private boolean              dirty;
    private String               today;
    /**
     * Cached copy of the preference value; null until checkNewDay first reads it.
     */
    private String               lastSaveDate;

    private ReportRecorder(Context context)
    {
        this.counts = new LinkedHashMap<String, Long>();
        this.today = "";
        this.lastSaveDate = null;
        this.context = context.getApplicationContext();
        String path = this.context.getFilesDir().getPath();
        // Field initializers run before this body, so cipherKey is still null here and is filled
        // in before loadCounts needs it.
        if (this.cipherKey == null) this.cipherKey = CacheUtils.getKey(this.context);
        try
        {
            this.recordFile = new File(path, "reportRecorder");
        }
        catch (Throwable e)
        {
            ThrowableUtil.handle(e);
        }

        // This also sets today. today is recomputed on each fix and each report, so the day key
        // follows the calendar.
        this.loadCounts();
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public synchronized static ReportRecorder getInstance(Context context)
    {
        if (instance == null)
        {
            ReportRecorder recorder = new ReportRecorder(context);
            instance = recorder;
        }

        return instance;
    }

    /**
     * Writes only when something changed since the last write, then clears the flag.
     */
    private synchronized void flushIfDirty()
    {
        if (this.dirty)
        {
            this.saveCounts();
            this.dirty = false;
        }
    }

    public synchronized void recordLocation(AMapLocation location)
    {
        try
        {
            this.today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            // Drop the oldest entries so that only seven remain
            if ((!this.counts.containsKey(this.today) && this.counts.size() >= 8) || (this.counts.containsKey(this.today) && this.counts.size() >= 9))
            {
                // Removes size minus 7 oldest keys. For example, with 8 stored days and no entry
                // for today, one key goes, and adding today brings the map back to 8.
                List<String> staleKeys = new ArrayList<String>();
                for (Map.Entry<String, Long> entry : this.counts.entrySet())
                {
                    try
                    {
                        staleKeys.add(entry.getKey());
                        if (staleKeys.size() == this.counts.size() - 7) {
                            break;
                        }
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }

                for (Iterator<String> iterator = staleKeys.iterator(); iterator.hasNext();)
                {
                    this.counts.remove(iterator.next());
                }
            }

            // Trimming has already run, so a fix with an error code still drops old days but is
            // not counted.
            if (location.getErrorCode() != 0)
            {
                return;
            }
            // Location types 5 and 6 are never counted.
            if (location.getLocationType() != 6 && location.getLocationType() != 5)
            {
                if (this.counts.containsKey(this.today))
                {
                    long value;
                    count = value = this.counts.get(this.today) + 1;
                    this.counts.put(this.today, value);
                }
                else
                {
                    this.counts.put(this.today, 1L);
                    count = 1L;
                }

                // flushIfDirty runs before dirty is set, so on the hundredth fix the file gets the
                // map as it stood after the ninety-ninth; the hundredth itself waits for a later
                // write.
                if (count != 0L && count % 100 == 0L)
                {
                    this.flushIfDirty();
                }

                this.dirty = true;
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public synchronized void reportCounts()
    {
        try
        {
            this.today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            // checkNewDay stores today when it returns true, so a second call on the same day
            // reports nothing.
            if (this.checkNewDay(this.context))
            {
                for (Map.Entry<String, Long> entry : this.counts.entrySet())
                {
                    try
                    {
                        // Today's count is still growing, so only finished days are sent. Days
                        // stay in the map after being sent.
                        if (this.today.equals(entry.getKey())) continue;
                        JSONObject object = new JSONObject();
                        object.put("param_long_first", entry.getKey());
                        object.put("param_long_second", entry.getValue());
                        ErrorReporter4.report(this.context, "O023", object);
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    private synchronized void loadCounts()
    {
        // Skips loading when the map already has entries, so the file is read at most once per
        // instance.
        if (this.counts != null && this.counts.size() > 0) return;
        try
        {
            this.today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
            for (String line : CacheUtils.readLines(this.recordFile))
            {
                try
                {
                    // Each line is one entry: decoded, decrypted with cipherKey, then read as
                    // UTF-8 text of the form day,count.
                    String decoded = new String(CipherUtil.decrypt(CryptoUtils.decode(line), this.cipherKey), "UTF-8");
                    String[] parts = decoded.split(",");
                    // Lines without a comma are skipped; a line that fails to decrypt or parse is
                    // caught on its own, so other lines still load.
                    if (parts == null || parts.length <= 1) continue;
                    this.counts.put(parts[0], Long.parseLong(parts[1]));
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    private boolean checkNewDay(Context context)
    {
        // Preference lastavedate in file pref defaults to "0", which never equals a yyyyMMdd
        // string, so the first check after install returns true.
        if (this.lastSaveDate == null) this.lastSaveDate = PrefsUtil.getString(context, "pref", "lastavedate", "0");
        if (!this.lastSaveDate.equals(this.today))
        {
            SharedPreferences.Editor editor = PrefsUtil.getEditor(context, "pref");
            PrefsUtil.putString(editor, "lastavedate", this.today);
            PrefsUtil.save(editor);
            this.lastSaveDate = this.today;
            return true;
        }
        return false;
    }

    /**
     * Key for the per-line cipher; set in the constructor from CacheUtils.
     */
    private String cipherKey = null;

    /**
     * Writes the whole map each time, one encrypted line per day, in the format loadCounts reads.
     */
    private void saveCounts()
    {
        try
        {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, Long> entry : this.counts.entrySet())
            {
                try
                {
                    builder.append(CryptoUtils.encode(CipherUtil.encrypt(((String)entry.getKey() + "," + entry.getValue()).getBytes("UTF-8"), this.cipherKey)) + "\n");
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }

            String content = builder.toString();
            // An empty map produces empty text and leaves the existing file untouched.
            if (!TextUtils.isEmpty(content)) CacheUtils.writeText(this.recordFile, content);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}
