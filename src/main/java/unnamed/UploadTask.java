/*
 * Performs one report upload, storing the outcome as DataReporter's shared last result. On
 * failure, that result is a new DataReportResult with success false and a resultCode holding a
 * message and the stack trace.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class UploadTask implements Runnable {
    public final DataReporter reporter;
    public final DataReportRequest request;

    public UploadTask(DataReporter dataReporter, DataReportRequest dataReportRequest) {
        this.reporter = dataReporter;
        this.request = dataReportRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Only the result of a(request) is kept, as the shared last result.
            DataReporter.setLastResult(DataReporter.getGeneralService(this.reporter).a(this.request));
        } catch (Throwable e) {
            DataReporter.setLastResult(new DataReportResult());
            DataReporter.getLastResult().success = false;
            // The code is fixed text followed by the stack-trace text of e.
            DataReporter.getLastResult().resultCode = "static data rpc upload error, " + StringUtils3.stackTraceToString(e);
            StringUtils3.stackTraceToString(e);
        }
    }
}
