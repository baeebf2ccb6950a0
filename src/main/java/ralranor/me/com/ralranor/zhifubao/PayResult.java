/*
 * Copies resultStatus and result out of the payment map; a null map, or a missing key, leaves that
 * value null for the getters.
 */
package ralranor.me.com.ralranor.zhifubao;

import java.util.Map;

/**
 * The map PayTask.payV2 returns. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
