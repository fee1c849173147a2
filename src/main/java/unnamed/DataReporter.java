/*
 * Sends data reports through two services obtained from one RPC client and a config built from the
 * given URL. getInstance keeps one process-wide instance, so later calls ignore their context and
 * URL. sendReport starts a ReportTask thread and then polls the shared static lastResult.
 * isSuccess sends compressed data in the calling thread and reads the success flag from the JSON
 * reply.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataReporter implements DataReportClient {
    public com.alipay.android.phone.mrpc.core.w rpcClient = null;

    public com.alipay.tscenter.biz.rpc.a.a reportService = null;
    public com.alipay.tscenter.biz.rpc.report.general.a generalReportService = null;

    public static DataReporter instance = null;
    public static volatile DataReportResult lastResult = null;


    public DataReporter(Context context, String rpcUrl) {
        final com.alipay.android.phone.mrpc.core.aa config = new com.alipay.android.phone.mrpc.core.aa();
        config.a(rpcUrl);

        rpcClient = new com.alipay.android.phone.mrpc.core.h(context);
        reportService = rpcClient.a(com.alipay.tscenter.biz.rpc.a.a.class, config);
        generalReportService = rpcClient.a(com.alipay.tscenter.biz.rpc.report.general.a.class, config);
    }

    public static synchronized DataReporter getInstance(Context context, String rpcUrl) {
        if (instance == null) {
            instance = new DataReporter(context, rpcUrl);
        }
        return instance;
    }

    public static com.alipay.tscenter.biz.rpc.report.general.a getGeneralReportService(DataReporter reporter) {
        return reporter.generalReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    /**
     * Clears lastResult, then checks it every 50 ms for about 300 seconds until something sets it.
     * It returns null on timeout or when the general service is missing; being synchronized, only
     * one report waits at a time per instance.
     */
    @Override
    public final synchronized DataReportResult sendReport(DataReportRequest request) throws InterruptedException {
        if (generalReportService != null) {
            lastResult = null;

            new Thread(new ReportTask(this, request)).start();

            final long maxTime = 300000;
            long time = maxTime;
            while (lastResult == null && time >= 0) {
                Thread.sleep(50);
                time -= 50;
            }
        }

        return lastResult;
    }

    /**
     * Blank input gives false without a call, and any throwable from compressing or calling is
     * swallowed as false. A non-blank reply is parsed as JSON and its success value is cast to
     * Boolean, which throws if the value is missing or not a boolean.
     */
    @Override
    public final boolean isSuccess(String compressData) throws JSONException {
        boolean bool = false;
        if (StringUtils3.isBlank(compressData))
            return false;

        com.alipay.tscenter.biz.rpc.a.a _service = reportService;
        if (_service != null) {
            String result = null;
            try {
                String compressed = StringUtils3.compressWithLength(compressData);

                result = _service.a(compressed);
            } catch (Throwable ex) {
            }

            if (!StringUtils3.isBlank(result)) {
                bool = (Boolean) new JSONObject(result).get("success");
            }
        }
        return bool;
    }
}
