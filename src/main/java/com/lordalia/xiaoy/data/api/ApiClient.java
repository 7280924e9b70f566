/*
 * Builds one OkHttpClient whose interceptor passes every request through prepare, and a Retrofit
 * instance on that same client, so ServerApi calls and post get the same headers and redirection.
 * ApiHeaders pushes its map in through setHeaders. prepare reads whatever map is current and asks
 * ApiHeaders to build one when none has arrived yet. getService, getVideoApi and getApiService all
 * return the one ServerApi proxy.
 */
package com.lordalia.xiaoy.data.api;

import com.lordalia.xiaoy.ApiHeaders;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app: Retrofit over OkHttp with Gson and RxJava, serving the endpoints
 * of ServerApi and the legacy form posts. Every request carries the headers ApiHeaders builds.
 * When the system property api.server is set (e.g. http://127.0.0.1:8089), every request goes to
 * that server instead, relative paths and named hosts alike, with its path and query kept.
 */
public final class ApiClient implements ApiService {

    /**
     * Base for the relative /syhd/... paths of ServerApi.
     */
    private static final String BASE_URL = "http://sdk.example/";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built client.
     */
    private static volatile ApiClient instance;

    private final OkHttpClient client;
    private final ServerApi service;
    private volatile Map<String, String> headers;

    private ApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(prepare(chain.request())))
                .build();
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ServerApi.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Called by ApiHeaders whenever it has built the headers.
     */
    public void setHeaders(Map<String, String> headers) {
        // Copied so later changes to the caller's map don't reach requests; the field is replaced
        // whole, never edited, and a null map throws.
        this.headers = new HashMap<>(headers);
    }

    public ServerApi getService() {
        return service;
    }

    public ServerApi getVideoApi() {
        return service;
    }

    public ServerApi getApiService() {
        return service;
    }

    /**
     * Posts the fields as a form to path (relative to the base URL) and returns the body text.
     */
    @Override
    public String post(String path, Map<String, String> fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // A null value is sent as an empty field rather than dropped, e.g. {a=null} posts a=
            // with nothing after it.
            form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        Request request = new Request.Builder()
                .url(HttpUrl.get(BASE_URL).resolve(path))
                .post(form.build())
                .build();
        // try-with-resources closes the response and so frees the connection; a non-2xx code
        // throws before any body is read.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url());
            }
            return response.body().string();
        }
    }

    /**
     * Adds the headers (building them on first use) and applies the api.server setting.
     */
    private Request prepare(Request request) {
        // Runs only while no headers have arrived and the application object exists, which lets
        // ApiHeaders build and push its map. A failure is logged, and the request still goes out
        // without headers.
        if (headers == null && XiaoYApplication.get() != null) {
            try {
                ApiHeaders.getInstance();
            } catch (RuntimeException e) {
                LogUtils.error("ApiClient headers: " + e);
            }
        }
        Request.Builder builder = request.newBuilder();
        // Read once, so a setHeaders call during the loop can't mix two maps.
        Map<String, String> current = headers;
        if (current != null) {
            for (Map.Entry<String, String> header : current.entrySet()) {
                // header() replaces any header of the same name already on the request.
                builder.header(header.getKey(), header.getValue());
            }
        }
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            // Only the scheme, host and port come from the property, and the request keeps its own
            // path and query. For example, a property with host h and port 8089 sends /a?b=1 on
            // any host to h:8089/a?b=1 with the property's scheme. A malformed value makes
            // HttpUrl.get throw.
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        return builder.build();
    }
}
