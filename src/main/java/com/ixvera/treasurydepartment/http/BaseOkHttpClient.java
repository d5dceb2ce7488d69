/*
 * Builds one HTTP request and runs it asynchronously, splitting the server's reply into a single
 * callback. Builder collects the url, params, files and the post and json flags. build() reads the
 * stored token and picks GET query, multipart, JSON or form encoding, fixing the Request once.
 * enqueue() sends that Request on the shared OkHttp client and parses the body on OkHttp's thread.
 * It then posts one of onSuccess, onError or onFailure to the main looper.
 */
package com.ixvera.treasurydepartment.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ixvera.treasurydepartment.manager.AccountManger;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request to the server: built with {@link Builder}, answered through a {@link BaseCallBack}
 * with the envelope {"code","msg","data"} split up (code 1 = success).
 */
public class BaseOkHttpClient {

    /**
     * One client for every request, so all calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final int SUCCESS = 1;

    /**
     * Fixed at build time, so an instance can be enqueued more than once and each time sends the
     * same request.
     */
    private final Request request;

    private BaseOkHttpClient(Request request) {
        this.request = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The HTTP status is not checked. Any response whose body holds a "code" key is judged by that
     * code alone, so a 500 carrying {"code":1} still reaches onSuccess.
     */
    public void enqueue(Context context, final BaseCallBack<String> callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and cancellations arrive here and are passed on
                // unchanged, switched to the main thread.
                deliverFailure(callBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject envelope;
                // try-with-resources closes the body on every path, which frees the connection
                // even when parsing throws.
                try (ResponseBody body = response.body()) {
                    // OrderedField keeps the JSON keys in their order, so a data object
                    // re-serialized below keeps the server's field order.
                    envelope = JSON.parseObject(body.string(), Feature.OrderedField);
                    // An empty body parses to null. A reply without "code" is treated as a
                    // failure, so callers never see a code they must invent.
                    if (envelope == null || !envelope.containsKey("code")) {
                        throw new IOException("Unexpected response, HTTP " + response.code());
                    }
                    final int code = envelope.getIntValue("code");
                    final String msg = envelope.getString("msg");
                    Object data = envelope.get("data");
                    // data becomes text: null or missing gives "", a string passes as is, and
                    // anything else is re-serialized. For example {"id":7} gives the text
                    // {"id":7}, and a JSON array gives its array text.
                    final String text = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
                    // OkHttp calls onResponse on a background thread, so the callback is posted to
                    // the main looper to let it touch views.
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (code == SUCCESS) {
                                callBack.onSuccess(text, msg);
                            } else {
                                callBack.onError(code, msg);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(callBack, call, e);
                } catch (RuntimeException e) {
                    deliverFailure(callBack, call, new IOException("Unparseable response", e));
                }
            }
        });
    }

    /** Same delivery as {@link #enqueue}. */
    public void notEnqueue(Context context, BaseCallBack<String> callBack) {
        // Delegates directly, so both entry points behave identically.
        enqueue(context, callBack);
    }

    private static void deliverFailure(final BaseCallBack<String> callBack, final Call call, final IOException e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(call, e);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // A new Handler on the main looper per post. Runnables run in posting order on the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private String url;
        /**
         * LinkedHashMap keeps the order in which params were added, which becomes the order of
         * query, form and JSON fields. Adding a key twice replaces its value but keeps its first
         * position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private boolean post;
        private boolean json;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** Sends the request as multipart, the file under {@code key}. */
        public Builder addFile(String key, File file) {
            files.put(key, file);
            // A file forces POST, since a multipart body cannot go on a GET.
            post = true;
            return this;
        }

        public Builder post() {
            post = true;
            return this;
        }

        public Builder json() {
            json = true;
            return this;
        }

        public BaseOkHttpClient build() {
            Request.Builder builder = new Request.Builder();
            // The token is read at build time, so a request built before login and sent after it
            // carries no token. An empty token sends no header at all.
            String token = AccountManger.getInstance().getUserToken();
            if (!TextUtils.isEmpty(token)) {
                builder.header("token", token);
            }
            // GET path: params become query parameters and null values are dropped. For example
            // page=1 and key=null give ?page=1. HttpUrl.get throws IllegalArgumentException on a
            // null or malformed url.
            if (!post) {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                return new BaseOkHttpClient(builder.url(query.build()).get().build());
            }
            RequestBody body;
            // Files win over the json flag. Once any file is added, the body is multipart even if
            // json() was called.
            if (!files.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                for (Map.Entry<String, File> e : files.entrySet()) {
                    File file = e.getValue();
                    // The content type is guessed from the file name, so "a.png" gives image/png.
                    // An unknown extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
                body = multipart.build();
            } else if (json) {
                // Unlike the GET, form and multipart branches, null values are kept here as JSON
                // null. For example page=2 and key=null give {"page":2,"key":null}.
                body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params,
                        SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect));
            } else {
                // Plain form encoding when post() is set without json() or files. Values are sent
                // with String.valueOf and nulls are skipped.
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                body = form.build();
            }
            return new BaseOkHttpClient(builder.url(url).post(body).build());
        }
    }
}
