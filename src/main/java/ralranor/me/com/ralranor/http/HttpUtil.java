/*
 * Sends form requests through one shared Volley queue and turns the JSON replies into listener
 * callbacks. init stores the context that the private constructor needs to build the queue, so it
 * must run before the first getInstance. post and get both go through performRequest, which adds
 * client_key and session_id from AppConfigUtil, queues the request and then calls the start
 * listener. The reply's code field decides the route: 200 goes to the success listener with the
 * raw text, and anything else goes to the error and invalid-code listeners.
 */
package ralranor.me.com.ralranor.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ralranor.me.com.ralranor.util.MLog;

public class HttpUtil {

    @SuppressLint("StaticFieldLeak")
    private static HttpUtil mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Context mCtx;
    private static RequestQueue mRequestQueue;

    public static void init(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so concurrent first calls share one instance. That first call builds the queue
     * from mCtx, so init must already have run.
     */
    public static synchronized HttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new HttpUtil();
        }
        return mInstance;
    }

    public interface OnSuccessListener {
        public void onSuccess(String result);
    }

    public interface OnErrorListener {
        public void onError(String errMsg);
    }

    public interface OnStartListener {
        public void onLoadingStart();
    }

    public interface OnEndListener {
        public void onLoadingEnd();
    }

    /**
     * Receives the code and message of a parsed non-200 reply, after the error listener has run;
     * only the second post overload passes one.
     */
    public interface OnInvalidResponseCodeListener {
        public void onInvalidCodeError(int code, String message);
    }


    public Request post(String url, Map<String, String> params,
                        OnSuccessListener onSuccessListener,
                        OnErrorListener onErrorListener,
                        OnStartListener onStartListener,
                        OnEndListener onEndListener) {
        return performRequest(true, url, params, onSuccessListener, onErrorListener,
                onStartListener, onEndListener, null);
    }

    public Request post(String url, Map<String, String> params,
                        OnSuccessListener onSuccessListener,
                        OnErrorListener onErrorListener,
                        OnStartListener onStartListener,
                        OnEndListener onEndListener,
                        OnInvalidResponseCodeListener onInvalidResponseCodeListener) {
        return performRequest(true, url, params, onSuccessListener, onErrorListener,
                onStartListener, onEndListener, onInvalidResponseCodeListener);
    }


    public Request get(String url, Map<String, String> params,
                       OnSuccessListener onSuccessListener,
                       OnErrorListener onErrorListener,
                       OnStartListener onStartListener,
                       OnEndListener onEndListener) {
        return performRequest(false, url, params, onSuccessListener, onErrorListener,
                onStartListener, onEndListener, null);
    }


    private HttpUtil() {
        mRequestQueue = getRequestQueue();
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }


    /**
     * Each listener may be null and is then skipped. The end listener runs once in every path:
     * success, non-200 code, parse failure and Volley error.
     */
    private Request performRequest(boolean isPost, String url, final Map<String, String> params,
                                   final OnSuccessListener successListener,
                                   final OnErrorListener errorListener,
                                   OnStartListener startListener, final OnEndListener endListener,
                                   final OnInvalidResponseCodeListener invalidCodeListener) {
        StringRequest request;
        request = new StringRequest(isPost ? Request.Method.POST : Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MLog.logD("http", response);
                        // Exceptions thrown by the success or invalid-code listeners are also
                        // caught here, so the error listener can run after onSuccess has already
                        // run.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws when code is missing or not numeric. For example,
                            // {"code":200} passes the whole text to onSuccess, while
                            // {"code":401,"message":"m"} calls onError("m") and then
                            // onInvalidCodeError(401, "m").
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                if (successListener != null) {
                                    successListener.onSuccess(response);
                                }
                            } else {
                                // A non-200 reply without a message field throws here, so it is
                                // reported as a parse failure and the invalid-code listener is not
                                // called.
                                String msg = jsonObject.getString("message");
                                if (errorListener != null) {
                                    errorListener.onError(msg);
                                }
                                if (invalidCodeListener != null) {
                                    invalidCodeListener.onInvalidCodeError(code, msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (errorListener != null) {
                                errorListener.onError("服务器数据解析异常");
                            }
                        }
                        if (endListener != null) {
                            endListener.onLoadingEnd();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(!TextUtils.isEmpty(error.getMessage())) {
                    MLog.logD("http---error", error.getMessage());
                }
                // Network and timeout errors replace Volley's message with a fixed text. Other
                // errors pass on Volley's message, or a fixed fallback when that message is empty.
                String s = TextUtils.isEmpty(error.getMessage()) ? "服务器异常" : error.getMessage();
                if (error instanceof NetworkError || error instanceof TimeoutError) {
                    s = "请求服务器失败，请检查网络连接";
                }
                if (errorListener != null) {
                    errorListener.onError(s);
                }
                if (endListener != null) {
                    endListener.onLoadingEnd();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A passed map receives the two keys itself, overwriting any caller values under
                // those names; a null map is replaced by a new HashMap. Both values may be empty
                // strings before registration or login.
                Map<String, String> map = (params == null) ? new HashMap<String, String>() : params;
                map.put("client_key", AppConfigUtil.getsInstance().getClientKey());
                map.put("session_id", AppConfigUtil.getsInstance().getSessionId());
                return map;
            }
        };
        // The start listener is called only after the request is queued. The returned Request lets
        // the caller cancel it.
        mRequestQueue.add(request);
        if (startListener != null) {
            startListener.onLoadingStart();
        }
        return request;
    }

}
