// Stand-in for ua.privatbank.paylibliqpay.LiqPay (LiqPay SDK, not served): billing stand-in, every checkout answers "failure" (declined) unless a test sets paid.
package ua.privatbank.paylibliqpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class LiqPay {

    private static final String TAG = "LiqPay";

    /** Set only by tests (same package): true makes checkouts answer "success". No main code sets it. */
    static boolean paid;

    /** Answers on the main thread with the status JSON the LiqPay server would send. */
    public static void checkout(Activity activity, HashMap<String, String> params, String privateKey, LiqPayCallBack callBack) {
        JSONObject response = new JSONObject();
        try {
            response.put("status", paid ? "success" : "failure");
            response.put("action", params.get("action"));
            response.put("amount", params.get("amount"));
            response.put("currency", params.get("currency"));
            response.put("order_id", params.get("order_id"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "checkout " + response);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResponseSuccess(response.toString()));
    }
}
