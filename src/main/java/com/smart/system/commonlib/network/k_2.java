package com.smart.system.commonlib.network;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import d7.a_2;
import d7.f_2;
import d7.o_2;
import d7.t_2;
import d7.u_2;
import d7.x_2;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a service interface from its d7 annotations: each method becomes an OkHttp request
 * whose JSON answer Gson reads as the X of its {@code b7.b_2<X>} return type.
 */
public class k_2 {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private k_2(String baseUrl, OkHttpClient client) {
        this.baseUrl = HttpUrl.get(baseUrl);
        this.client = client;
    }

    public static k_2 f(String baseUrl, OkHttpClient client) {
        return new k_2(baseUrl, client);
    }

    /** A client running the interceptors in the order given. */
    public static OkHttpClient e(List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args));
    }

    private b7.b_2<?> call(Method method, Object[] args) {
        f_2 get = method.getAnnotation(f_2.class);
        o_2 post = method.getAnnotation(o_2.class);
        HttpUrl.Builder url = baseUrl.resolve(get != null ? get.value() : post.value()).newBuilder();
        Request.Builder request = new Request.Builder();
        RequestBody body = post != null ? RequestBody.create(new byte[0], null) : null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            Object arg = args[i];
            for (Annotation a : annotations[i]) {
                if (a instanceof t_2 && arg != null) {
                    url.addQueryParameter(((t_2) a).value(), String.valueOf(arg));
                } else if (a instanceof u_2 && arg != null) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                        if (e.getValue() != null) {
                            url.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                    }
                } else if (a instanceof x_2) {
                    request.tag(com.smart.system.commonlib.network.f_2.class,
                            (com.smart.system.commonlib.network.f_2) arg);
                } else if (a instanceof a_2) {
                    body = RequestBody.create(gson.toJson(arg), JSON);
                }
            }
        }
        request.url(url.build()).method(post != null ? "POST" : "GET", body);
        ParameterizedType returnType = (ParameterizedType) method.getGenericReturnType();
        return new b7.b_2<>(client.newCall(request.build()), returnType.getActualTypeArguments()[0], gson);
    }
}
