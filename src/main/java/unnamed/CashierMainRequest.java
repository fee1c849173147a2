/*
 * Request whose parameters come from createParams("cashier", "main").
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银员主页
 */
public final class CashierMainRequest extends BaseRequest3 {
    @Override
    public final JSONObject buildParams() throws JSONException {
        return createParams("cashier","main");
    }
}
