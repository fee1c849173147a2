/*
 * Request whose JSON body is the action object the base class builds from the fixed pair "cashier"
 * and "main".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashierRequest extends BaseRequest3 {

    @Override
    public final JSONObject toJson() throws JSONException {
        return BaseRequest3.buildAction("cashier", "main");
    }

}
