/*
 * Every request goes through enqueue, which registers the Call in calls and hands the response to
 * a Reader on an okhttp thread; deliver then turns the Reader's result, or the failure, into at
 * most one callback posted to the main looper. Each manager tracks only its own calls, so
 * cancelAll touches no other manager's requests. Errors other than a ServerError, including
 * unparseable JSON, become -1:null.
 */
package com.selnolix.tvpay.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolix.tvpay.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Talks to the pay server. Answers are JSON {"code":"0","msg":..,"data":..}; code "0" is success and
 * any other code is reported as the String "code:msg" ("null" for an empty message; "message" is
 * read where "msg" is missing). Callbacks run
 * on the main thread. When the system property api.server is set, every request (CDN files too)
 * goes to that server, with its path and query kept.
 */
public class NetworkManager {
    public static final String BASE_URL = "https://tvpay.selnolix.example/";
    private static final String NET_ERROR = "-1:null";

    /**
     * Shared by every manager, so they share connections; a timeout after 15 s reaches onFailure
     * and is reported as -1:null.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by its own lock, since okhttp threads remove calls while the main thread may cancel
     * them.
     */
    private final Set<Call> calls = new HashSet<>();
    private final Gson gson = new Gson();

    public interface Callback {
        void onError(Object error);

        void onSuccess(Object obj);
    }

    /**
     * Posts the form to path (a GET when form is null). Success hands over the answer's data as an
     * instance of type, or as its JSON text when type is String.
     */
    public void request(String path, Map<String, String> form, final Class<?> type, final Callback callback) {
        // resolve returns null for a path HttpUrl cannot resolve, and Request.Builder rejects a
        // null URL, so a bad path throws here in the caller instead of reaching onError.
        Request.Builder builder = new Request.Builder().url(resolve(path));
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                body.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
            builder.post(body.build());
        }
        enqueue(builder.build(), callback, new Reader() {
            @Override
            public Object read(Response response) throws IOException {
                String text = response.body().string();
                JsonObject json = new JsonParser().parse(text).getAsJsonObject();
                // A numeric code is read as text too: {"code":0} gives "0" and counts as success.
                String code = json.has("code") ? json.get("code").getAsString() : "";
                if (!response.isSuccessful() || !"0".equals(code)) {
                    String key = json.has("msg") ? "msg" : "message";
                    String msg = json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
                    // Example: HTTP 200 with {"code":"1003","message":"closed: retry"} gives
                    // "1003:closed  retry"; colons in the message become spaces so only the first
                    // colon splits code from message, and a missing code falls back to the HTTP
                    // status, as in "500:null".
                    throw new ServerError((TextUtils.isEmpty(code) ? String.valueOf(response.code()) : code)
                            + ":" + (TextUtils.isEmpty(msg) ? "null" : msg.replace(":", " ")));
                }
                JsonElement data = json.get("data");
                if (type == String.class) {
                    // Missing data gives "" for String, and Gson returns null for other types, so
                    // onSuccess may get null; data that is a JSON string keeps its quotes.
                    return data == null ? "" : data.toString();
                }
                return gson.fromJson(data, type);
            }
        });
    }

    /**
     * Saves the file at url (absolute, or relative to the server) as file; success hands over the file.
     */
    public void download(String url, final File file, Callback callback) {
        enqueue(new Request.Builder().url(resolve(url)).build(), callback, new Reader() {
            @Override
            public Object read(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Example: a missing file gives "404:null".
                    throw new ServerError(response.code() + ":null");
                }
                // FileOutputStream truncates an existing file; a missing parent directory makes it
                // throw, which is reported as -1:null.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }
        });
    }

    /**
     * Cancels the calls in flight; their callbacks are dropped. The manager stays usable.
     */
    public void cancelAll() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            // Clearing the set makes deliver drop these calls even if okhttp still answers them.
            calls.clear();
        }
    }

    private void enqueue(Request request, final Callback callback, final Reader reader) {
        Call call = CLIENT.newCall(request);
        synchronized (calls) {
            // Added before enqueue, so even an answer on another thread finds it registered.
            calls.add(call);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.log("NetworkManager", call.request().url() + " " + e);
                deliver(call, callback, false, NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response here frees the connection whether the reader returns or
                // throws.
                try (Response r = response) {
                    deliver(call, callback, true, reader.read(r));
                } catch (ServerError e) {
                    deliver(call, callback, false, e.getMessage());
                } catch (Exception e) {
                    LogUtil.log("NetworkManager", call.request().url() + " " + e);
                    deliver(call, callback, false, NET_ERROR);
                }
            }
        });
    }

    private void deliver(final Call call, final Callback callback, final boolean success, final Object result) {
        synchronized (calls) {
            // remove succeeds once per call, so each call reaches its callback at most once.
            if (call.isCanceled() || !calls.remove(call)) {
                return;
            }
        }
        // A cancelAll after this point no longer stops the posted callback.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }

    private static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(BASE_URL).resolve(url);
        String server = System.getProperty("api.server");
        if (target != null && !TextUtils.isEmpty(server)) {
            // HttpUrl.get throws IllegalArgumentException for a malformed api.server value, out of
            // request or download.
            HttpUrl local = HttpUrl.get(server);
            // port() of a URL without one is its scheme's default, e.g. 80 for http.
            target = target.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        return target;
    }

    private interface Reader {
        Object read(Response response) throws IOException;
    }

    /**
     * An IOException so that Reader.read may throw it; enqueue passes its message on unchanged.
     */
    private static class ServerError extends IOException {
        ServerError(String codeAndMessage) {
            super(codeAndMessage);
        }
    }
}
