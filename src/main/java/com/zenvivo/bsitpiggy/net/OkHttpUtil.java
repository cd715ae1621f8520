/*
 * Wraps one OkHttp client so screens can send GET, form POST and multipart upload requests whose
 * replies are parsed with Gson into the type named by a ResultCallback subclass and handed back on
 * the main thread. Each public method first goes through getToken, which reads the stored
 * TokenInfo and, once its expiry has passed, asks the server for a new one with the refresh token
 * before the real request is built. Every request carries ACCESS_TOKEN and DEVICE_MAC headers, and
 * withdraw and recharge posts are also signed. deliveryResult sends a 200 reply to onResponse, a
 * 401 reply to a one-time jump to the login screen, and transport, status and parse failures to
 * onError.
 */
package com.zenvivo.bsitpiggy.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.TokenInfo;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.utils.DeviceUtils;
import com.zenvivo.bsitpiggy.utils.Sha1Utils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * okHttp网络请求框架的封装
 */

public class OkHttpUtil {

    /**
     * Lazily created shared instance; every internal call also goes through getInstance(), so all
     * requests share one client, handler and Gson.
     */
    private static OkHttpUtil mInstance;

    private OkHttpClient okHttpClient;
    private Handler handler;
    private Gson gson;
    private Map<String, String> mSessions = new TreeMap<>();
    private static final String TAG = OkHttpUtil.class.getSimpleName();

    public static OkHttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtil.class) {
                mInstance = new OkHttpUtil();
            }
        }
        return mInstance;
    }

    /**
     * Connect and read timeouts are both 60 seconds, so a stalled server surfaces as onFailure
     * only after a minute.
     */
    private OkHttpUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        // Bound to the main looper so that the send helpers run callbacks on the UI thread rather
        // than on OkHttp's worker thread.
        handler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    /**
     * 异步的get请求
     */
    private void _getDataAsync(Context context, String url, String token, ResultCallback callback) {
        // The token may be "" when none is stored, in which case the header is sent empty.
        final Request request = new Request.Builder()
                .header("ACCESS_TOKEN", token)
                .header("DEVICE_MAC", DeviceUtils.getMac(context))
                .url(url)
                .build();
        deliveryResult(context, callback, request);
    }

    private void _postDataAsync(Context context, String url, ResultCallback callback, Map<String, String> params, String token) {
        deliveryResult(context, callback, buildPostRequest(context, url, params, token));
    }

    /**
     * 异步的post请求
     */
    private void _postDataFileAsync(Context context, String url, ResultCallback callback, File[] files, String[] fileKeys,
                                    Map<String, String> params, String token) {
        deliveryResult(context, callback, buildMultipartFormRequest(context, url, files, fileKeys, params, token));
    }

    /**
     * 异步的post请求
     */
    private void _postDataFileAsync(Context context, String url, ResultCallback callback, File file,
                                    String fileKey, Map<String, String> params, String token) {
        // Logs the form fields before sending; params must be non-null here and in the multipart
        // builder, which iterates its keys.
        Log.e("请求params", params.toString());
        deliveryResult(context, callback, buildMultipartFormRequest(context, url, new File[]{file},
                new String[]{fileKey}, params, token));
    }

    /**
     * 单图上传
     */
    private void _upLoadImg(Context context, String url, ResultCallback callback, File file,
                            String fileKey, Map<String, String> params, String token) {
        // Wraps the single file and key in one-element arrays via the other overload, so single
        // and multiple uploads share buildMultipartFormRequest.
        getInstance()._postDataFileAsync(context, url, callback, file, fileKey, params, token);
    }


    /**
     * 文件上传构造请求体
     */
    private Request buildMultipartFormRequest(Context context, String url, File[] files, String[] fileKeys,
                                              Map<String, String> params, String token) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Text fields go in before file parts, in the map's key order.
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }

        // fileKeys is indexed in step with files, so it must hold at least files.length entries; a
        // null files array sends only the text fields.
        if (files != null) {
            RequestBody fileBody = null;
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // The part's content type is guessed from the file name, so a file without a known
                // extension is sent as application/octet-stream.
                fileBody = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
                builder.addFormDataPart(fileKeys[i], file.getName(), fileBody);
            }
        }

        RequestBody requestBody = builder.build();
        return new Request.Builder()
                .url(url)
                .header("ACCESS_TOKEN", token)
                .header("DEVICE_MAC", DeviceUtils.getMac(context))
                .post(requestBody)
                .build();

    }

    /**
     * Uses the JDK's file-name table, which maps by extension, e.g. "a.png" to "image/png";
     * unknown names fall back to the generic binary type.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    /**
     * 请求结果回调，泛型参数为响应解析的目标类型
     */
    public static abstract class ResultCallback<T> {
        /**
         * Target type for Gson, fixed once in the constructor from the subclass's generic
         * argument.
         */
        Type mType;

        /**
         * Only works when created as an anonymous or named subclass with a concrete argument, e.g.
         * new ResultCallback<CommonBackJson<TokenInfo>>() {}, which sets mType to
         * CommonBackJson<TokenInfo>.
         */
        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A raw subclass reports a plain Class as its superclass, with no type argument to
            // read, so construction fails immediately instead of parsing into an unknown type
            // later.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Canonicalizing gives Gson's own Type implementations, which compare equal to
            // String.class when the argument is String, as deliveryResult checks.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }


    /**
     * Query values are URL-encoded by getUrl after the token is known; params may be null to send
     * the bare url.
     */
    public void get(Context context, final String url, final TreeMap params, final ResultCallback callback) {
        getToken(context, new TokenListener() {
            @Override
            public void tokenSuc(String token) {
                getInstance()._getDataAsync(context, getUrl(url, params), token, callback);
            }
        });

    }


    /**
     * post对外的请求方法
     */
    public void post(final Context context, final String url, final TreeMap<String, String> params, final ResultCallback callback) {
        // Resets the shared flag so that, after a new login, the next 401 opens the login screen
        // again.
        if (url.equals(IP.LOGIN)) {
            isFrist = true;//重新登录后，下一次登录失效仍回到登录页
        }
        getToken(context, new TokenListener() {
            @Override
            public void tokenSuc(String token) {
                // Only these two endpoints are signed: a millisecond timestamp t, a nonce and a
                // SHA-1 sign are added to the form after the caller's fields.
                if (url.equals(IP.WITHDRAW)
                        || url.equals(IP.RECHARGE)) {
                    String t = System.currentTimeMillis() + "";
                    // Math.random() is in [0,1), so this gives 10000 to 99999; with 0.5 it is
                    // (4.5+1)*10000 = 55000, and with t "1000" the nonce becomes "100055000".
                    int nonce = (int) ((Math.random() * 9 + 1) * 10000);
                    String nonces = t + nonce;

                    params.put("t", t);
                    params.put("nonce", nonces);
                    // TreeMap.toString() lists entries in sorted key order as "{k=v, k2=v2}", so
                    // the signed text is stable for the same fields; sign is added afterwards and
                    // is not part of it.
                    String temp = params.toString();
                    String data = Sha1Utils.getSha1(temp);
                    params.put("sign", data);
                }
                getInstance()._postDataAsync(context, url, callback, params, token);

            }
        });
    }


    /**
     * 上传单图片
     */
    public void upLoadImg(final Context context, final String url, final File file, final String fileKey, final TreeMap<String, String> map, final ResultCallback callback) {

        getToken(context, new TokenListener() {
            @Override
            public void tokenSuc(String token) {
                // An empty or null fileKey sends only the form fields as a URL-encoded post and
                // ignores the file.
                if (TextUtils.isEmpty(fileKey)) {
                    getInstance()._postDataAsync(context, url, callback, map, token);
                } else {
                    getInstance()._upLoadImg(context, url, callback,
                            file, fileKey, map, token);
                }

            }
        });
    }

    /**
     * 上传字符串和文件
     */
    public void upLoadImgs(final Context context, final String url, final File[] files, final String[] fileKeys, final TreeMap<String, String> map, final ResultCallback callback) {
        getToken(context, new TokenListener() {
            @Override
            public void tokenSuc(String token) {
                // Null or empty fileKeys falls back to a plain form post, so files are sent only
                // when keys are given.
                if (fileKeys!=null && fileKeys.length!=0) {
                    getInstance()._postDataFileAsync(context, url, callback, files, fileKeys, map, token);
                }else {
                    getInstance()._postDataAsync(context,url,callback,map,token);
                }
            }
        });
    }


    /**
     * 构造post表单请求
     */
    private Request buildPostRequest(Context context, String url, Map<String, String> params, String token) {
        FormBody.Builder builder = new FormBody.Builder();

        for (String key : params.keySet()) {
            // Null values are sent as empty strings instead of being passed to FormBody.
            builder.add(key, params.get(key) == null ? "" : params.get(key));
        }
        FormBody body = builder.build();

        return new Request.Builder()
                .url(url)
                .header("ACCESS_TOKEN", token)
                .header("DEVICE_MAC", DeviceUtils.getMac(context))
                .post(body)
                .build();
    }


    /**
     * token获取回调
     */
    interface TokenListener {
        void tokenSuc(String token);
    }


    /**
     * Always calls tokenSuc exactly once, either at once or from the refresh reply, so the wrapped
     * request goes out in every case.
     */
    private void getToken(final Context context, final TokenListener tokenListener) {
        TokenInfo tokenInfo = SharedUtils.getTokenInfo(context);
        // With no stored access token the request proceeds anonymously with an empty header rather
        // than trying to refresh.
        if (TextUtils.isEmpty(tokenInfo.getACCESS_TOKEN())) {
            Log.e("okhttp", "token为空");
            tokenListener.tokenSuc("");
        } else if (tokenInfo.getTOKEN_EXP() > System.currentTimeMillis()) {
            //未过期
            Log.e("okhttp", tokenInfo.getTOKEN_EXP() + " " + System.currentTimeMillis());
            // Still valid: the stored expiry is later than now, so no network round trip is needed
            // first.
            tokenListener.tokenSuc(tokenInfo.getACCESS_TOKEN());
        } else {
            Log.e("okhttp", "过期" + tokenInfo.getTOKEN_EXP() + " " + System.currentTimeMillis());

            //刷新token
            TreeMap<String, String> map = new TreeMap<>();
            // The refresh goes through _postDataAsync directly, not post(), so it cannot call
            // getToken again; the refresh token is sent in the ACCESS_TOKEN header with an empty
            // form.
            getInstance()._postDataAsync(context, IP.REFRESH_TOKEN, new ResultCallback<CommonBackJson<TokenInfo>>() {
                // When no new token comes, the request still goes out with the old one, so its
                // caller hears of the failure (or the server's 401 sends the user to login).
                @Override
                public void onError(Request request, Exception e) {
                    tokenListener.tokenSuc(tokenInfo.getACCESS_TOKEN());
                }

                @Override
                public void onResponse(CommonBackJson<TokenInfo> tokenInfoCommonBackJson) {
                    // Code "1" marks success; the new TokenInfo is saved before use so later
                    // requests read it from storage.
                    if ("1".equals(tokenInfoCommonBackJson.getCode())) {
                        SharedUtils.setTokenInfo(context, tokenInfoCommonBackJson.getContent());
                        tokenListener.tokenSuc(tokenInfoCommonBackJson.getContent().getACCESS_TOKEN());
                    } else {
                        tokenListener.tokenSuc(tokenInfo.getACCESS_TOKEN());
                    }

                }
            }, map, tokenInfo.getREFRESH_TOKEN());
        }
    }


    /**
     * Runs on OkHttp's thread pool; every outcome reaches the caller through handler posts, never
     * directly from the worker thread.
     */
    private void deliveryResult(final Context context, final ResultCallback callback, final Request request) {
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedStringCallback(context, request, e, 0, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Kept outside the try so the JSON-error branch can still read the raw body text.
                String result = null;
                try {
                    result = response.body().string();
                    Log.e(TAG, "请求url " + response.request().url().toString());
                    Log.e(TAG, "请求response " + response.code() + result);
                    if (response.code() == 200) {
                        // A String-typed callback receives the body text unparsed; any other type
                        // goes through Gson, so a body that does not match throws
                        // JsonParseException below.
                        if (callback != null && callback.mType == String.class) {
                            sendSuccessResultCallback(result, callback);
                        } else if (callback != null) {
                            Object o = gson.fromJson(result, callback.mType);
                            sendSuccessResultCallback(o, callback);
                        }
                    }  else if (response.code()==401){
                        // On 401 the caller's callback is not invoked; only the server's message,
                        // if any, is passed on to the login screen.
                        CommonBackJson commonBackJson = gson.fromJson(result, new TypeToken<CommonBackJson<String>>() {
                        }.getType());
                        tokenFailed(context, commonBackJson == null ? null : commonBackJson.getMessage());

                    } else {
                        // Any other status becomes an Exception whose message is the code, e.g.
                        // "500", with type 1 so no network toast appears.
                        sendFailedStringCallback(context, response.request(), new Exception("" + response.code()), 1, callback);

                    }
                } catch (IOException e) {
                    sendFailedStringCallback(context, response.request(), e, 1, callback);
                } catch (JsonParseException e) {
                    // For a body that failed to parse as the target type, the server's "message"
                    // field is tried as the error text; if the body is not JSON at all, the raw
                    // text becomes the message.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        sendFailedStringCallback(context, response.request(), new Exception(jsonObject.optString("message")), 1, callback);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        sendFailedStringCallback(context, response.request(), new Exception(result), 1, callback);
                    }
                }
            }
        });
    }

    /**
     * Shared across all requests so that many concurrent 401 replies open only one login screen;
     * post() to the login URL sets it back to true.
     */
    private static boolean isFrist = true;

    /**
     * Synchronized so the check-and-clear of the flag happens once even when several callbacks
     * arrive at the same moment.
     */
    public synchronized void tokenFailed(Context context, String msg) {
        if (isFrist) {
            isFrist = false;
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tag", "login");
            intent.putExtra("msg", msg);
            intent.putExtra("isTokenFailed", true);
            // Needed because context may not be an Activity, and starting an activity from another
            // context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    private void sendFailedStringCallback(final Context context, final Request request, final Exception e,
                                          final int type, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Type 0 means the request never got a response, so only transport failures show
                // the connection toast; server and parse errors stay silent and rely on onError.
                if (type == 0) {
                    ToastUtils.showToast(context, "网络不给力,连接失败");
                }
                if (callback != null) {
                    callback.onError(request, e);
                }
            }
        });
    }

    private void sendSuccessResultCallback(final Object object, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }

    /**
     * Appends params as a query string in the map's iteration order, encoding values but not keys;
     * e.g. {a=1, b="x y"} gives url?a=1&b=x%20y.
     */
    private String getUrl(String url, Map<String, String> params) {
        if (params != null) {
            StringBuffer temp = null;
            for (String key : params.keySet()) {
                String s = params.get(key);
                // The first key opens the query with "?" and each later key is joined with "&".
                if (temp == null) {
                    temp = new StringBuffer();
                    temp.append("?");
                } else {
                    temp.append("&");
                }
                temp.append(key);
                temp.append("=");
                temp.append(Uri.encode(s));
            }
            // An empty map leaves temp null, so the url is returned unchanged, without a trailing
            // "?".
            if (temp != null) {
                url = url + temp.toString();
            }
        }
        return url;
    }
}
