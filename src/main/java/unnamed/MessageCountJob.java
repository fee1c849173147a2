/*
 * Runs a count(*) query through a DatabaseManager query task and keeps the result in count.
 * readRow reads column 0 of each row as a long. deliverResults keeps the first of those values,
 * and getExtraData returns it boxed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * use this job to get statistic message count
 *
 */
public class MessageCountJob extends DatabaseManager.QueryTask<Long> {

    /**
     * Stays 0 until deliverResults gets a non-null context and a non-empty list. A null or empty
     * result keeps the previous value.
     */
    public long count = 0;


    public MessageCountJob(String selfUid,
                           List<String> sentences,
                           String selection,
                           String[] selectionArgs,
                           String groupBy,
                           String having,
                           String orderBy,
                           int limit,
                           String description) {
        super(selfUid,
                sentences,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
                limit);
    }

    public static MessageCountJob create(String selfUid) {
        List<String> selection = new ArrayList<>();
        // The only selected column, so each row carries the count in column 0.
        selection.add("count(*)");
        return new MessageCountJob(selfUid,
                selection,
                null,
                null,
                null,
                null,
                null,
                0,
                "job to get count of all message");
    }


    @Override
    public Object getExtraData() {
        // Returned as a boxed Long.
        return count;
    }

    @Override
    public void deliverResults(Context context, List<Long> result) {
        //i expect just one result and it for count
        if (context != null && result != null && result.size() > 0) {
            count = result.get(0);
        }
    }

    @Override
    public Long readRow(Context context, Cursor cursor) {
        // Reads only column 0, which create sets to count(*).
        return cursor.getLong(0);
    }
}
