/*
 * Uploads statistics in the background: it first retries a record saved after an earlier failed
 * upload, then sends the data it was created with.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class StatisticsRecordTask implements Runnable {
    public final Context context;
    public final String data;

    public StatisticsRecordTask(Context context, String data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final void run() {
        StatisticsRecordRequest request = new StatisticsRecordRequest();
        try {
            String unpostedData = StorageUtils.read(this.context, "alipay_cashier_statistic_record", null);
            // The stored record is deleted only when upload returns non-null; otherwise it stays
            // for a later run.
            if (!TextUtils.isEmpty(unpostedData) && request.upload(this.context, unpostedData) != null) {
                StorageUtils.remove(this.context, "alipay_cashier_statistic_record");
            }
        } catch (Throwable ignored) {
        }
        try {
            if (!TextUtils.isEmpty(this.data)) {
                // An IOException saves this data under the same single key, replacing any record
                // still stored; other errors drop the data.
                request.upload(this.context, this.data);
            }
        } catch (IOException ignored) {
            // keep the record so that it is uploaded on the next run
            StorageUtils.write(this.context, "alipay_cashier_statistic_record", this.data);
        } catch (Throwable ignored) {
        }
    }
}
