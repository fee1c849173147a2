package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: "resultStatus", and in "result" the pairs
 * "result_code=..." and "auth_code=..." joined by "&". With removeBrackets, quotes around the
 * values are dropped.
 */
public class AuthResult {
    public String resultStatus;
    public String resultCode;
    public String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = value(pair.substring("result_code=".length()), removeBrackets);
            } else if (pair.startsWith("auth_code=")) {
                authCode = value(pair.substring("auth_code=".length()), removeBrackets);
            }
        }
    }

    public static String value(String value, boolean removeBrackets) {
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
