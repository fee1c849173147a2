package unnamed;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2: its "resultStatus" is "9000" when the order was paid.
 */
public class PayResult {
    public final Map<String, String> rawResult;
    public String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
