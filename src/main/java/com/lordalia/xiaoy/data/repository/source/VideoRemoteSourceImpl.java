/*
 * Legacy endpoints (no URL for them in the app): every call is a form POST to the app's server,
 * under the base URL or api.server, at
 *   /legacy/<request class>  when RemoteDataSource passes a request object, else
 *   /legacy/<method name>    (create(null) and createDefault()).
 * Form fields: the request object's fields, then the call's arguments (maps spread out, strings
 * under the names in VideoRemoteSource.Endpoints). The answer body is the result's JSON (no
 * BaseResult wrapper); for String and untyped results the body text itself.
 *   HomePickedRequest -> HomePicked       StartupConfigRequest, AppConfigRequest, ServerStatusRequest,
 *   AdConfigRequest -> text               SearchFileUpdateRequest (+map) -> IsUpdateSearchFile
 *   LoginUserRequest (+map) -> YmUser     UpdateInfoRequest (+map) -> UpdateInfo
 *   RecommendRequest -> Recommend         TopicRequest -> Topic; with id -> TopicItem
 *   CategoryRequest -> Category           GameDetailRequest id + signStr -> GameDetail; id + name -> text
 *   StringByKeyRequest key -> text        GameSearchRequest letters (+map) -> GameResultByOnlineSearch
 *   OnlineSearchRequest -> GameResultByOnlineSearch
 *   getUpdateInfoByPackage packageName, versionCode -> UpdateInfo
 *   getEmptyConfig, getGameString id, getStringByMap, getStringByParams, getStringByQuery,
 *   getStringList, getStringByFilter, getStringByPage, getStringByExtra -> text
 *   getGameListByMap, getGameByMap -> Game          getFeedbackResult -> FeedbackResult
 *   getGameHandle -> GameHandle                     getCategoryListPageNum currentDate -> GameCategoryListPageNumRes
 *   getGameResource gamePId -> GameR                getInstallNecessaryGame -> InstallNecessaryGame
 *   getGbaGameLabel -> GbaGameLabel                 getCinemas -> Cinemas; getCinemasInfo id -> CinemasInfo
 *   getTauntResult -> TauntResult                   getPackageMark -> PackageMark
 */
package com.lordalia.xiaoy.data.repository.source;

import android.content.Context;

import com.google.gson.Gson;
import com.lordalia.xiaoy.data.api.ApiConfig;
import com.lordalia.xiaoy.data.cache.CacheStore;
import com.lordalia.xiaoy.data.cache.StorageConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.http.FieldMap;

import rx.Observable;

/**
 * Sends the legacy calls to the app's server (paths above). A call that can't reach the server
 * answers with the last answer kept for the same path and fields, if there is one. The context is
 * not needed: the transport and the store carry their own.
 */
public class VideoRemoteSourceImpl implements VideoRemoteSource {

    /**
     * Taken from StorageConfig once, in the constructor. It keeps the last body text for each
     * path-and-fields key.
     */
    private final CacheStore store;
    private final ApiConfig config;
    /**
     * Used only to decode answers; outgoing fields are sent as plain strings and never go through
     * Gson.
     */
    private final Gson gson = new Gson();

    public VideoRemoteSourceImpl(Context context, StorageConfig storageConfig, ApiConfig config) {
        this.store = storageConfig.getStore();
        this.config = config;
    }

    @Override
    public Endpoints create(Object request) {
        return endpoints(request);
    }

    @Override
    public Endpoints createDefault() {
        return endpoints(null);
    }

    private Endpoints endpoints(final Object request) {
        // A new proxy is made per create call and closes over its request, so each call reads that
        // request object's field values as they are at that moment.
        return (Endpoints) Proxy.newProxyInstance(Endpoints.class.getClassLoader(), new Class<?>[]{Endpoints.class},
                (proxy, method, args) -> {
                    // toString, equals and hashCode on an Endpoints are answered by this
                    // VideoRemoteSourceImpl and never reach the server.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // With a request, every method of this Endpoints posts to the same path, so
                    // only the fields and the declared result type tell its calls apart.
                    String path = config.pathOf(request == null ? method.getName() : request.getClass().getSimpleName());
                    // Path and fields are fixed when the method is called. The post itself waits
                    // for a subscriber, and each subscriber triggers its own post.
                    Map<String, String> fields = fieldsOf(request, method, args);
                    return Observable.fromCallable(() -> call(path, fields, resultType(method)));
                });
    }

    private Object call(String path, Map<String, String> fields, Type type) throws IOException {
        // The key is the path followed by the map's text form: path P with fields {id=7} gives
        // "P{id=7}". The same fields in another order therefore make another key.
        String key = path + fields;
        String body;
        try {
            body = config.getService().post(path, fields);
            // The raw body is stored before it is parsed, so it is kept even if decoding fails
            // later. Every successful post overwrites the previous entry.
            store.put(key, body);
        } catch (IOException e) {
            // Only IOException falls back to the kept body; any other failure from post propagates
            // unchanged.
            body = store.get(key, String.class);
            if (body == null) {
                // With nothing kept for this key, the original network error reaches the
                // subscriber.
                throw e;
            }
        }
        // String results skip Gson, so a text answer is never parsed as JSON.
        return type == String.class ? body : gson.fromJson(body, type);
    }

    private static Map<String, String> fieldsOf(Object request, Method method, Object[] args) throws IllegalAccessException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (request != null) {
            // Only the request class's own declared fields count, not inherited ones. Static and
            // compiler-made synthetic fields are skipped.
            for (Field field : request.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(request);
                // Null fields are left out entirely rather than sent as "null".
                if (value != null) {
                    fields.put(field.getName(), String.valueOf(value));
                }
            }
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        // Arguments come after request fields, so an argument with the same name replaces the
        // request's value while keeping the original position in the map.
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof FieldMap && args[i] != null) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[i]).entrySet()) {
                        fields.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                } else if (annotation instanceof retrofit2.http.Field && args[i] != null) {
                    // A @Field argument goes under the annotation's name, and a null argument is
                    // skipped.
                    fields.put(((retrofit2.http.Field) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        return fields;
    }

    /**
     * The type inside Observable<...>; String for an untyped Observable.
     */
    private static Type resultType(Method method) {
        Type type = method.getGenericReturnType();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : String.class;
    }

    public static Factory<VideoRemoteSource> create(final Provider<Context> contextProvider,
                                                    final Provider<StorageConfig> storageConfigProvider,
                                                    final Provider<ApiConfig> apiConfigProvider) {
        // Each get() builds a new VideoRemoteSourceImpl, so instances are shared only if the graph
        // wraps this factory.
        return () -> new VideoRemoteSourceImpl(contextProvider.get(), storageConfigProvider.get(), apiConfigProvider.get());
    }
}
