package ralranor.me.com.ralranor.zhifubao;

import java.util.Map;

/**
 * The map of an Alipay auth call. Its "result" holds key="value" pairs joined by '&', from which
 * result_code and auth_code are read; removeBrackets drops the quotes around the values.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length < 2) {
                continue;
            }
            String value = removeBrackets ? keyValue[1].replace("\"", "") : keyValue[1];
            if ("result_code".equals(keyValue[0])) {
                resultCode = value;
            } else if ("auth_code".equals(keyValue[0])) {
                authCode = value;
            }
        }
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
